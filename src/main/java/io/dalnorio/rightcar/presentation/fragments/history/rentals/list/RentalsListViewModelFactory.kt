/*
 * Gives the shared base factory a rentals list view model built around the injected gateway.
 */
package io.dalnorio.rightcar.presentation.fragments.history.rentals.list

import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds the rentals list's view model.
 */
class RentalsListViewModelFactory @Inject constructor(
    private val gateway: RestGateway
) : BaseViewModelFactory<RentalsListViewModel>() {

    /**
     * Each call builds a new view model with the same gateway.
     */
    override fun getViewModel() = RentalsListViewModel(gateway)
}
