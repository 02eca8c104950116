/*
 * Supplies MapViewModel with the shared MapUseCase, through which the geofence list reaches the
 * map, and with the user location use case. Each getViewModel call builds a new instance.
 */
package io.dalnorio.rightcar.presentation.fragments.map.multi_rent_cars

import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import io.dalnorio.rightcar.presentation.usecases.UserLocationUseCase
import javax.inject.Inject

/**
 * Builds the car-sharing map's MapViewModel from the injected use cases.
 */
class MapViewModelFactory @Inject constructor(
    private val useCase: MapUseCase,
    private val userLocationUseCase: UserLocationUseCase,
) : BaseViewModelFactory<MapViewModel>() {

    override fun getViewModel() = MapViewModel(useCase, userLocationUseCase)
}
