package io.dalnorio.rightcar.presentation.activities.main_carsharing

import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import io.dalnorio.rightcar.presentation.usecases.UserLocationUseCase
import javax.inject.Inject

/**
 * Builds the car-sharing MainRentViewModel. The screen and its fragments use it with the
 * activity as owner, so they share one view model.
 */
class MainRentViewModelFactory @Inject constructor(
    private val useCase: MainRentUseCase,
    private val userLocationUseCase: UserLocationUseCase,
) : BaseViewModelFactory<MainRentViewModel>() {

    override fun getViewModel() = MainRentViewModel(useCase, userLocationUseCase)
}
