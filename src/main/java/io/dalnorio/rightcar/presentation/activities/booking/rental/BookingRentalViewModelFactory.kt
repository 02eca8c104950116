/*
 * Builds BookingRentalViewModel instances for the base factory, handing each one the injected
 * BookingRentalUseCase.
 */
package io.dalnorio.rightcar.presentation.activities.booking.rental

import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

class BookingRentalViewModelFactory @Inject constructor(private val useCase: BookingRentalUseCase): BaseViewModelFactory<BookingRentalViewModel>(){


    override fun getViewModel(): BookingRentalViewModel = BookingRentalViewModel(useCase)
}
