package io.dalnorio.rightcar.presentation.viewmodels.rental

import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds a new [RentSummaryViewModel] each time it is asked.
 */
class RentSummaryViewModelFactory @Inject constructor() : BaseViewModelFactory<RentSummaryViewModel>() {

    override fun getViewModel() = RentSummaryViewModel()
}
