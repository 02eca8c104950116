package io.dalnorio.rightcar.domain.models.stations

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A list of parking stations.
 */
data class StationsData(
    @Expose
    @SerializedName("items")
    val items: List<StationItem>? = null
)
