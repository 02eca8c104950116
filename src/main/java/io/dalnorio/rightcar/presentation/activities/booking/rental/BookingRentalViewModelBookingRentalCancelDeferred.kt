/*
 * Calling this object runs the use case's rental-cancel request for the view model's booking id
 * and hands back the network result untouched.
 */
package io.dalnorio.rightcar.presentation.activities.booking.rental

import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemFullData

class BookingRentalViewModelBookingRentalCancelDeferred(private val viewModel: BookingRentalViewModel) {
    suspend operator fun invoke(): NetworkResultNew<BookingItemFullData> =
        viewModel.useCase.bookingRentalCancel(viewModel.bookingId)
}
