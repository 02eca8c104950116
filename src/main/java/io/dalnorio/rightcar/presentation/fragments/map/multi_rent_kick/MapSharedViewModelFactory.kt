/*
 * Creates MapSharedViewModel with the injected user location use case, through which the view
 * model forwards the user's last position. Each getViewModel call builds a new instance.
 */
package io.dalnorio.rightcar.presentation.fragments.map.multi_rent_kick

import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import io.dalnorio.rightcar.presentation.usecases.UserLocationUseCase
import javax.inject.Inject

/**
 * Builds MapSharedViewModel; used with the activity as owner.
 */
class MapSharedViewModelFactory @Inject constructor(
    private val userLocationUseCase: UserLocationUseCase,
) : BaseViewModelFactory<MapSharedViewModel>() {

    override fun getViewModel() = MapSharedViewModel(userLocationUseCase)
}
