package io.dalnorio.rightcar.presentation.viewmodels.stations

import io.dalnorio.rightcar.data.repositories.AdditionalInfoLoadingRepository
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds a new [StationInfoLoadingViewModel] with the injected additionalInfoLoadingRepository each time it is asked.
 */
class StationInfoLoadingViewModelFactory @Inject constructor(
    private val additionalInfoLoadingRepository: AdditionalInfoLoadingRepository
) : BaseViewModelFactory<StationInfoLoadingViewModel>() {

    override fun getViewModel() = StationInfoLoadingViewModel(additionalInfoLoadingRepository)
}
