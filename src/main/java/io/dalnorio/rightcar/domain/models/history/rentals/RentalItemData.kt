package io.dalnorio.rightcar.domain.models.history.rentals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.domain.models.tariffs.AmountInfo
import io.dalnorio.rightcar.extensions.TimeExtensions

/**
 * One finished rental of the history: its start, its cost, whether it is paid, and the rented
 * object when the list asks for it; the rental view adds its invoices and whether it was insured.
 */
data class RentalItemData(
    @Expose
    @SerializedName("id")
    val id: Long,
    @Expose
    @SerializedName("time_start")
    private val timeStart: String? = null,
    @Expose
    @SerializedName("amount")
    private val amount: AmountInfo? = null,
    @Expose
    @SerializedName("paid")
    val isPaid: Boolean = false,
    @Expose
    @SerializedName("object")
    val rentalObjectInfo: RentalObjectInfo? = null,
    @Expose
    @SerializedName("invoices")
    val invoices: List<RentalInvoiceData>? = null,
    @Expose
    @SerializedName("has_insurance")
    val hasInsurance: Boolean = false
) {

    val dateAndTimeValue: String
        get() = TimeExtensions.getDayAndMonthAndYearWithHoursAndMinutes(timeStart.orEmpty())

    val clearAmountWithCurrency: String?
        get() = amount?.getAmountValueWithCurrency()

    val separatorName: String
        get() = TimeExtensions.getMonthNameForRentalSeparators(timeStart.orEmpty())
}
