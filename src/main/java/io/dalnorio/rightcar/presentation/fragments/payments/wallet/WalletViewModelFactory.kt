package io.dalnorio.rightcar.presentation.fragments.payments.wallet

import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds the wallet view model from its use case.
 */
class WalletViewModelFactory @Inject constructor(
    private val mUseCase: WalletUseCase
) : BaseViewModelFactory<WalletViewModel>() {

    override fun getViewModel() = WalletViewModel(mUseCase)
}
