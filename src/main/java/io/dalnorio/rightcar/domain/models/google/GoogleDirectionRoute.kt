package io.dalnorio.rightcar.domain.models.google

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One route of a Google Directions answer, kept for the selected object on the map; points is the
 * encoded polyline of the whole route.
 */
data class GoogleDirectionRoute(
    @Expose
    @SerializedName("overview_polyline")
    val overviewPolyline: Polyline? = null
) {

    /**
     * The encoded polyline of a route.
     */
    data class Polyline(
        @Expose
        @SerializedName("points")
        val points: String? = null
    )
}
