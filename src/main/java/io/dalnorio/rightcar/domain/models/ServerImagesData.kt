package io.dalnorio.rightcar.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A list of server pictures (station, route or geo point photos).
 */
data class ServerImagesData(
    @Expose
    @SerializedName("items")
    val items: List<ServerImageInfo>? = null
)
