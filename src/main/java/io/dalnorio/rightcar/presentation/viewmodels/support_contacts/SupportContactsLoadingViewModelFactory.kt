package io.dalnorio.rightcar.presentation.viewmodels.support_contacts

import io.dalnorio.rightcar.data.repositories.SupportRepository
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds a new [SupportContactsLoadingViewModel] with the injected supportRepository each time it is asked.
 */
class SupportContactsLoadingViewModelFactory @Inject constructor(
    private val supportRepository: SupportRepository
) : BaseViewModelFactory<SupportContactsLoadingViewModel>() {

    override fun getViewModel() = SupportContactsLoadingViewModel(supportRepository)
}
