package io.dalnorio.rightcar.presentation.viewmodels.map.menu

import io.dalnorio.rightcar.presentation.usecases.MenuSettingsUseCase
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds a new [MenuViewModel] with the injected menuSettingsUseCase each time it is asked.
 */
class MenuViewModelFactory @Inject constructor(
    private val menuSettingsUseCase: MenuSettingsUseCase
) : BaseViewModelFactory<MenuViewModel>() {

    override fun getViewModel() = MenuViewModel(menuSettingsUseCase)
}
