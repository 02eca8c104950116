/*
 * Gives BaseViewModelFactory its view model: getViewModel passes the injected ProfileRepository
 * straight to a new ProfileManagementViewModel.
 */
package io.dalnorio.rightcar.presentation.fragments.profile.profile_management

import io.dalnorio.rightcar.data.repositories.ProfileRepository
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds the account management view model from the profile repository.
 */
class ProfileManagementViewModelFactory @Inject constructor(
    private val profileRepository: ProfileRepository
) : BaseViewModelFactory<ProfileManagementViewModel>() {

    override fun getViewModel() = ProfileManagementViewModel(profileRepository)
}
