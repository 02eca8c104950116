/*
 * Gson-mapped, parcelable model of one free vehicle with its position and energy readings, plus a
 * UI-side isSelected flag that has no serialized name. Its accessors turn raw strings into usable
 * values. Each energy reading prefers the structured energy object, then falls back to parsing the
 * raw battery string with the imported extension helpers, then to a fixed default. getBatteryState
 * and universalEnergyValue build on getBatteryPercent, so they follow the same order of sources.
 */
package io.dalnorio.rightcar.domain.models.objects.free

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.dalnorio.rightcar.domain.models.objects.utils.ObjectBatteryLevel
import io.dalnorio.rightcar.domain.models.objects.utils.ObjectCardParameterData
import io.dalnorio.rightcar.domain.models.objects.utils.ObjectEnergy
import io.dalnorio.rightcar.domain.models.objects.utils.getBatteryKms
import io.dalnorio.rightcar.domain.models.objects.utils.getBatteryPercent
import io.dalnorio.rightcar.domain.models.objects.utils.getBatteryState
import io.dalnorio.rightcar.domain.models.objects.utils.getBatteryTime
import io.dalnorio.rightcar.domain.models.objects.utils.regexOnlyDigit
import io.dalnorio.rightcar.extensions.map.LatLngNew
import io.dalnorio.rightcar.utils.rental.vehicles.VehicleUtils
import kotlinx.parcelize.Parcelize

@Parcelize
data class ObjectsFreeCoords(@Expose @SerializedName("id") val id: String? = "-1",
                             @Expose @SerializedName("lat") var lat: String? = "0",
                             @Expose @SerializedName("lon") var lon: String? = "0",
                             @Expose @SerializedName("type") val type: String? = "",
                             @Expose @SerializedName("rental_flow") private val rentalType: String? = "",
                             @Expose @SerializedName("sub_type") val subType: String? = "",
                             @Expose @SerializedName("number") val number: String? = "",
                             @Expose @SerializedName("name") val name: String? = "",
                             @Expose @SerializedName("name_short") val nameShort: String? = "",
                             @Expose @SerializedName("img_thumb") val imageLink: String? = null,
                             @Expose @SerializedName("battery") val battery: String? = null,
                             @Expose @SerializedName("energy") val energy: ObjectEnergy? = null,
                             @Expose @SerializedName("fuel") private val fuel: String? = null,
                             @Expose private val parameters: List<ObjectCardParameterData>? = null,

                             // custom parameters
                             var isSelected: Boolean = false) : Parcelable {

    /**
     * Yields an empty string instead of null when nameShort is null.
     */
    val markerLabel: String get() = nameShort ?: ""

    /**
     * Returns null, not a 0,0 point, when either coordinate is null or not numeric; for example
     * lat "abc" gives null.
     */
    fun getLocation(): LatLngNew? {
        val locLat = lat?.toDoubleOrNull()
        val locLong = lon?.toDoubleOrNull()

        if (locLat == null || locLong == null) return null

        return LatLngNew(locLat, locLong)
    }

    /**
     * The percent is passed as an Int taken from its digits only, and becomes null when no digits
     * remain.
     */
    val universalEnergyValue
        get() = VehicleUtils.getUniversalEnergyValue(
                type,
                subType,
                getFuel(),
                getBatteryPercent(true).toIntOrNull())

    /**
     * Order of sources: energy.pretty, then fuel, then the raw battery string, then "". An empty
     * string at any step counts as missing and moves on to the next source.
     */
    fun getFuel(): String {
        val fuelFromEnergy = energy?.pretty
        when {
            !fuelFromEnergy.isNullOrEmpty() -> return fuelFromEnergy
            fuel.isNullOrEmpty() -> Unit
            else -> return fuel
        }
        when {
            !battery.isNullOrEmpty() -> return battery
            else -> Unit
        }
        return ""
    }

    /**
     * energy.percent is used as given and is never parsed; only the battery fallback receives
     * returnOnlyValue.
     */
    fun getBatteryPercent(returnOnlyValue: Boolean = false): String {
        var percent = when {
            !energy?.percent.isNullOrBlank() -> energy?.percent ?: ""
            !battery.isNullOrEmpty() -> (battery ?: "").getBatteryPercent(returnOnlyValue)
            else -> "0%"
        }

        // Keeps the first match of regexOnlyDigit, or an empty string when there is none. This
        // also applies to the "0%" default.
        if (returnOnlyValue)
            percent = regexOnlyDigit.find(percent)?.value.orEmpty()

        return percent
    }

    /**
     * Unlike getBatteryPercent, this falls back to 0 when neither source exists. It can still be
     * null when energy.percentValue is null or when the battery string gives no integer.
     */
    val batteryPercentInt: Int?
        get() =
            when {
                !energy?.percent.isNullOrBlank() -> energy?.percentValue
                !battery.isNullOrBlank() -> (battery ?: "").getBatteryPercent(true).toIntOrNull()
                else -> 0
            }

    /**
     * energy.time is returned raw and ignores returnOnlyValue; only the battery fallback honours
     * the flag. The default is "0".
     */
    fun getBatteryTime(returnOnlyValue: Boolean = false): String = when {
        !energy?.time.isNullOrEmpty() -> energy?.time ?: ""
        !battery.isNullOrEmpty() -> (battery ?: "").getBatteryTime(returnOnlyValue)
        else -> "0"
    }

    /**
     * Uses the same precedence as getBatteryTime, but reads energy.distance.
     */
    fun getBatteryKms(returnOnlyValue: Boolean = false): String = when {
        !energy?.distance.isNullOrEmpty() -> energy?.distance ?: ""
        !battery.isNullOrEmpty() -> (battery ?: "").getBatteryKms(returnOnlyValue)
        else -> "0"
    }

    /**
     * The state is derived from the digit-only percent, so it follows getBatteryPercent's
     * precedence.
     */
    fun getBatteryState(): ObjectBatteryLevel = getBatteryPercent(true).getBatteryState()

    /**
     * rentalType is private, so this is the only read access to it.
     */
    fun getRentalType(): String? = rentalType

    /**
     * Hands the possibly null parameters list, together with number, to the shared preparation
     * step.
     */
    fun getObjectCardParameters() = ObjectCardParameterData.prepareParametersForShow(parameters,
                                                                                     number)
}
