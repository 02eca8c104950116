/*
 * Copies the parking state flow onto the map screen: whether the parking button shows, its
 * activated look, and whether parking zones are drawn.
 */
package io.dalnorio.rightcar.presentation.fragments.map.multi_rent_kick

import io.dalnorio.rightcar.domain.models.inner.MapGeofencePointsState
import io.dalnorio.rightcar.extensions.changeVisibility
import kotlinx.coroutines.flow.FlowCollector

class MapMultiParkingCollector(
    private val fragment: MapMultiFragment
) : FlowCollector<MapGeofencePointsState> {

    override suspend fun emit(value: MapGeofencePointsState) {
        val btn = fragment.binding.btnParkingLayout
        btn.changeVisibility(value.isVisible)
        btn.isActivated = value.isActivated

        // Zone display follows isActivated, not isVisible, and this step is skipped while someMap
        // is null.
        fragment.someMap?.updateParkingMapZonesVisible(value.isActivated)
    }

}
