package io.dalnorio.rightcar.domain.models.booking.config.server

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.domain.entities.setupBooking.BookingConfigCommonInner
import io.dalnorio.rightcar.domain.entities.setupBooking.BookingConfigRateInner
import io.dalnorio.rightcar.domain.entities.setupBooking.BookingConfigRentStopInner
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookingConfigData(
    @Expose
    val maxDaysForwardFromCurrentDate: String?,
    @Expose
    val slotTimeSeconds: String?,
    @Expose
    val slotAmount: String?,
    @Expose
    val maxSlotsCount: String?,
    @Expose
    val workHoursFrom: String?,
    @Expose
    val workHoursTo: String?,
    @Expose
    @SerializedName("rate") val rateConfig: BookingConfigRate?,
    @Expose
    @SerializedName("stop") val rentStopConfig: BookingConfigRate?
) : Parcelable {

    /**
     * Carries only the booking horizon and work hours; the slot fields are not passed into the
     * common config.
     */
    fun getBookingCommonConfig(): BookingConfigCommonInner {
        return BookingConfigCommonInner(
            maxDaysForwardFromCurrentDate,
            workHoursFrom, workHoursTo
        )
    }

    // Same JVM name as the property getter; differs only by return type
    fun getRateConfig(): BookingConfigRateInner? = rateConfig?.toConfigRateInner()

    /**
     * The "stop" block reuses the rate shape and is only mapped into the rent-stop type; null when
     * that block is absent.
     */
    fun getRentStopConfig(): BookingConfigRentStopInner? = rentStopConfig?.toConfigRentStopInner()
}
