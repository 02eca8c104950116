package io.dalnorio.rightcar.presentation.viewmodels.route_info

import io.dalnorio.rightcar.data.repositories.AdditionalInfoLoadingRepository
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds a new [RouteInfoLoadingViewModel] with the injected additionalInfoLoadingRepository each time it is asked.
 */
class RouteInfoLoadingViewModelFactory @Inject constructor(
    private val additionalInfoLoadingRepository: AdditionalInfoLoadingRepository
) : BaseViewModelFactory<RouteInfoLoadingViewModel>() {

    override fun getViewModel() = RouteInfoLoadingViewModel(additionalInfoLoadingRepository)
}
