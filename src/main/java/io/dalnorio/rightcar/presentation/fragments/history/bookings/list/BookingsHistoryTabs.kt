package io.dalnorio.rightcar.presentation.fragments.history.bookings.list

import androidx.annotation.StringRes
import io.dalnorio.rightcar.R

/**
 * The tabs of the bookings history; statuses is the comma-separated status filter of the list
 * request.
 */
enum class BookingsHistoryTabs(val statuses: String, @StringRes val titleRes: Int) {
    ACTIVE_AND_FUTURE("pending,active", R.string.booking_history_tab_active_and_future),
    FINISHED("finished", R.string.booking_history_tab_finished),
    CANCELLED("cancelled", R.string.booking_history_tab_cancelled)
}
