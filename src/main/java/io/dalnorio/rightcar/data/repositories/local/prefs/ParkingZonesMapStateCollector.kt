/*
 * Turns each Preferences snapshot passed to emit into a MapGeofencePointsState and forwards it to
 * the wrapped collector. This lets a Flow<Preferences> be re-emitted as map parking state.
 */
package io.dalnorio.rightcar.data.repositories.local.prefs

import androidx.datastore.preferences.core.Preferences
import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferencesImpl.Companion.KEY_MAP_PARKING_BTN_VISIBLE
import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferencesImpl.Companion.KEY_MAP_PARKING_ZONES_SHOWS
import io.dalnorio.rightcar.domain.models.inner.MapGeofencePointsState
import kotlinx.coroutines.flow.FlowCollector

class ParkingZonesMapStateCollector<T>(private val collector: FlowCollector<MapGeofencePointsState>): FlowCollector<T> {

    override suspend fun emit(value: T) {
        val pref = value as Preferences

        // A missing button flag reads as false and a missing zones flag reads as true, so an empty
        // store yields the state (false, true).
        val isBtnVisible = pref[KEY_MAP_PARKING_BTN_VISIBLE] ?: false
        val isZonesVisible = pref[KEY_MAP_PARKING_ZONES_SHOWS] ?: true

        val geofencePointsState = MapGeofencePointsState(isBtnVisible, isZonesVisible)
        collector.emit(geofencePointsState)
    }

}
