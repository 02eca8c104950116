/*
 * Wraps the full booking-info request as a suspend function of a CoroutineScope, so callers can
 * run it as deferred work bound to a view model.
 */
package io.dalnorio.rightcar.presentation.activities.booking.rental

import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemFullData
import kotlinx.coroutines.CoroutineScope

internal class BookingRentalViewModelLoadBookingInfoDeferred (
    private val viewModel: BookingRentalViewModel
): suspend (CoroutineScope) -> NetworkResultNew<BookingItemFullData> {
    override suspend fun invoke(scope: CoroutineScope): NetworkResultNew<BookingItemFullData> {
       // The scope is unused, and the booking id is read from the view model when this runs, not
       // when the object is created.
       return viewModel.useCase.loadBookingInfoFull(viewModel.bookingId)
    }
}
