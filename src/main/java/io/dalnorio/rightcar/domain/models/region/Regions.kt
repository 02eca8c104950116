package io.dalnorio.rightcar.domain.models.region

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The regions the user may choose from.
 */
data class Regions(
    @Expose
    @SerializedName("regions")
    val regions: List<Region>? = null
)
