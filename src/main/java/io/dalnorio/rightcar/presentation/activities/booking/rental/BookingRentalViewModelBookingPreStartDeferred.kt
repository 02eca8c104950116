/*
 * Invoking this object suspends on the use case's pre-start request for the view model's current
 * booking and returns its network result unchanged.
 */
package io.dalnorio.rightcar.presentation.activities.booking.rental

import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemFullData

class BookingRentalViewModelBookingPreStartDeferred(private val viewModel: BookingRentalViewModel) {
    suspend operator fun invoke(): NetworkResultNew<BookingItemFullData> =
        viewModel.useCase.bookingPreStart(viewModel.bookingId)
}
