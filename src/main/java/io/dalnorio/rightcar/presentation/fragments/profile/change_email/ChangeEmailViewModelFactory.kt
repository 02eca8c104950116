package io.dalnorio.rightcar.presentation.fragments.profile.change_email

import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds the change-email view model from its use case.
 */
class ChangeEmailViewModelFactory @Inject constructor(
    private val mUseCase: ChangeEmailUseCase
) : BaseViewModelFactory<ChangeEmailViewModel>() {

    override fun getViewModel() = ChangeEmailViewModel(mUseCase)
}
