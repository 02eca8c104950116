package io.dalnorio.rightcar.domain.models.wallet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The user's wallet accounts.
 */
data class WalletAccounts(
    @Expose @SerializedName("items") val items: List<WalletAccountData>? = null
)
