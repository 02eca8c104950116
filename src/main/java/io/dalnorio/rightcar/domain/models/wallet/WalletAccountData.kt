package io.dalnorio.rightcar.domain.models.wallet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One wallet account: its id, name and balance as text.
 */
data class WalletAccountData(
    @Expose @SerializedName("id") val id: String = "",
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("balance") val balance: String? = null
)
