package io.dalnorio.rightcar.domain.models.wallet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The wallet packets on sale.
 */
data class WalletPackets(
    @Expose @SerializedName("items") val items: List<WalletPacketData>? = null
)
