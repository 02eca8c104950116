package io.dalnorio.rightcar.domain.models.help

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The help content: the questions of the FAQ with their answers.
 */
data class Help(
    @Expose @SerializedName("items") val items: List<HelpItemData>? = null
)
