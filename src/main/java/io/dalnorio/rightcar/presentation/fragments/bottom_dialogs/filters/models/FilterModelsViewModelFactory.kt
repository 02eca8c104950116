package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.filters.models

import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds the filter sheet's view model over the saved filters.
 */
class FilterModelsViewModelFactory @Inject constructor(
    private val prefs: PreferencesHelper
) : BaseViewModelFactory<FilterModelsViewModel>() {

    override fun getViewModel() = FilterModelsViewModel(prefs)
}
