/*
 * Adapts a Flow<Preferences> into a Flow<MapGeofencePointsState>. Collecting it collects the
 * source through a ParkingZonesMapStateCollector, which maps each snapshot and emits it downstream
 * in the same coroutine.
 */
package io.dalnorio.rightcar.data.repositories.local.prefs

import androidx.datastore.preferences.core.Preferences
import io.dalnorio.rightcar.domain.models.inner.MapGeofencePointsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParkingZonesMapStateFlow(private val sourceFlow: Flow<Preferences>) : Flow<MapGeofencePointsState> {

    override suspend fun collect(collector: FlowCollector<MapGeofencePointsState>) {
        sourceFlow.collect(ParkingZonesMapStateCollector(collector))
    }

}
