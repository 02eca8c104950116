/*
 * Gives the shared base factory a bonus history view model built around the injected gateway.
 */
package io.dalnorio.rightcar.presentation.fragments.history.bonuses.list

import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds the bonus history's view model.
 */
class BonusesListViewModelFactory @Inject constructor(
    private val gateway: RestGateway
) : BaseViewModelFactory<BonusesListViewModel>() {

    /**
     * Each call builds a new view model with the same gateway.
     */
    override fun getViewModel() = BonusesListViewModel(gateway)
}
