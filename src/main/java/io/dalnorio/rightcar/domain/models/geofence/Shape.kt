package io.dalnorio.rightcar.domain.models.geofence

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.extensions.map.LatLngNew
import kotlinx.parcelize.Parcelize

/**
 * Geometry of a geofence: polygon points as [latitude, longitude] pairs, or a center with a radius
 * for circles and markers.
 */
@Parcelize
data class Shape(
    @Expose
    @SerializedName("points")
    val points: List<List<Double>>? = null,
    @Expose
    @SerializedName("center")
    val centerPoint: LatLngNew? = null,
    @Expose
    @SerializedName("radius")
    val radius: Double? = null
) : Parcelable
