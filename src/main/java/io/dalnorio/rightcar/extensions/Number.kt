package io.dalnorio.rightcar.extensions

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * At most two decimals with a dot and no trailing zeros: 12.0 gives "12", 12.50 gives "12.5",
 * 12.3456 gives "12.35". A null value gives null.
 */
fun getStringValueWithoutUnwantedZeros(value: Number?): String? {
    value ?: return null
    return DecimalFormat("0.##", DecimalFormatSymbols(Locale.ENGLISH)).format(value)
}

fun Float.getStringValueWithoutUnwantedZeros(): String =
    getStringValueWithoutUnwantedZeros(this).orEmpty()
