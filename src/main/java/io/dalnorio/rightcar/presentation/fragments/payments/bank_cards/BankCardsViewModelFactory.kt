/*
 * Builds BankCardsViewModel around the injected gateway. It is the only dependency the view model
 * needs for its card requests.
 */
package io.dalnorio.rightcar.presentation.fragments.payments.bank_cards

import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds the bank cards view model from the gateway.
 */
class BankCardsViewModelFactory @Inject constructor(
    private val gatewayNew: GatewayNew
) : BaseViewModelFactory<BankCardsViewModel>() {

    override fun getViewModel() = BankCardsViewModel(gatewayNew)
}
