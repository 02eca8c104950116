/*
 * Exposes the geofence list held by the map use case and passes each new user location on to the
 * location use case.
 */
package io.dalnorio.rightcar.presentation.fragments.map.multi_rent_cars

import androidx.lifecycle.MutableLiveData
import io.dalnorio.rightcar.domain.models.geofence.GeofenceItem
import io.dalnorio.rightcar.extensions.map.LatLngNew
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.usecases.UserLocationUseCase

class MapViewModel(
    useCase: MapUseCase,
    private val userLocationUseCase: UserLocationUseCase,
) : BaseViewModel() {

    /**
     * This is the same LiveData instance the use case holds, so values posted on either side reach
     * the same observers.
     */
    val geofencesCommonLiveData: MutableLiveData<List<GeofenceItem>> = useCase.geofencesCommonLiveData

    fun updateLastKnownLocation(latLng: LatLngNew) {
        userLocationUseCase.updateLastUserLocation(latLng)
    }
}
