package io.dalnorio.rightcar.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer to a reserve request; contract holds the contract the server asks to sign, if any.
 */
data class CarReserveContract(
    @Expose
    @SerializedName("contract")
    val contract: String? = null
)
