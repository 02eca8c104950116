/*
 * Gives the history switcher a BoShHistoryViewModel built from the injected rent flow and main
 * repositories.
 */
package io.dalnorio.rightcar.presentation.activities.history.bosh_history

import io.dalnorio.rightcar.data.repositories.RentalFlowsRepository
import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds the history switcher's view model.
 */
class BoShHistoryViewModelFactory @Inject constructor(
    private val rentalFlowsRepository: RentalFlowsRepository,
    private val repository: Repository
) : BaseViewModelFactory<BoShHistoryViewModel>() {

    /**
     * Each call creates a new model, and its init starts loading the history types straight away.
     */
    override fun getViewModel() = BoShHistoryViewModel(rentalFlowsRepository, repository)
}
