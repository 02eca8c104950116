package io.dalnorio.rightcar.domain.models.geofence

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The common geofences of the map: zones, parkings, offices.
 */
data class Geofence(
    @Expose
    @SerializedName("geofences")
    val geofences: List<GeofenceItem>? = null
)
