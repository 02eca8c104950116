/*
 * Puts the fines list into the activity's container and swaps it for the detail of one fine,
 * choosing the inner or outer detail fragment by a flag. Each opening first looks up its fragment
 * by tag and does nothing when one is already present, so repeated calls or a recreated activity
 * do not stack duplicates.
 */
package io.dalnorio.rightcar.presentation.common

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.presentation.activities.history.fines.FinesActivity
import io.dalnorio.rightcar.presentation.base.BaseNavigationController
import io.dalnorio.rightcar.presentation.fragments.history.fines.detail_inner.FineInnerDetailFragment
import io.dalnorio.rightcar.presentation.fragments.history.fines.detail_outer.FineOuterDetailFragment
import io.dalnorio.rightcar.presentation.fragments.history.fines.list.FinesListFragment
import javax.inject.Inject

/**
 * Navigation of the fines screen: the list, and over it the detail of an inner (service) or outer
 * (traffic) fine.
 */
class NavigationFinesController @Inject constructor(activity: FinesActivity) : BaseNavigationController(activity) {

    private val fragmentManager = activity.supportFragmentManager

    fun openFinesListFragment() {
        // The list is added without a back-stack entry, so nothing lies beneath it in the back
        // stack.
        if (fragmentManager.findFragmentByTag(TAG_FINES_LIST) == null) {
            fragmentManager.beginTransaction()
                .add(R.id.container, FinesListFragment(), TAG_FINES_LIST)
                .commit()
        }
    }

    /**
     * Back returns to the list.
     */
    fun openFineDetailFragment(invoiceId: Long, isInnerFine: Boolean) {
        // Both detail kinds share one tag, so while any detail is shown a second request is
        // ignored, even one for another fine.
        if (fragmentManager.findFragmentByTag(TAG_FINE_DETAIL) == null) {
            val fragment = if (isInnerFine) {
                FineInnerDetailFragment.newInstance(invoiceId)
            } else {
                FineOuterDetailFragment.newInstance(invoiceId)
            }
            // The first pair of animations plays when the detail comes in, and the second pair
            // plays when Back pops it.
            fragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit,
                    R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit
                )
                .replace(R.id.container, fragment, TAG_FINE_DETAIL)
                .addToBackStack(TAG_FINES_LIST)
                .commit()
        }
    }

    companion object {
        private const val TAG_FINES_LIST = "fines_list"
        private const val TAG_FINE_DETAIL = "fine_detail"
    }
}
