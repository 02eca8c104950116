package io.dalnorio.rightcar.domain.models.google

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Google Directions answer: the routes found, best first.
 */
data class GoogleDirectionsResponse(
    @Expose
    @SerializedName("routes")
    val routes: List<GoogleDirectionRoute>? = null
)
