/*
 * Wraps the use case's booking-cancel call as a suspendable callable object that uses the view
 * model's stored booking id and returns the network result unchanged.
 */
package io.dalnorio.rightcar.presentation.activities.booking.rental

import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemFullData

class BookingRentalViewModelBookingCancelDeferred(private val viewModel: BookingRentalViewModel){
    suspend operator fun invoke(): NetworkResultNew<BookingItemFullData> {
        return viewModel.useCase.bookingCancel(viewModel.bookingId)
    }
}
