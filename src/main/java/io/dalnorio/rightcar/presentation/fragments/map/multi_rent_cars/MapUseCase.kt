package io.dalnorio.rightcar.presentation.fragments.map.multi_rent_cars

import androidx.lifecycle.MutableLiveData
import io.dalnorio.rightcar.domain.models.geofence.GeofenceItem
import javax.inject.Inject

/**
 * The common geofences of the car-sharing map. The main rent view model loads them and posts them
 * here; the map view model shows them. One list for the process, as the map shows one set of zones.
 */
class MapUseCase @Inject constructor() {

    val geofencesCommonLiveData: MutableLiveData<List<GeofenceItem>>
        get() = commonGeofences

    companion object {
        internal val commonGeofences = MutableLiveData<List<GeofenceItem>>()
    }
}
