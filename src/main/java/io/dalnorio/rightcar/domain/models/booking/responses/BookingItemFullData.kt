/*
 * Holds one booking as parsed from JSON by Gson and passed between Android components as a
 * Parcelable. The raw server fields stay private and callers read values derived from them. The
 * status checks combine the top-level status string with the nested rental data.
 * getSourceEventWithStatus and getTimer both choose their result from those checks.
 */
package io.dalnorio.rightcar.domain.models.booking.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.Model
import io.dalnorio.rightcar.domain.models.booking.BookingInvoiceData
import io.dalnorio.rightcar.domain.models.booking.BookingObjectData
import io.dalnorio.rightcar.domain.models.booking.BookingRentalData
import io.dalnorio.rightcar.domain.models.booking.BookingTimerData
import io.dalnorio.rightcar.domain.models.inner.TimerFutureBookingInfo
import io.dalnorio.rightcar.domain.models.inner.TimerInfo
import io.dalnorio.rightcar.domain.models.inner.TimerInfoSealed
import io.dalnorio.rightcar.domain.models.tariffs.AmountInfo
import io.dalnorio.rightcar.extensions.TimeExtensions
import io.dalnorio.rightcar.utils.StringInner
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookingItemFullData(
    @Expose @SerializedName("id") private val bookingId: String,
    @Expose @SerializedName("status") private val status: String,
    @Expose @SerializedName("time_start") private val timeStart: String,
    @Expose @SerializedName("time_stop") private val timeStop: String,
    @Expose @SerializedName("time_start_timestamp") private val timeStartTimestamp: String?,
    @Expose @SerializedName("time_stop_timestamp") private val timeStopTimestamp: String,
    @Expose @SerializedName("model") private val model: Model?,
    @Expose @SerializedName("object") private val objectInfo: BookingObjectData?,
    @Expose @SerializedName("amount") private val amountInfo: AmountInfo?,
    @Expose @SerializedName("rental") private val rentalInfo: BookingRentalData?,
    @Expose @SerializedName("timer") private val timer: BookingTimerData?,
    @Expose @SerializedName("invoice") private val invoice: BookingInvoiceData?,
    @Expose @SerializedName("allow_pre_start_rental") private val isBookingPreStartAvailable: Boolean = false,
) : Parcelable {
    fun getId() = bookingId
    fun getObjectId() = objectInfo?.id
    fun getImageLink() = model?.imageLink
    fun getGalleryImages() = model?.getImages()

    /**
     * The capacity label is inserted at index 0, so it comes before the number even though the
     * number is added first. It is added only when the capacity string parses as an integer. For
     * example, capacity "5" and number "A1" give [plural label for 5, "A1"].
     */
    fun getGalleryLabels() = buildList<StringInner> {
        getNumber()?.let { number -> add(StringInner.createSimpleText(number)) }
        model?.capacityParam?.value?.let { capacityValue ->
            capacityValue.toIntOrNull()?.let { capacityInt ->
                add(
                    index = 0,
                    element = StringInner.createPluralStringRes(
                        R.plurals.booking_capacity_plural,
                        capacityInt, capacityValue)
                    )
            }
        }
    }

    fun getTimeDateStart(): String {
        return TimeExtensions.getDateFromISOString(timeStart, "HH:mm dd.MM.yyyy")
    }

    fun getTimeDateEnd(): String {
        return TimeExtensions.getDateFromISOString(timeStop, "HH:mm dd.MM.yyyy")
    }

    fun getModelName() = model?.getNameFull()
    fun getNumber() = objectInfo?.name
    fun getAmountValueWithCurrency() = amountInfo?.getAmountValueWithCurrency()
    fun getTimerOld() = timer
    /**
     * Pending bookings count down to the start. Division binds before subtraction, so now in
     * milliseconds becomes seconds. For example, a start of 1000 and now of 400000 ms gives 1000 -
     * 400 = 600. A missing or non-numeric start timestamp yields null. For other statuses the
     * nested timer's remaining time is used.
     */
    fun getTimer(): TimerInfoSealed? =
        if (isStatusFuture()) timeStartTimestamp?.toLongOrNull()?.let {
                TimerFutureBookingInfo(it - TimeExtensions.getCurrentTimestampAsLong() / 1000)
            }
        else timer?.getLeftBookingTime()?.let { TimerInfo(it) }

    fun getInvoiceInfo() = invoice
    fun getRentalCommands() = rentalInfo?.getCommands()
    fun getObjectAddress() = objectInfo?.address
    fun getObjectPosition() = objectInfo?.getPosition()

    fun isStatusFuture() = status == STATUS_PENDING
    /**
     * Reserved means the booking is active but no rental exists yet.
     */
    fun isStatusReserved() = isStatusActive() && rentalInfo == null
    fun isStatusRate() = isStatusActive() && rentalInfo?.isRate() == true
    fun isStatusRated() = isStatusActive() && rentalInfo?.isRated() == true
    fun isStatusTaken() = isStatusActive() && rentalInfo?.isTaken() == true
    /**
     * A null timer counts as 0, so this returns true when there is no timer.
     */
    fun isLeftLessThen5Minutes() = (getTimer()?.getLeftTime() ?: 0L) < 300L
    fun isStatusActive() = status == STATUS_ACTIVE

    /**
     * Branches are checked in order and the first match wins. An active booking with rental data
     * but none of the rate, rated or taken flags maps to "none".
     */
    fun getSourceEventWithStatus() = when {
        isStatusFuture() -> "booking_pending"
        isStatusReserved() -> "booking_reserved"
        isStatusRate() -> "booking_rate"
        isStatusRated() -> "booking_rated"
        isStatusTaken() -> "booking_taken"
        else -> "none"
    }

    /**
     * The server flag counts only while the booking is pending.
     */
    fun isBookingPreStartAvailable() = isStatusFuture() && isBookingPreStartAvailable

    /**
     * Two null rentals compare as equal. A rental on one side only makes the statuses differ.
     */
    fun isStatusesEquals(bookingItemFullData: BookingItemFullData) =
        status == bookingItemFullData.status && rentalInfo?.getStatus() == bookingItemFullData.rentalInfo?.getStatus()

    /**
     * Any other status string makes every status check return false.
     */
    companion object {
        private const val STATUS_ACTIVE = "active"
        private const val STATUS_PENDING = "pending"
    }
}
