/*
 * Builds ObjectsMultiRentViewModel from the injected use case, so the fragment gets a view model
 * that holds that use case.
 */
package io.dalnorio.rightcar.presentation.fragments.objectInfo.multi_rent_kick_sharing

import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds ObjectsMultiRentViewModel over its use case.
 */
class ObjectsMultiRentViewModelFactory @Inject constructor(
    private val useCase: ObjectsMultiRentUseCase,
) : BaseViewModelFactory<ObjectsMultiRentViewModel>() {

    override fun getViewModel() = ObjectsMultiRentViewModel(useCase)
}
