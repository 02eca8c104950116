package io.dalnorio.rightcar.presentation.activities.history.bosh_history

import androidx.annotation.StringRes

/**
 * One choice of the history switcher: the bookings history or the sharing rentals history.
 */
data class BoShHistoryLoadType(
    val isBookings: Boolean,
    @StringRes val titleRes: Int,
    val isSelected: Boolean
)
