/*
 * The rent flow type comes from the caller through the nested assisted Factory, and Dagger
 * supplies the settings use case. Each getViewModel call makes a fresh view model for that flow
 * type.
 */
package io.dalnorio.rightcar.presentation.viewmodels.map.buttons

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import io.dalnorio.rightcar.presentation.usecases.MapButtonsSettingsUseCase

/**
 * Builds a new [MapButtonsViewModel] for the rent flow given at runtime, with the injected use case.
 */
class MapButtonsViewModelFactory @AssistedInject constructor(
    @Assisted private val rentFlowType: ObjectRentFlowType,
    private val mapButtonsSettingsUseCase: MapButtonsSettingsUseCase
) : BaseViewModelFactory<MapButtonsViewModel>() {

    /**
     * create takes only the rent flow type, the single assisted parameter, so it needs no
     * qualifier.
     */
    @AssistedFactory
    interface Factory {

        fun create(rentFlowType: ObjectRentFlowType): MapButtonsViewModelFactory
    }

    override fun getViewModel() = MapButtonsViewModel(rentFlowType, mapButtonsSettingsUseCase)
}
