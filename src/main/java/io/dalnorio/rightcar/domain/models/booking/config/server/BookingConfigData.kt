/*
 * Holds booking settings as Gson reads them from JSON, with each scalar kept as a nullable string,
 * and regroups them into the domain's inner config types through computed properties. The "rate"
 * and "stop" JSON objects both parse into BookingConfigRate, which is then converted into the
 * matching inner type.
 */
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
     * Builds a new object on every read from only the date limit and work-hour strings; the slot
     * fields are not passed on.
     */
    val bookingCommonConfig: BookingConfigCommonInner
        get() = BookingConfigCommonInner(
            maxDaysForwardFromCurrentDate,
            workHoursFrom, workHoursTo
        )

    /**
     * Null whenever the "rate" object was absent or null in the JSON.
     */
    val rateConfig_2: BookingConfigRateInner?
        get() = rateConfig?.toConfigRateInner()

    /**
     * Null whenever the "stop" object was absent or null in the JSON.
     */
    val rentStopConfig_2: BookingConfigRentStopInner?
        get() = rentStopConfig?.toConfigRentStopInner()
}
