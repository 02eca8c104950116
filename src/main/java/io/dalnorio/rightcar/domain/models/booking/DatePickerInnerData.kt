/*
 * Pairs a selected date string with an optional maximum date, turning both into millisecond values
 * through TimeExtensions.
 */
package io.dalnorio.rightcar.domain.models.booking

import io.dalnorio.rightcar.extensions.TimeExtensions

data class DatePickerInnerData(
    private val maxDateInMilliSeconds: Long?,
    private val selectedDate: String
) {

    /**
     * Parses selectedDate as day, month, year with "." between them, and maps the -1 failure
     * result to null.
     */
    fun getSelectedDateTimestamp() =
        TimeExtensions.getTimestampFromDateDDMMYYYY(
            selectedDate = selectedDate,
            separator = "."
        ).takeUnless { it == -1L }

    fun getMaxDateMilliSeconds() =
        maxDateInMilliSeconds ?: TimeExtensions.getMaxForwardDateInMilliSeconds(30)

}
