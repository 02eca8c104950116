package io.dalnorio.rightcar.domain.entities.setup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Payments part of the saved setup: whether the wallet is offered.
 */
data class SetupBilling(
    @Expose
    @SerializedName("wallet_allowed")
    val walletAllowed: Boolean? = null
)
