package io.dalnorio.rightcar.presentation.fragments.registration.complex

import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds the registration form's view model from its use case.
 */
class RegistrationFragmentViewModelFactory @Inject constructor(
    private val useCase: RegistrationUseCase
) : BaseViewModelFactory<RegistrationFragmentViewModel>() {

    override fun getViewModel() = RegistrationFragmentViewModel(useCase)
}
