package io.dalnorio.rightcar.utils.request_contracts

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import io.dalnorio.rightcar.presentation.activities.booking.rental.BookingRentalActivity

/**
 * Opens a booking from the history and reports whether it changed there, so the list reloads.
 */
class BookingHistoryDetailContract : ActivityResultContract<String, Boolean>() {

    override fun createIntent(context: Context, input: String): Intent =
        BookingRentalActivity.newInstance(context, input, true)

    override fun parseResult(resultCode: Int, intent: Intent?) =
        intent?.getBooleanExtra("booking_history_is_updated", false) ?: false
}
