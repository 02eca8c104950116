package io.dalnorio.rightcar.domain.models.bankcards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One bound bank card: its id, masked name, validity and whether payments go to it first.
 */
data class BankCardData(
    @Expose @SerializedName("id") val id: String = "",
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("valid_until") val validUntil: String? = null,
    @Expose @SerializedName("is_main") val isMain: Boolean = false
)
