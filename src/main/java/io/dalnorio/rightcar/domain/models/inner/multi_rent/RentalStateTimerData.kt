/*
 * Turns a rental's status string, elapsed seconds and limit flag into display strings for a rental
 * timer view. The status is matched case-insensitively against "reserved", "taken", "rate",
 * "rated" and "park", and any other value yields an empty label and helper. Helper text takes
 * free-minute limits from Limits and the paid price from TariffData, and picks a paid or free
 * pattern by isLimitExceeded. The nested InnerTakenData separately formats the remaining or
 * overrun mileage from a RentalMileage.
 */
package io.dalnorio.rightcar.domain.models.inner.multi_rent

import android.content.Context
import android.text.format.DateUtils
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.rentdetails.RentalMileage
import io.dalnorio.rightcar.domain.models.reserve.Limits
import io.dalnorio.rightcar.domain.models.tariffs.TariffData
import io.dalnorio.rightcar.extensions.getStringValueWithoutUnwantedZeros

/**
 * All values are fixed at construction, so each getter reflects this one snapshot; Context is
 * needed only for string resource lookups.
 */
data class RentalStateTimerData(
    private val rentalStatus: String,
    private val currentTimeInSeconds: Long,
    private val isLimitExceeded: Boolean = false,
    private val rentalLimits: Limits?,
    private val tariffData: TariffData?,
    private val isCommandShows: Boolean = false,
    val innerTakenData: InnerTakenData
) {
    fun getRentalStateLabel(context: Context): String {

        // "rate" and "rated" resolve to the same label resource.
        return when (rentalStatus.lowercase()) {
            "reserved" -> {
                context.resources.getString(R.string.object_info_rented_reserved_state_current_label)
            }
            "taken" -> {
                context.resources.getString(R.string.object_info_rented_taken_state_current_label)
            }
            "rate" -> {
                context.resources.getString(R.string.object_info_rented_rate_state_current_label)
            }
            "rated" -> {
                context.resources.getString(R.string.object_info_rented_rate_state_current_label)
            }
            "park" -> {
                context.resources.getString(R.string.object_info_rented_park_state_current_label)
            }
            else -> ""
        }
    }

    // Free or paid hint for reserve/rate states; taken and park show their state label.
    fun getRentalStateHelper(context: Context): String {
        var res = ""
        // Typed Any so whatever the free-minute getter returns can be stored; it stays 0 when
        // limits or their value are null, so the free pattern then shows "0".
        var resId: Any = 0
        var paidRes = ""
        return when (rentalStatus.lowercase()) {
            "reserved" -> {
                rentalLimits?.getFreeReserveLimitAsMinutes()?.let { resId = it }
                // paidRes stays empty when the tariff or its value is null, and the pattern is
                // still filled with that empty string.
                tariffData?.getFullReservePaidValue()?.let { paidRes = it }
                res = if (isLimitExceeded) {
                    context.resources.getString(
                        R.string.object_info_rented_reserved_state_helper_paid_pattern,
                        paidRes
                    )
                } else {
                    context.resources.getString(
                        R.string.object_info_rented_reserved_state_helper_free_pattern,
                        "$resId",
                        paidRes
                    )
                }
                res
            }
            "taken" -> {
                res = context.resources.getString(R.string.object_info_rented_taken_state_current_label)
                res
            }
            "rate", "rated" -> {
                tariffData?.getFullReservePaidValue()?.let { paidRes = it }
                // Rate states take the paid value from the reserve tariff but the free minutes
                // from the rate limit.
                rentalLimits?.getFreeRateLimitAsMinutes()?.let { resId = it }
                res = if (isLimitExceeded) {
                    context.resources.getString(
                        R.string.object_info_rented_rate_state_helper_paid_pattern,
                        paidRes
                    )
                } else {
                    context.resources.getString(
                        R.string.object_info_rented_rate_state_helper_free_pattern,
                        "$resId",
                        paidRes
                    )
                }
                res
            }
            "park" -> {
                res = context.resources.getString(R.string.object_info_rented_park_state_current_label)
                res
            }
            else -> ""
        }
    }

    fun getTimerText(): String {
        // Renders the seconds as MM:SS, or H:MM:SS once an hour is reached, e.g. 3725 gives
        // "1:02:05".
        return DateUtils.formatElapsedTime(currentTimeInSeconds)
    }

    fun isTimerRed(): Boolean {
        return isLimitExceeded
    }

    fun isReservedState(): Boolean {
        return rentalStatus.lowercase() == "reserved"
    }

    fun isRatedState(): Boolean {
        return rentalStatus.lowercase() == "rated"
    }

    fun isCommandShows(): Boolean {
        // The command flag counts only in the reserved state: a true flag with status "taken"
        // still returns false.
        if (isCommandShows && rentalStatus.lowercase() == "reserved")
            return true
        return false
    }

    data class InnerTakenData (
            val rentalMileageNonZeroFullValue: String?,
            private val mileage: RentalMileage?
    ) {

        // Remaining mileage before the limit, or the overrun once it is reached.
        fun getHelperText(context: Context): String? {

            val limit: Float? = mileage?.mileageLimitAsFloat
            val currentValue: Float? = mileage?.mileageCurrentValueAsFloat
            val unit: String = mileage?.unit?: ""
            var res = ""
            // If either value is missing, including when mileage itself is null, the method
            // returns null instead of an empty string.
            if (limit != null && currentValue != null) {
                val mileageDif= (limit - currentValue)
                // A difference of exactly zero falls to the over-limit branch, so reaching the
                // limit already shows the overrun label.
                if (mileageDif > 0) {
                    // The unit is appended after a space only when it is not blank, e.g. a
                    // remaining 79.5 with unit "km" becomes the formatted number followed by "
                    // km".
                    val mileageStr = if (unit.isBlank())
                        mileageDif.getStringValueWithoutUnwantedZeros()
                    else
                        "${mileageDif.getStringValueWithoutUnwantedZeros()} $unit"
                    res = context.resources.getString(
                            R.string.object_info_rented_taken_state_about_mileage_limit_label,
                            mileageStr
                    )
                } else {
                    // Negated so the overrun is shown as a positive amount: limit 100 and current
                    // 130 give -30, shown as 30.
                    val mileageStr = if (unit.isBlank())
                        (-mileageDif).getStringValueWithoutUnwantedZeros()
                    else
                        "${(-mileageDif).getStringValueWithoutUnwantedZeros()} $unit"
                    res = context.resources.getString(
                            R.string.object_info_rented_taken_state_about_mileage_limit_over_label,
                            mileageStr
                    )
                }
            } else {
                return null
            }

            return res
        }
    }
}
