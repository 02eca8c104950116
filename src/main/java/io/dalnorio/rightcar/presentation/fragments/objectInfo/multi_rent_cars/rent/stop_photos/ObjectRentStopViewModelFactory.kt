/*
 * Creates ObjectRentStopViewModel from the finish-photos use case and the user location use case
 * injected by Dagger; each getViewModel call builds a new view model.
 */
package io.dalnorio.rightcar.presentation.fragments.objectInfo.multi_rent_cars.rent.stop_photos

import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import io.dalnorio.rightcar.presentation.usecases.UserLocationUseCase
import javax.inject.Inject

/**
 * Builds the car finish-photos screen's ObjectRentStopViewModel.
 */
class ObjectRentStopViewModelFactory @Inject constructor(
    private val useCase: ObjectRentStopUseCase,
    private val userLocationUseCase: UserLocationUseCase,
) : BaseViewModelFactory<ObjectRentStopViewModel>() {

    override fun getViewModel() = ObjectRentStopViewModel(useCase, userLocationUseCase)
}
