/*
 * Parses a battery status string whose segments are separated by " | ", reading kilometres from
 * the first segment, time from the third, and the percent from the first "digits%" match. Each
 * reader returns either the bare number or the whole matched text, and uses "0" values when
 * something is missing.
 */
package io.dalnorio.rightcar.domain.models.objects.utils

/**
 * Matches the first run of digits only, so signs and decimal parts are never captured.
 */
val regexOnlyDigit = Regex(pattern = "\\d+")

/**
 * For example, "40 км | 55% | 30 мин" splits into three segments: distance, percent and time.
 */
fun String.getBatteryStates() = split(" | ", ignoreCase = true)

fun String.getBatteryPercent(returnOnlyValue: Boolean = true): String {
    val regex = Regex(pattern = "\\d+%")
    // The percent is searched across the whole string, not by segment; "40 км | 55% | 30 мин"
    // gives "55%", or "0%" when no number is followed by "%".
    val result = regex.find(this)?.value.orEmpty().ifEmpty { "0%" }
    return if (returnOnlyValue) regexOnlyDigit.find(result)?.value.takeIf { !it.isNullOrEmpty() } ?: "0"
    else result
}

fun String.getBatteryKms(returnOnlyValue: Boolean = true): String {
    val states = getBatteryStates()
    // Split always yields at least one segment, so an empty input reaches the "0 км" fallback
    // through the isNotEmpty check.
    val result = if (states.isNotEmpty() && states[0].isNotEmpty()) {
        states[0]
    } else "0 км"
    return if (returnOnlyValue) regexOnlyDigit.find(result)?.value.takeIf { !it.isNullOrEmpty() } ?: "0"
    else result
}

fun String.getBatteryTime(returnOnlyValue: Boolean = true): String {
    val states = getBatteryStates()
    // At least three segments are required; "40 км | 55%" returns "0 мин", or "0" in value-only
    // mode.
    val result = if (states.isNotEmpty() && states.size > 2 && states[2].isNotEmpty()) {
        states[2]
    } else "0 мин"
    return if (returnOnlyValue) regexOnlyDigit.find(result)?.value.takeIf { !it.isNullOrEmpty() } ?: "0"
    else result
}

/**
 * Uses the first digit run anywhere in the string, so it expects a bare percent such as "55%"; the
 * full status string would read the "40" kilometres instead.
 */
fun String.getBatteryState(): ObjectBatteryLevel {
    val percent = regexOnlyDigit.find(this)?.value
    return if (!percent.isNullOrEmpty()) {
        val intPercent = percent.toInt()
        when {
            // 0..30 is Low, 31..55 is Middle, and 56 or more is Full.
            intPercent in 31..55 -> ObjectBatteryLevel.Middle
            intPercent >= 56 -> ObjectBatteryLevel.Full
            else -> ObjectBatteryLevel.Low
        }
    } else ObjectBatteryLevel.Low
}
