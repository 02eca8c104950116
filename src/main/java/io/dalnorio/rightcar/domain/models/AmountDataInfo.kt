package io.dalnorio.rightcar.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.domain.models.tariffs.AmountInfo
import io.dalnorio.rightcar.domain.models.tariffs.TariffConstructorVariant

/**
 * The price the server works out for a tariff-constructor choice (time and mileage variants):
 * the variants with the chosen ones marked, the price of the choice, the price of one kilometre
 * over the limit and the free reserve time in seconds.
 */
data class AmountDataInfo(
    @Expose
    @SerializedName("times")
    val times: List<TariffConstructorVariant>? = null,
    @Expose
    @SerializedName("mileages")
    val mileages: List<TariffConstructorVariant>? = null,
    @Expose
    @SerializedName("amount")
    val amount: AmountInfo? = null,
    @Expose
    @SerializedName("overrun_amount")
    val overrunAmount: AmountInfo? = null,
    @Expose
    @SerializedName("free_reserve")
    val freeReserveSeconds: Long? = null
)
