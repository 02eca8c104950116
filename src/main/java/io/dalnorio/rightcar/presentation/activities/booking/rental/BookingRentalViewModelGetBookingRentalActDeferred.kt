/*
 * Fetches the acceptance statement for the view model's booking through the use case and returns
 * it, still wrapped in the network result.
 */
package io.dalnorio.rightcar.presentation.activities.booking.rental

import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.AcceptanceStatement

class BookingRentalViewModelGetBookingRentalActDeferred(private val viewModel: BookingRentalViewModel) {
    suspend operator fun invoke(): NetworkResultNew<AcceptanceStatement> {
        return viewModel.useCase.getBookingRentalAct(viewModel.bookingId)
    }
}
