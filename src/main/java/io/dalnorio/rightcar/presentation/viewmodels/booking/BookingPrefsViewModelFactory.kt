package io.dalnorio.rightcar.presentation.viewmodels.booking

import io.dalnorio.rightcar.presentation.usecases.BookingPrefsUseCase
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds a new [BookingPrefsViewModel] with the injected bookingPrefsUseCase each time it is asked.
 */
class BookingPrefsViewModelFactory @Inject constructor(
    private val bookingPrefsUseCase: BookingPrefsUseCase
) : BaseViewModelFactory<BookingPrefsViewModel>() {

    override fun getViewModel() = BookingPrefsViewModel(bookingPrefsUseCase)
}
