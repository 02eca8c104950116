/*
 * Builds a BookingRentalStopPhotosViewModel from the two injected repositories. Each getViewModel
 * call constructs a new view model and passes it the same repository instances, booking repository
 * first.
 */
package io.dalnorio.rightcar.presentation.fragments.booking.rentStop

import io.dalnorio.rightcar.data.repositories.BookingRentalRepository
import io.dalnorio.rightcar.data.repositories.BookingRepository
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

class BookingRentalStopPhotosViewModelFactory @Inject constructor(
    private val bookingRepository: BookingRepository,
    private val bookingRentalRepository: BookingRentalRepository
) : BaseViewModelFactory<BookingRentalStopPhotosViewModel> () {
    override fun getViewModel(): BookingRentalStopPhotosViewModel {
        return BookingRentalStopPhotosViewModel(bookingRepository, bookingRentalRepository)
    }
}
