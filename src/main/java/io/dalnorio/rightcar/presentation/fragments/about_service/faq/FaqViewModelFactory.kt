/*
 * Supplies FaqViewModel with the injected gateway, so FaqFragment can get it through
 * ViewModelProvider. Building the view model starts the FAQ load.
 */
package io.dalnorio.rightcar.presentation.fragments.about_service.faq

import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds the FAQ view model from the gateway.
 */
class FaqViewModelFactory @Inject constructor(
    private val gatewayNew: GatewayNew
) : BaseViewModelFactory<FaqViewModel>() {

    override fun getViewModel() = FaqViewModel(gatewayNew)
}
