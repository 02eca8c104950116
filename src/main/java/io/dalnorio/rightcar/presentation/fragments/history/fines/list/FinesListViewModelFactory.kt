/*
 * Gives the shared base factory a fines list view model built around the injected gateway.
 */
package io.dalnorio.rightcar.presentation.fragments.history.fines.list

import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds the fines list's view model.
 */
class FinesListViewModelFactory @Inject constructor(
    private val gateway: RestGateway
) : BaseViewModelFactory<FinesListViewModel>() {

    /**
     * Each call builds a new view model with the same gateway.
     */
    override fun getViewModel() = FinesListViewModel(gateway)
}
