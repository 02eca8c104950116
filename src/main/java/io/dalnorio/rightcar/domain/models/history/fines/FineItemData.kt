package io.dalnorio.rightcar.domain.models.history.fines

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.domain.models.tariffs.AmountInfo
import io.dalnorio.rightcar.extensions.TimeExtensions

/**
 * One fine: when it was issued, its amount, whether it is paid, and whether it is the service's own
 * (inner) fine or an outer one passed on to the user.
 */
data class FineItemData(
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
    val isPaid: Boolean = false,
    @Expose
    @SerializedName("inner")
    val isFineInner: Boolean = false
) {

    val dateAndTimeValue: String
        get() = TimeExtensions.getDayAndMonthAndYearWithHoursAndMinutes(date.orEmpty())

    val clearAmountWithCurrency: String?
        get() = amount?.getAmountValueWithCurrency()

    val separatorName: String
        get() = TimeExtensions.getMonthNameForRentalSeparators(date.orEmpty())
}
