package io.dalnorio.rightcar.domain.models.wallet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The answer to buying a wallet packet: the bank's confirmation page, blank when paid at once.
 */
data class AccountPacketBuy(
    @Expose @SerializedName("url") val url: String? = null
)
