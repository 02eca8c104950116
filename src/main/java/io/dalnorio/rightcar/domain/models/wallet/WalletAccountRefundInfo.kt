package io.dalnorio.rightcar.domain.models.wallet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The text shown before a refund from a wallet account.
 */
data class WalletAccountRefundInfo(
    @Expose @SerializedName("text") val text: String? = null
)
