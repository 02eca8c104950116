/*
 * Holds one bonus history entry as parsed by Gson and derives its display values from the private
 * date and amount, so callers read only formatted text and never the raw fields.
 */
package io.dalnorio.rightcar.domain.models.history.bonuses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.domain.models.tariffs.AmountInfo
import io.dalnorio.rightcar.extensions.TimeExtensions

/**
 * One entry of the bonus history: when it happened, the bonus amount and its label.
 */
data class BonusItemData(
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
    @SerializedName("label")
    val label: String? = null
) {

    /**
     * A missing date is passed on as an empty string, so the formatter always gets a non-null
     * value.
     */
    val dateAndTimeValue: String
        get() = TimeExtensions.getDayAndMonthAndYearWithHoursAndMinutes(date.orEmpty())

    /**
     * Null when the server sent no amount.
     */
    val clearAmountWithCurrency: String?
        get() = amount?.getAmountValueWithCurrency()

    /**
     * Month label for the list separators, taken from the same date as dateAndTimeValue.
     */
    val separatorName: String
        get() = TimeExtensions.getMonthNameForRentalSeparators(date.orEmpty())
}
