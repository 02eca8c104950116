/*
 * Parses the photo-limit object shared by the "rate" and "stop" sections and copies the same three
 * values into either inner type.
 */
package io.dalnorio.rightcar.domain.models.booking.config.server

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.domain.entities.setupBooking.BookingConfigRateInner
import io.dalnorio.rightcar.domain.entities.setupBooking.BookingConfigRentStopInner
import kotlinx.parcelize.Parcelize

/**
 * min and max are non-null Ints, so a missing key typically reads as 0 rather than failing.
 */
@Parcelize
data class BookingConfigRate(
    @Expose
    @SerializedName("min") val photosCountMin: Int,
    @Expose
    @SerializedName("max") val photosCountMax: Int,
    @Expose
    @SerializedName("size_compact") val photoMaxSize: String?
) : Parcelable {

    fun toConfigRateInner(): BookingConfigRateInner {
        return BookingConfigRateInner(photosCountMin, photosCountMax, photoMaxSize)
    }

    /**
     * Uses the same values as toConfigRateInner, so the rent-stop limits follow the same min, max
     * and size rules.
     */
    fun toConfigRentStopInner(): BookingConfigRentStopInner {
        return BookingConfigRentStopInner(photosCountMin, photosCountMax, photoMaxSize)
    }
}
