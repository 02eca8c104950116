package io.dalnorio.rightcar.presentation.fragments.history.bookings.list

/**
 * One tab of the bookings history selector and whether it is the selected one.
 */
data class BookingsHistoryLoadType(val tab: BookingsHistoryTabs, val isSelected: Boolean) {

    val statuses: String
        get() = tab.statuses
}
