/*
 * Supplies RegistrationViewModel to ViewModelProvider in RegistrationActivity. Its three
 * dependencies arrive through the injected constructor and are passed on unchanged.
 */
package io.dalnorio.rightcar.presentation.activities.registration

import io.dalnorio.rightcar.data.repositories.RentalFlowsRepository
import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

class RegistrationViewModelFactory @Inject constructor(
    private val preferencesHelper: PreferencesHelper,
    private val repository: Repository,
    private val rentalFlowsRepository: RentalFlowsRepository
) : BaseViewModelFactory<RegistrationViewModel>() {

    /**
     * Builds a new RegistrationViewModel from the injected dependencies, in constructor order.
     */
    override fun getViewModel() =
        RegistrationViewModel(preferencesHelper, repository, rentalFlowsRepository)
}
