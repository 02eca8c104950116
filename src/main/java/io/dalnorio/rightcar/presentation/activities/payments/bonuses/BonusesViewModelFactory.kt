/*
 * Supplies BonusesViewModel instances to ViewModelProvider, and getViewModel passes the injected
 * repository to each new view model it creates.
 */
package io.dalnorio.rightcar.presentation.activities.payments.bonuses

import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

class BonusesViewModelFactory @Inject constructor(
    val repository: Repository
) :
    BaseViewModelFactory<BonusesViewModel>() {
    override fun getViewModel(): BonusesViewModel = BonusesViewModel(repository)

}
