package io.dalnorio.rightcar.domain.models.documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One of the service's documents (rules, offer, policy): its title and the link it opens.
 */
data class File(
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("url")
    val url: String? = null
)
