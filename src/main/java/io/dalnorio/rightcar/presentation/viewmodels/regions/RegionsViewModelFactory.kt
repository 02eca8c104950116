package io.dalnorio.rightcar.presentation.viewmodels.regions

import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds a new [RegionsViewModel] with the injected useCase each time it is asked.
 */
class RegionsViewModelFactory @Inject constructor(
    private val useCase: RegionsUseCase
) : BaseViewModelFactory<RegionsViewModel>() {

    override fun getViewModel() = RegionsViewModel(useCase)
}
