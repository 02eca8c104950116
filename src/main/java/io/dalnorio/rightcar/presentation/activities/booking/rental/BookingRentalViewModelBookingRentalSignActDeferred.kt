/*
 * Calling this object asks the use case to sign the rental act for the view model's booking and
 * returns the network result as it is.
 */
package io.dalnorio.rightcar.presentation.activities.booking.rental

import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemFullData

class BookingRentalViewModelBookingRentalSignActDeferred(private val viewModel: BookingRentalViewModel) {
    suspend operator fun invoke(): NetworkResultNew<BookingItemFullData> {
        return viewModel.useCase.bookingRentalSignAct(viewModel.bookingId)
    }
}
