/*
 * Models a rental's details as Gson reads them from JSON, and passes them as a Parcelable. It
 * derives display text from those fields: the amount with its currency, the amount split at its
 * decimal separator, the mileage, and the mileage left or exceeded. It also picks the timer's
 * start value and limit from the rental status. Timer values come from the nested Time and Limits
 * objects, and mileage text comes from RentalMileage.
 */
package io.dalnorio.rightcar.domain.models.reserve

import android.content.Context
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.InsuranceInfo
import io.dalnorio.rightcar.domain.models.inner.amount.AmountCurrencyData
import io.dalnorio.rightcar.domain.models.rentdetails.RentalBlocks
import io.dalnorio.rightcar.domain.models.rentdetails.RentalMileage
import io.dalnorio.rightcar.extensions.getStringValueWithoutUnwantedZeros

import kotlinx.parcelize.Parcelize

@Parcelize
class RentDetails(
    @SerializedName("amount")
    @Expose
    var amount: Double = 0.0,
    @SerializedName("currency")
    @Expose
    var currency: String? = null,
    @SerializedName("currentPrice")
    @Expose
    var currentPrice: String? = null,
    @SerializedName("reserveTime")
    @Expose
    var reserveTime: Long = 0L,
    @SerializedName("time")
    @Expose
    var time: Time? = null,
    @SerializedName("limits")
    @Expose
    var limits: Limits? = null,
    @SerializedName("type")
    @Expose
    var type: String? = null,
    @SerializedName("accepted")
    @Expose
    var isAccepted: Boolean = false,
    @SerializedName("locked")
    @Expose
    var isLocked: Boolean = false,
    @SerializedName("mileage")
    @Expose
    var mileage: RentalMileage? = null,
    @SerializedName("insurance")
    @Expose
    var insuranceInfo: InsuranceInfo? = null,
    @SerializedName("blocks")
    @Expose
    private val rentalBlocks: RentalBlocks? = null
) : Parcelable {

    /**
     * True only when type equals "packet" exactly; a null or empty type gives false.
     */
    val isPacketType: Boolean
        get() = !type.isNullOrEmpty() && type == PACKET

    val amountCost: String
        get() {
            // Appends currency to the Double's toString when currency is non-null, so 150.0 with
            // "EUR" gives "150.0 EUR"; otherwise the result is the number alone.
            currency?.let {
                return "$amount $currency"
            }
            return amount.toString()
        }

    /**
     * Delegates to the private blocks object; the result is null when the JSON had no blocks.
     */
    val rentalDebtorInfo: AmountCurrencyData?
        get() = rentalBlocks?.getRentalDebtorInfo()

    val fullAmountCost: String
        get() {
            // A null result from the formatter makes the whole value empty; currency is added only
            // when it is not blank.
            val amountString = getStringValueWithoutUnwantedZeros(amount) ?: return ""
            return if (amountString.isNotBlank() && !currency.isNullOrBlank()) "$amountString $currency"
            else if (amountString.isNotBlank()) amountString
            else ""
        }

    fun getAmountCommaDelimitedPair(): Pair<String, String?>? {
        val amount: String = amountCost
        return if (amount.isNotEmpty()) {
            // Splits at the first dot, or at the first comma if there is no dot, and keeps the
            // separator on the second part: "150.5 EUR" gives ("150", ".5 EUR"). With neither
            // separator, the second part is null.
            if (amount.contains(".")) Pair(amount.substringBefore("."), "." + amount.substringAfter("."))
            else if (amount.contains(",")) Pair(amount.substringBefore(","), "," + amount.substringAfter(","))
            else Pair(amount, null)
        } else null
    }

    fun getMileageNonZeroFullValue(): String? {
        // Returns null unless value parses as a Float above zero. Otherwise it returns the
        // formatted number, followed by a space and the unit when the unit is not blank.
        val mileageValue: Float? = mileage?.value?.toFloatOrNull()
        var nonZeroMileageValue: String? = null
        if (mileageValue != null && mileageValue > 0.0f) {
            val unit = mileage?.unit
            nonZeroMileageValue = if (!unit.isNullOrBlank()) {
                "${getStringValueWithoutUnwantedZeros(mileageValue)} $unit"
            } else {
                getStringValueWithoutUnwantedZeros(mileageValue)
            }
        }
        return nonZeroMileageValue
    }

    fun prepareTextsForMileageLimits(context: Context): String? {
        val mileageLimit: Float? = mileage?.mileageLimitAsFloat
        val mileageCurrentValue: Float? = mileage?.mileageCurrentValueAsFloat
        val unit: String = mileage?.unit ?: ""

        // A missing limit or current value, including a null mileage, yields no text.
        if (mileageLimit == null || mileageCurrentValue == null) {
            return null
        }
        // Limit minus current value. A positive result picks the remaining-mileage label. Zero or
        // a negative result picks the over-limit label with the sign flipped, so a limit of 100
        // and a current value of 120 show 20 over.
        val differenceBetweenValueAndAllowedMileage = mileageLimit - mileageCurrentValue

        return if (differenceBetweenValueAndAllowedMileage > 0.0f) {
            if (unit.isBlank()) context.resources.getString(
                R.string.object_info_rented_taken_state_about_mileage_limit_label,
                getStringValueWithoutUnwantedZeros(differenceBetweenValueAndAllowedMileage)
            )
            else {
                val mileageDifferenceValue =
                    "${getStringValueWithoutUnwantedZeros(differenceBetweenValueAndAllowedMileage)} $unit"
                context.resources.getString(
                    R.string.object_info_rented_taken_state_about_mileage_limit_label,
                    mileageDifferenceValue
                )
            }
        } else {
            if (unit.isBlank()) context.resources.getString(
                R.string.object_info_rented_taken_state_about_mileage_limit_over_label,
                getStringValueWithoutUnwantedZeros(-differenceBetweenValueAndAllowedMileage)
            )
            else {
                val mileageDifferenceValue =
                    "${getStringValueWithoutUnwantedZeros(-differenceBetweenValueAndAllowedMileage)} $unit"
                context.resources.getString(
                    R.string.object_info_rented_taken_state_about_mileage_limit_over_label,
                    mileageDifferenceValue
                )
            }
        }
    }

    /**
     * Получить данные для инициализации таймера
     */
    fun getTimerInitData(rentalStatus: String?): TimerInitData? {
        // The status is matched without regard to case. "reserved" pairs reserve time with
        // freeReserve, and "rate" or "rated" pairs rate time with freeRate. "taken" or "park" uses
        // taken time, with the packet limit for packet rentals and 0 otherwise. A null or unknown
        // status gives null, and a missing time or limits object defaults to 0.
        return when (rentalStatus?.lowercase()) {
            "reserved" -> TimerInitData(
                time?.getReserve() ?: 0L,
                limits?.freeReserve ?: 0L
            )
            "rate", "rated" -> TimerInitData(
                time?.getRate() ?: 0L,
                limits?.freeRate ?: 0L
            )
            "taken", "park" -> if (isPacketType) {
                TimerInitData(
                    time?.getTaken() ?: 0L,
                    limits?.packet ?: 0L
                )
            } else {
                TimerInitData(
                    time?.getTaken() ?: 0L,
                    0L
                )
            }
            else -> null
        }
    }

    companion object {
        const val PACKET = "packet"
        const val MINUTES = "minutes"

        const val CONSTRUCTOR = "constructor"
    }

    /**
     * Pairs the elapsed seconds read from Time with the limit seconds read from Limits.
     */
    data class TimerInitData(
        val currentTimerSeconds: Long,
        val limitTimerSeconds: Long
    )
}
