package io.dalnorio.rightcar.utils

/**
 * Small text formatting helpers.
 */
object FormatStringUtils {

    /**
     * Joins the items with the separator and nothing around them; an empty list gives "".
     */
    fun joinToString(separator: String, items: List<String>): String =
        items.joinToString(separator = separator)
}
