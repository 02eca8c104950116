/*
 * Creates ObjectRentInspectionViewModel from the inspection use case and the user location use
 * case that Dagger injects; getViewModel builds a new view model on each call.
 */
package io.dalnorio.rightcar.presentation.fragments.objectInfo.multi_rent_cars.rent.inspection

import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import io.dalnorio.rightcar.presentation.usecases.UserLocationUseCase
import javax.inject.Inject

/**
 * Builds the car inspection's ObjectRentInspectionViewModel.
 */
class ObjectRentInspectionViewModelFactory @Inject constructor(
    private val useCase: ObjectRentInspectionUseCase,
    private val userLocationUseCase: UserLocationUseCase,
) : BaseViewModelFactory<ObjectRentInspectionViewModel>() {

    override fun getViewModel() = ObjectRentInspectionViewModel(useCase, userLocationUseCase)
}
