package io.dalnorio.rightcar.presentation.usecases

import io.dalnorio.rightcar.extensions.map.LatLngNew
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The last known position of the user, shared by the map (which writes it) and the screens that
 * read it (nearest object, constructor, camera extras). Null until the first fix.
 */
@Singleton
class UserLocationUseCase @Inject constructor() {

    private var lastUserLocation: LatLngNew? = null

    fun getLatUserLocation(): LatLngNew? = lastUserLocation

    fun updateLastUserLocation(latLng: LatLngNew) {
        lastUserLocation = latLng
    }
}
