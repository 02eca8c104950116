/*
 * Creates a BookingMainViewModel from the BookingRepository that Dagger injects into this factory.
 * Each getViewModel call builds a new instance that shares that repository.
 */
package io.dalnorio.rightcar.presentation.fragments.booking.main

import io.dalnorio.rightcar.data.repositories.BookingRepository
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory

import javax.inject.Inject

class BookingMainViewModelFactory @Inject constructor (
    private val bookingRepository: BookingRepository
) : BaseViewModelFactory<BookingMainViewModel>() {

    override fun getViewModel(): BookingMainViewModel {
        return BookingMainViewModel(bookingRepository)
    }
}
