package io.dalnorio.rightcar.domain.models.error

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Why the server refused a request (an unpaid debt, an active rental, ...): one item per reason,
 * each with its type and the text to show.
 */
data class Reasons(
    @Expose
    @SerializedName("items")
    val items: List<ReasonItem>? = null
) {

    /**
     * One refusal reason.
     */
    data class ReasonItem(
        @Expose
        @SerializedName("type")
        val type: String? = null,
        @Expose
        @SerializedName("message")
        val message: String? = null
    )
}
