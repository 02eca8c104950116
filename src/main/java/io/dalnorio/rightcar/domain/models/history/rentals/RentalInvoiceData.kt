package io.dalnorio.rightcar.domain.models.history.rentals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.domain.models.tariffs.AmountInfo
import io.dalnorio.rightcar.extensions.TimeExtensions

/**
 * One invoice of an archived rental: its id, when it was issued, its amount and whether it is paid.
 */
data class RentalInvoiceData(
    @Expose
    @SerializedName("id")
    val id: Long,
    @Expose
    @SerializedName("date")
    private val date: String? = null,
    @Expose
    @SerializedName("amount")
    private val amount: AmountInfo? = null,
    @Expose
    @SerializedName("paid")
    val isPaid: Boolean = false
) {

    val dateAndTimeValue: String
        get() = TimeExtensions.getDayAndMonthAndYearWithHoursAndMinutes(date.orEmpty())

    val clearAmountWithCurrency: String?
        get() = amount?.getAmountValueWithCurrency()
}
