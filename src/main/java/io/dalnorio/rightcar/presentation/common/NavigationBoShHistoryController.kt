/*
 * Shows and refreshes the two history lists, bookings and sharing rentals, inside one activity
 * container. Each list is tracked by its own tag. The open methods do nothing when that tag is
 * already present, and the update methods look up the tagged fragment to ask it to reload. Opening
 * with replace swaps out whichever list currently fills the container.
 */
package io.dalnorio.rightcar.presentation.common

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.presentation.activities.history.bosh_history.BoShHistoryActivity
import io.dalnorio.rightcar.presentation.base.BaseNavigationController
import io.dalnorio.rightcar.presentation.fragments.history.bookings.list.BookingsListFragment
import io.dalnorio.rightcar.presentation.fragments.history.rentals.list.RentalsListFragment
import javax.inject.Inject

class NavigationBoShHistoryController @Inject constructor(val activity: BoShHistoryActivity) : BaseNavigationController(activity) {
    private val fragmentManager = activity.supportFragmentManager

    companion object {
        private const val FRAGMENT_BOOKINGS_LIST = "fragment_bookings_list"
        private const val FRAGMENT_SHARING_RENTALS_LIST = "fragment_sharing_rentals_list"
    }

    /**
     * With withReplace false the list is added synchronously through commitNow, so it exists on
     * return. With true the replace is only scheduled. Neither path records a back-stack entry.
     */
    fun openBookingsListFragment(withReplace: Boolean = false) {
        if (fragmentManager.findFragmentByTag(FRAGMENT_BOOKINGS_LIST) == null) {
            val fragment = BookingsListFragment.newInstance()
            if (withReplace) {
                fragmentManager.beginTransaction().replace(R.id.container, fragment, FRAGMENT_BOOKINGS_LIST).commit()
            } else {
                fragmentManager.beginTransaction().add(R.id.container, fragment, FRAGMENT_BOOKINGS_LIST).commitNow()
            }

        }
    }

    fun openSharingRentalsListFragment(withReplace: Boolean = false) {
        if (fragmentManager.findFragmentByTag(FRAGMENT_SHARING_RENTALS_LIST) == null) {
            val fragment = RentalsListFragment()
            if (withReplace) {
                fragmentManager.beginTransaction()
                    .replace(R.id.container, fragment, FRAGMENT_SHARING_RENTALS_LIST).commit()
            } else {
                fragmentManager.beginTransaction().add(R.id.container, fragment, FRAGMENT_SHARING_RENTALS_LIST)
                    .commitNow()
            }
        }
    }

    /**
     * Does nothing when no fragment with this tag is attached or when the fragment is not a
     * RentalsListFragment.
     */
    fun updateSharingRentals() {
        (fragmentManager.findFragmentByTag(FRAGMENT_SHARING_RENTALS_LIST) as? RentalsListFragment)?.refreshData()
    }

    fun updateBookingRentals() {
        (fragmentManager.findFragmentByTag(FRAGMENT_BOOKINGS_LIST) as? BookingsListFragment)?.refreshData()
    }
}
