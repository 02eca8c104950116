package io.dalnorio.rightcar.presentation.fragments.profile.profile

import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds the profile screen's view model from its use case.
 */
class ProfileViewModelFactory @Inject constructor(
    private val mUseCase: ProfileUseCase
) : BaseViewModelFactory<ProfileViewModel>() {

    override fun getViewModel() = ProfileViewModel(mUseCase)
}
