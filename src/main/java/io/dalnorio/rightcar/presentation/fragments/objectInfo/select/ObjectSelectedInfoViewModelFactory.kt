package io.dalnorio.rightcar.presentation.fragments.objectInfo.select

import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import io.dalnorio.rightcar.presentation.usecases.UserLocationUseCase
import javax.inject.Inject

/**
 * Builds ObjectSelectedInfoViewModel; the sheets and their dialogs use it with the activity as
 * owner, so they share one view model.
 */
class ObjectSelectedInfoViewModelFactory @Inject constructor(
    private val useCase: ObjectSelectedInfoUseCase,
    private val userLocationUseCase: UserLocationUseCase,
) : BaseViewModelFactory<ObjectSelectedInfoViewModel>() {

    override fun getViewModel() = ObjectSelectedInfoViewModel(useCase, userLocationUseCase)
}
