package io.dalnorio.rightcar.presentation.fragments.map.common

import android.content.Context
import io.dalnorio.rightcar.extensions.map.LatLngNew

/**
 * Constants of the map screens: where the camera starts before the user's position is known.
 */
object MapsConstants {

    // Moscow, the city center
    private const val DEFAULT_LATITUDE = 55.7558
    private const val DEFAULT_LONGITUDE = 37.6173

    @Suppress("UNUSED_PARAMETER")
    fun getDefaultLocation(context: Context): LatLngNew =
        LatLngNew(DEFAULT_LATITUDE, DEFAULT_LONGITUDE)
}
