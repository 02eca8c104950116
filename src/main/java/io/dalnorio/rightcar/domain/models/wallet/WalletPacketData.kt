package io.dalnorio.rightcar.domain.models.wallet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One packet that tops the wallet up: its id, name, the amount credited and its cost.
 */
data class WalletPacketData(
    @Expose @SerializedName("id") val id: String = "",
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("amount") val amount: String? = null,
    @Expose @SerializedName("cost") val cost: String? = null
)
