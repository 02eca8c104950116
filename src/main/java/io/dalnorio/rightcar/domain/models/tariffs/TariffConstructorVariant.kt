package io.dalnorio.rightcar.domain.models.tariffs

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One time or mileage choice of the tariff constructor: its id, its text and whether it is the
 * chosen one.
 */
data class TariffConstructorVariant(
    @Expose
    @SerializedName("id")
    val id: Long,
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("selected")
    val isSelected: Boolean = false
)
