/*
 * Holds a route polyline as Gson-mapped nested lists of doubles, null when absent.
 */
package io.dalnorio.rightcar.domain.entities.rental

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackInfo(
    @Expose
    @SerializedName("polyline")
    val polyline: List<List<Double>>? = null
)
