/*
 * Collects the comment text and photos from the view model's UI state and sends them, together
 * with the booking id, through the use case's rental-rate request.
 */
package io.dalnorio.rightcar.presentation.activities.booking.rental

import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.entities.setupBooking.BookingConfigRateInner
import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemFullData

class BookingRentalViewModelBookingRentalRateDeferred(private val viewModel: BookingRentalViewModel, private val bookingConfigRateInner: BookingConfigRateInner) {
    suspend operator fun invoke(): NetworkResultNew<BookingItemFullData> {

        val userText = viewModel._commentUiState.value.getUserText()
        // The rate config generates the photo file names, and those names are passed in to choose
        // which images are sent.
        val imagesForSend = viewModel._photosUiState.value.getImagesForSend(bookingConfigRateInner.generatePhotoFileNamesList())

        return viewModel.useCase.bookingRentalRate(viewModel.bookingId, userText, imagesForSend)
    }
}
