/*
 * Fills the help activity's container with Help or the FAQ as the first fragment, and can later
 * replace Help with the FAQ. Each method first looks for its fragment by tag, so a repeated call
 * adds no duplicate.
 */
package io.dalnorio.rightcar.presentation.common

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.presentation.activities.about_service.faq.FaqActivity
import io.dalnorio.rightcar.presentation.base.BaseNavigationController
import io.dalnorio.rightcar.presentation.fragments.about_service.faq.FaqFragment
import io.dalnorio.rightcar.presentation.fragments.about_service.help.HelpFragment
import javax.inject.Inject

/**
 * Navigation of the help screen: it starts with Help or with the FAQ, and Help opens the FAQ over
 * itself.
 */
class NavigationFaqController @Inject constructor(activity: FaqActivity) : BaseNavigationController(activity) {

    private val fragmentManager = activity.supportFragmentManager

    /**
     * Added without a back stack entry, so Help is the bottom screen.
     */
    fun startWithHelpFragment() {
        if (fragmentManager.findFragmentByTag(TAG_HELP) == null) {
            fragmentManager.beginTransaction()
                .add(R.id.container, HelpFragment.newInstance(), TAG_HELP)
                .commit()
        }
    }

    fun startWithFaqFragment() {
        if (fragmentManager.findFragmentByTag(TAG_FAQ) == null) {
            fragmentManager.beginTransaction()
                .add(R.id.container, FaqFragment.newInstance(), TAG_FAQ)
                .commit()
        }
    }

    /**
     * From Help: the FAQ goes on the back stack, so Back returns to Help.
     */
    fun openFaqFragment() {
        // If the FAQ is already present, for example when the screen started with it, nothing
        // happens.
        if (fragmentManager.findFragmentByTag(TAG_FAQ) == null) {
            // The back stack entry is named TAG_HELP, the tag of the screen it returns to.
            fragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit,
                    R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit
                )
                .replace(R.id.container, FaqFragment.newInstance(), TAG_FAQ)
                .addToBackStack(TAG_HELP)
                .commit()
        }
    }

    /**
     * The start methods and openFaqFragment share these tags, which lets each check find a
     * fragment the other method added.
     */
    companion object {
        private const val TAG_HELP = "help"
        private const val TAG_FAQ = "faq"
    }
}
