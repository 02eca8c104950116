/*
 * Drives the booking activity's screen flow in one container. The main screen comes first; the
 * search, search-map and create screens replace it; bottom dialogs and a jump to the booking view
 * activity complete the flow. Every open method checks a fragment tag first, so a repeated call
 * while that screen is shown does nothing. Search and search-map entries are pushed under the name
 * TAG_BOOKING_MAIN, and goToMainScreen uses that name to unwind them back to the main screen.
 */
package io.dalnorio.rightcar.presentation.common

import androidx.fragment.app.FragmentManager
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.booking.responses.BookingCreateBookingData
import io.dalnorio.rightcar.domain.models.contacts.Contacts
import io.dalnorio.rightcar.domain.models.inner.map.FreeMarker
import io.dalnorio.rightcar.domain.models.objects.free.ObjectsFreeCoords
import io.dalnorio.rightcar.presentation.activities.booking.main.BookingActivity
import io.dalnorio.rightcar.presentation.activities.booking.rental.BookingRentalActivity
import io.dalnorio.rightcar.presentation.base.BaseNavigationController
import io.dalnorio.rightcar.presentation.fragments.booking.create.BookingCreateFragment
import io.dalnorio.rightcar.presentation.fragments.booking.main.BookingMainFragment
import io.dalnorio.rightcar.presentation.fragments.booking.search.BookingSearchFragment
import io.dalnorio.rightcar.presentation.fragments.booking.search.TemporaryData
import io.dalnorio.rightcar.presentation.fragments.booking.search.TemporarySearchResultData
import io.dalnorio.rightcar.presentation.fragments.booking.searchMap.BookingSearchMapFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.booking.createResult.BookingCreateResultBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.support.SupportBottomSheetFragment
import javax.inject.Inject

class NavigationBookingNewController @Inject constructor(
    val activity: BookingActivity
) : BaseNavigationController(activity) {
    private val _fragmentManager = activity.supportFragmentManager
    private val containerViewId: Int = R.id.container

    companion object {
        const val TAG_BOOKING_MAIN = "booking_main"
        const val TAG_BOOKING_SEARCH = "booking_search"
        const val TAG_BOOKING_SEARCH_MAP = "booking_search_map"
        const val TAG_BOOKING_PRE_RESERVE_OBJECT = "booking_pre_reserve_object"
        private const val TAG_SUPPORT_BOTTOM = "support-bottom"
    }

    /**
     * Adds rather than replaces and records no back-stack entry, so the main screen is the base
     * that popping returns to and is never popped itself. The commit is scheduled, not immediate.
     */
    fun initNavigationWithBookingMain() {
        if (_fragmentManager.findFragmentByTag(TAG_BOOKING_MAIN) == null) {
            val fragment = BookingMainFragment.newInstance()
            _fragmentManager.beginTransaction()
                .add(containerViewId, fragment, TAG_BOOKING_MAIN)
                .commit()
        }
    }

    fun openBookingSearchScreen() {
        if (_fragmentManager.findFragmentByTag(TAG_BOOKING_SEARCH) == null) {
            val fragment = BookingSearchFragment.newInstance()
            // The four animations are enter and exit for moving forward, then enter and exit used
            // when this transaction is popped from the back stack.
            _fragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit,
                    R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit
                )
                .replace(containerViewId, fragment, TAG_BOOKING_SEARCH)
                .addToBackStack(TAG_BOOKING_MAIN)
                .commit()
        }
    }

    /**
     * The back-stack entry is named TAG_BOOKING_MAIN, like the search screen's, so goToMainScreen
     * can pop it together with everything above it in one call.
     */
    fun openBookingSearchMapResultScreen(temporarySearchResultData: TemporarySearchResultData) {
        if (_fragmentManager.findFragmentByTag(TAG_BOOKING_SEARCH_MAP) == null) {
            val fragment = BookingSearchMapFragment.newInstance(temporarySearchResultData)
            _fragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit,
                    R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit
                )
                .replace(containerViewId, fragment, TAG_BOOKING_SEARCH_MAP)
                .addToBackStack(TAG_BOOKING_MAIN)
                .commit()
        }
    }

    fun openBookingCreateScreen(temporaryData: TemporaryData) {
        if (_fragmentManager.findFragmentByTag(TAG_BOOKING_PRE_RESERVE_OBJECT) == null) {
            val fragment = BookingCreateFragment.newInstance(temporaryData)
            // Recorded without a name, so back returns to the previous screen. goToMainScreen
            // still removes it whenever a TAG_BOOKING_MAIN entry lies beneath it.
            _fragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit,
                    R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit
                )
                .replace(containerViewId, fragment, TAG_BOOKING_PRE_RESERVE_OBJECT)
                .addToBackStack(null)
                .commit()
        }
    }

    fun goToMainScreen() {
        // Pops every entry down to and including the one named TAG_BOOKING_MAIN. For example, main
        // then search then create leaves only main. If no entry has that name, nothing is popped.
        _fragmentManager.popBackStack(TAG_BOOKING_MAIN, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    fun showBookingCreateResultBottomDialog(data: BookingCreateBookingData) {
        // The tag is a literal rather than a constant, so the string in the check and the one
        // passed to show must stay identical, or repeated calls would stack dialogs.
        if (_fragmentManager.findFragmentByTag("booking_create_result-bottom") == null) {
            BookingCreateResultBottomFragment.newInstance(data)
                .show(_fragmentManager, "booking_create_result-bottom")
        }
    }

    fun updateDataAfterSelectObjectInCluster(
        objectsFreeCoords: ObjectsFreeCoords,
        clusterInfo: FreeMarker.FreeObjectsCluster
    ) {
        // Hands the cluster selection to the search-map screen only if that screen is attached;
        // otherwise the selection is dropped.
        val fragment = _fragmentManager.findFragmentByTag(TAG_BOOKING_SEARCH_MAP) as? BookingSearchMapFragment
        fragment?.handleOnClusterBottomDialogResult(objectsFreeCoords, clusterInfo)
    }

    fun openSupportBottomDialog(contacts: Contacts) {
        if (_fragmentManager.findFragmentByTag(TAG_SUPPORT_BOTTOM) == null) {
            SupportBottomSheetFragment.newInstance(contacts).show(_fragmentManager, TAG_SUPPORT_BOTTOM)
        }
    }

    fun openBookingViewScreen(bookingId: String) {
        // Starts a separate activity, leaving this one and its fragment stack beneath it.
        activity.startActivity(BookingRentalActivity.newInstance(activity, bookingId))
    }
}
