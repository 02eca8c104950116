package io.dalnorio.rightcar.presentation.activities.booking.main

import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds the booking host's view model from the injected use case.
 */
class BookingViewModelFactory @Inject constructor(
    private val useCase: BookingUseCase,
) : BaseViewModelFactory<BookingViewModel>() {

    override fun getViewModel(): BookingViewModel {
        return BookingViewModel(useCase)
    }
}
