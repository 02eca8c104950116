/*
 * Builds BonusesViewModel from the injected RestGateway. Creating it starts the balance load.
 */
package io.dalnorio.rightcar.presentation.fragments.payments.bonuses

import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds the bonuses screen's view model.
 */
class BonusesViewModelFactory @Inject constructor(
    private val gateway: RestGateway
) : BaseViewModelFactory<BonusesViewModel>() {

    override fun getViewModel() = BonusesViewModel(gateway)
}
