package io.dalnorio.rightcar.presentation.activities.about_service.about_us

import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds the AboutUsViewModel of the about-us screen from the injected preferences and repository.
 */
class AboutUsViewModelFactory @Inject constructor(
    private val preferencesHelper: PreferencesHelper,
    private val repository: Repository
) : BaseViewModelFactory<AboutUsViewModel>() {

    override fun getViewModel() = AboutUsViewModel(preferencesHelper, repository)
}
