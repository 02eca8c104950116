/*
 * Holds the bonuses activity's fragment manager and, on request, puts the bonus history into its
 * container.
 */
package io.dalnorio.rightcar.presentation.common

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.presentation.activities.payments.bonuses.BonusesActivity
import io.dalnorio.rightcar.presentation.base.BaseNavigationController
import io.dalnorio.rightcar.presentation.fragments.history.bonuses.list.BonusesListFragment
import javax.inject.Inject

/**
 * Navigation of the bonuses screen: the bonus history opens over the bonuses summary.
 */
class NavigationBonusesController @Inject constructor(activity: BonusesActivity) : BaseNavigationController(activity) {

    private val fragmentManager = activity.supportFragmentManager

    /**
     * Back returns to the bonuses summary.
     */
    fun openBonusesListFragment() {
        // The tag check keeps a repeated call from stacking a second list while one is shown.
        if (fragmentManager.findFragmentByTag(TAG_BONUSES_LIST) == null) {
            // The first two animations play on open and the last two play when Back pops the list.
            fragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit,
                    R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit
                )
                .replace(R.id.container, BonusesListFragment.newInstance(), TAG_BONUSES_LIST)
                .addToBackStack(null)
                .commit()
        }
    }

    companion object {
        private const val TAG_BONUSES_LIST = "bonuses_list"
    }
}
