package io.dalnorio.rightcar.presentation.activities.profile

import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds the ProfileViewModel of the profile screen from the injected preferences and repository.
 */
class ProfileViewModelFactory @Inject constructor(
    private val preferencesHelper: PreferencesHelper,
    private val repository: Repository
) : BaseViewModelFactory<ProfileViewModel>() {

    override fun getViewModel() = ProfileViewModel(preferencesHelper, repository)
}
