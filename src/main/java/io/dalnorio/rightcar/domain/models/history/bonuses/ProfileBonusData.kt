package io.dalnorio.rightcar.domain.models.history.bonuses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.domain.models.tariffs.AmountInfo

/**
 * The user's bonus balance.
 */
data class ProfileBonusData(
    @Expose
    @SerializedName("balance")
    val balance: AmountInfo? = null
)
