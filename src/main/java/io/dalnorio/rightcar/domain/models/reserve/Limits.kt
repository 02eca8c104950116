/*
 * Holds the reservation and rental limits that Gson reads from JSON, and passes them between
 * Android components as a Parcelable. Two helpers turn the freeReserve and freeRate counts,
 * treated as seconds, into whole-minute strings.
 */
package io.dalnorio.rightcar.domain.models.reserve

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Limits(
    @Expose
    @SerializedName("lights")
    var lights: Long = 0L,
    @Expose
    @SerializedName("freeReserve")
    var freeReserve: Long = 0L,
    @Expose
    @SerializedName("freeRate")
    var freeRate: Long = 0L,
    @Expose
    @SerializedName("day")
    var day: Long = 0L,
    @Expose
    @SerializedName("day_max_mileage")
    var dayMaxMileage: Long = 0L,
    @Expose
    @SerializedName("packet")
    var packet: Long = 0L,
    @Expose
    @SerializedName("packet_max_mileage")
    var packetMaxMileage: Long = 0L
) : Parcelable {

    fun getFreeReserveLimitAsMinutes(): String {
        val totalSeconds = freeReserve
        // A count of zero or below gives "0". A positive count is divided by 60 and the result is
        // truncated, so 150 seconds gives "2" and 59 gives "0".
        val totalMinutes =
            if (totalSeconds > 0) (totalSeconds.toFloat() / 60.0).toLong().toString()
            else "0"
        return totalMinutes
    }

    fun getFreeRateLimitAsMinutes(): String {
        val totalSeconds = freeRate
        // Works the same way as the freeReserve conversion above, but reads freeRate.
        val totalMinutes =
            if (totalSeconds > 0) (totalSeconds.toFloat() / 60.0).toLong().toString()
            else "0"
        return totalMinutes
    }

}
