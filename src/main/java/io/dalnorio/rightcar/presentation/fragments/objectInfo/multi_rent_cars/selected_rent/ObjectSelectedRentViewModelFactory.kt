/*
 * Creates ObjectSelectedRentViewModel around the injected rent card use case, which holds all of
 * that card's requests; each getViewModel call builds a new instance.
 */
package io.dalnorio.rightcar.presentation.fragments.objectInfo.multi_rent_cars.selected_rent

import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds the car rent card's ObjectSelectedRentViewModel.
 */
class ObjectSelectedRentViewModelFactory @Inject constructor(
    private val useCase: ObjectSelectedRentUseCase,
) : BaseViewModelFactory<ObjectSelectedRentViewModel>() {

    override fun getViewModel() = ObjectSelectedRentViewModel(useCase)
}
