package io.dalnorio.rightcar.presentation.viewmodels.geofences

import io.dalnorio.rightcar.data.repositories.AdditionalInfoLoadingRepository
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds a new [GeoPointInfoLoadingViewModel] with the injected additionalInfoLoadingRepository each time it is asked.
 */
class GeoPointInfoLoadingViewModelFactory @Inject constructor(
    private val additionalInfoLoadingRepository: AdditionalInfoLoadingRepository
) : BaseViewModelFactory<GeoPointInfoLoadingViewModel>() {

    override fun getViewModel() = GeoPointInfoLoadingViewModel(additionalInfoLoadingRepository)
}
