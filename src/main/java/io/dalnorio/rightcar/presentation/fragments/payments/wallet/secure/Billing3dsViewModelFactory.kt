package io.dalnorio.rightcar.presentation.fragments.payments.wallet.secure

import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds the 3-D Secure page's view model.
 */
class Billing3dsViewModelFactory @Inject constructor() : BaseViewModelFactory<Billing3dsViewModel>() {

    override fun getViewModel() = Billing3dsViewModel()
}
