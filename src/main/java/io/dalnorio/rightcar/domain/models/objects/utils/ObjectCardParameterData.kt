/*
 * Wraps one key/value/unit parameter on an object card, classifies it by case-insensitive
 * comparison against fixed key constants, and builds its display text. The companion's
 * prepareParametersForShow cuts a raw list down to known keys, drops a captain entry whose value
 * is "0", and falls back to a single number parameter when nothing is left.
 */
package io.dalnorio.rightcar.domain.models.objects.utils

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

@Parcelize
data class ObjectCardParameterData(
    @Expose
    private val key: String,

    @Expose
    private val value: String,

    @Expose
    private val unit: String,
) : Parcelable {

    val id get() = key

    /**
     * Non-integer values such as "55.5" also give null.
     */
    val percentValue: Int?
        get() = if (isFuelPercent || isBatteryPercent) {
            value.toIntOrNull()
        } else {
            null
        }

    /**
     * For battery_time with value "30" and unit " мин", the text is "~30 мин". Trim removes any
     * outer spaces left by an empty or padded unit.
     */
    val text
        get() = if (isBatteryTime) {
            "~$value$unit".trim()
        } else {
            "$value$unit".trim()
        }

    val isNumber get() = key.equals(KEY_NUMBER, true)

    val isFuelLitters get() = key.equals(KEY_FUEL_LITTERS, true)

    val isFuelPercent get() = key.equals(KEY_FUEL_PERCENT, true)

    val isFuelDistance get() = key.equals(KEY_FUEL_DISTANCE, true)

    val isBatteryPercent get() = key.equals(KEY_BATTERY_PERCENT, true)

    val isBatteryDistance get() = key.equals(KEY_BATTERY_DISTANCE, true)

    val isBatteryTime get() = key.equals(KEY_BATTERY_TIME, true)

    val isCapacity get() = key.equals(KEY_CAPACITY, true)

    val isCaptain get() = key.equals(KEY_CAPTAIN, true)

    /**
     * Only the exact value "0" means no captain, so "00" or "" still count as present.
     */
    val isCaptainExist get() = isCaptain && value != "0"

    companion object {
        private const val KEY_NUMBER = "number"
        private const val KEY_FUEL_LITTERS = "fuel_litters"
        private const val KEY_FUEL_PERCENT = "fuel_percent"
        private const val KEY_FUEL_DISTANCE = "fuel_distance"
        private const val KEY_BATTERY_DISTANCE = "battery_distance"
        private const val KEY_BATTERY_PERCENT = "battery_percent"
        private const val KEY_BATTERY_TIME = "battery_time"
        private const val KEY_CAPACITY = "capacity"
        private const val KEY_CAPTAIN = "captain"

        fun prepareParametersForShow(
            parameters: List<ObjectCardParameterData>?,
            number: String?,
        ): List<ObjectCardParameterData>? {
            var parametersForShow = parameters
                ?.mapNotNull {
                    // The priority-list check matches keys exactly and is case-sensitive, unlike
                    // the is* checks, so a key such as "Number" is dropped here. Input order is
                    // kept; the list does not sort.
                    if (
                        (it.isCaptain && !it.isCaptainExist) || !getPriorityList().contains(it.key)
                    ) {
                        null
                    } else {
                        it
                    }
                }

            // A null input or one where every entry was filtered out falls back to the number. A
            // blank number gives an empty list, so the result is never null.
            if (parametersForShow.isNullOrEmpty()) {
                parametersForShow = if (!number.isNullOrBlank()) {
                    listOf(generateNumberParameter(number))
                } else {
                    emptyList()
                }
            }
            return parametersForShow
        }

        private fun generateNumberParameter(number: String) = ObjectCardParameterData(
            key = KEY_NUMBER,
            value = number,
            unit = "",
        )

        /**
         * Only membership is used, so the order of this list has no effect on the output.
         */
        private fun getPriorityList(): List<String> = listOf(
            KEY_NUMBER,
            KEY_FUEL_LITTERS,
            KEY_FUEL_PERCENT,
            KEY_BATTERY_PERCENT,
            KEY_FUEL_DISTANCE,
            KEY_BATTERY_DISTANCE,
            KEY_BATTERY_TIME,
            KEY_CAPACITY,
            KEY_CAPTAIN
        )
    }
}
