/*
 * Gives the rental history detail host a view model built on the injected repository.
 */
package io.dalnorio.rightcar.presentation.activities.history.sharing_history_details

import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds the rental history detail host's view model.
 */
class SharingRentalHistoryViewModelFactory @Inject constructor(
    private val repository: Repository
) : BaseViewModelFactory<SharingRentalHistoryViewModel>() {

    /**
     * A new view model is created on each call, and every one of them gets this same repository
     * instance.
     */
    override fun getViewModel() = SharingRentalHistoryViewModel(repository)
}
