package io.dalnorio.rightcar.domain.models.help

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One question of the FAQ with its answer.
 */
data class HelpItemData(
    @Expose @SerializedName("question") val question: String? = null,
    @Expose @SerializedName("answer") val answer: String? = null
)
