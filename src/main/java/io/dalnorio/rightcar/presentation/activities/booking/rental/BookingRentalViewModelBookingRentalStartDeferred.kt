/*
 * Invoking this object starts the rental for the view model's booking through the use case and
 * returns its network result without further handling.
 */
package io.dalnorio.rightcar.presentation.activities.booking.rental

import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemFullData

class BookingRentalViewModelBookingRentalStartDeferred(private val viewModel: BookingRentalViewModel) {
    suspend operator fun invoke(): NetworkResultNew<BookingItemFullData> =
        viewModel.useCase.bookingRentalStart(viewModel.bookingId)
}
