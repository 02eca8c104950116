package io.dalnorio.rightcar.domain.models.bankcards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The user's bound bank cards.
 */
data class BankCards(
    @Expose @SerializedName("items") val items: List<BankCardData>? = null
)
