package io.dalnorio.rightcar.presentation.activities.about_service.faq

import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds the FaqViewModel of the help and FAQ screen from the injected preferences and repository.
 */
class FaqViewModelFactory @Inject constructor(
    private val preferencesHelper: PreferencesHelper,
    private val repository: Repository
) : BaseViewModelFactory<FaqViewModel>() {

    override fun getViewModel() = FaqViewModel(preferencesHelper, repository)
}
