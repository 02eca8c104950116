package io.dalnorio.rightcar.domain.models.bankcards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The bank's page that adds a new card.
 */
data class RedirectUrl(
    @Expose @SerializedName("url") val url: String? = null
)
