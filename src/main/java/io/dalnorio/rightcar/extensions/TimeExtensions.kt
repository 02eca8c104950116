/*
 * Parses and formats time values for display. ISO 8601 timestamps with a numeric offset go through
 * one private parser into a Date, which is then rendered with SimpleDateFormat using the device's
 * default locale and time zone and one of the pattern constants. Durations in seconds become
 * either zero-padded clock strings or phrases built from Android string resources. Most entry
 * points return an empty string, null or -1 for blank or unparsable input instead of throwing.
 * Several functions read the system clock, so their results depend on when they are called.
 */
package io.dalnorio.rightcar.extensions

import android.content.Context
import android.text.format.DateUtils
import io.dalnorio.rightcar.R
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The object holds no state. Each formatting or parsing call builds its own SimpleDateFormat, so
 * no formatter instance is shared between calls or threads.
 */
object TimeExtensions {

    private const val MILLISECONDS_IN_SECOND = 1000L
    private const val PATTERN_ISO_8601 = "yyyy-MM-dd'T'HH:mm:ssZ"
    private const val PATTERN_DAY_MONTH_WITH_HOURS_AND_MINUTES = "d MMMM, HH:mm"
    private const val PATTERN_DAY_MONTH_YEAR_WITH_HOURS_AND_MINUTES = "d MMMM yyyy, HH:mm"
    private const val PATTERN_DAY_MONTH_WITH_YEAR = "dd.MM.yy"
    private const val PATTERN_DAY_MONTHNAME_WITH_YEAR = "dd MMMM yyyy"
    /**
     * LLLL is the stand-alone month name, which differs from MMMM in locales that inflect month
     * names inside a date.
     */
    private const val PATTERN_MONTH_NAME_WITH_YEAR = "LLLL yyyy"
    const val PATTERN_DAY_MONTH_WITH_FULL_YEAR = "dd.MM.yyyy"
    private const val PATTERN_HH_MM_SS = "HH:mm:ss"
    const val PATTERN_HH_MM = "HH:mm"
    const val PATTERN_TIME_HH_MM_WITH_DAY_MONTH_YEAR = "HH:mm dd.MM.yyyy"
    private const val PATTERN_ONLY_MONTH_NAME = "LLLL"
    private const val PATTERN_ONLY_YEAR = "yyyy"
    const val SECONDS_IN_MINUTE = 60
    /**
     * 60 * 60 = 3600; the minute constant serves as both factors.
     */
    const val SECONDS_IN_HOUR = SECONDS_IN_MINUTE * SECONDS_IN_MINUTE
    /**
     * 24 * 3600 = 86400.
     */
    const val SECONDS_IN_DAY = 24 * SECONDS_IN_HOUR
    /**
     * TODAY and TOMORROW are fixed markers returned by getCountDaysFromTodayToDateISOString, not
     * localized text.
     */
    const val TODAY = "today"
    const val TOMORROW = "tomorrow"

    fun getDayAndMonthWithHoursAndMinutes(isoString: String): String {
        val date = getDateFromISO(isoString) ?: return ""
        return getInfoFromDate(date, PATTERN_DAY_MONTH_WITH_HOURS_AND_MINUTES)
    }

    fun getDayAndMonthAndYearWithHoursAndMinutes(isoString: String): String {
        val date = getDateFromISO(isoString) ?: return ""
        return getInfoFromDate(date, PATTERN_DAY_MONTH_YEAR_WITH_HOURS_AND_MINUTES)
    }

    fun getMonthNameForRentalSeparators(isoString: String): String {
        val date = getDateFromISO(isoString) ?: return ""
        // The two years are compared as strings formatted in the default locale and zone. A date
        // in the current year gives only the month name; any other year adds the year.
        return if (getCurrentYear() == getInfoFromDate(date, PATTERN_ONLY_YEAR))
            getInfoFromDate(date, PATTERN_ONLY_MONTH_NAME).capitalizeFirstLetter()
        else getInfoFromDate(date, PATTERN_MONTH_NAME_WITH_YEAR).capitalizeFirstLetter()
    }

    /**
     * Non-integer text gives "". Up to and including 86400 s the result is a clock string, so
     * exactly one day shows 24:00:00. Longer durations use the rounded days-and-hours resource.
     */
    fun getDurationOfRentalFromSeconds(context: Context, durationInSeconds: String): String {
        var duration = ""
        val durationSeconds = durationInSeconds.toIntOrNull() ?: return duration

        if (durationSeconds <= SECONDS_IN_DAY) {
            duration = getStringHoursMinutesSecondsFromDurationSeconds(durationSeconds)
        } else {
            val (days, hours) = getDaysAndRoundedHours(durationSeconds.toLong())
            duration = context.resources.getString(
                R.string.time_variant_days_hours_pattern,
                days.toString(),
                hours.toString()
            )
        }
        return duration
    }

    /**
     * Under 3600 s the result is whole minutes, truncated, so 59 s gives 0 minutes. From 3600 to
     * 86400 s inclusive it gives hours, adding minutes only when they are non-zero: 5400 s gives 1
     * h 30 min and 86400 s gives 24 hours.
     */
    fun getDurationDaysHoursMinutesFromSeconds(context: Context, durationInSeconds: Long): String {
        var duration = ""
        when {
            durationInSeconds < SECONDS_IN_HOUR -> {
                val minutes = durationInSeconds / SECONDS_IN_MINUTE
                duration = context.resources.getString(
                    R.string.time_variant_minutes_pattern,
                    minutes.toString(),
                )
            }

            durationInSeconds <= SECONDS_IN_DAY -> {
                val hours = durationInSeconds / SECONDS_IN_HOUR
                val minutes = (durationInSeconds % SECONDS_IN_HOUR) / SECONDS_IN_MINUTE

                duration = if (minutes == 0L) {
                    context.resources.getString(
                        R.string.time_variant_hours_pattern,
                        hours.toString(),
                    )
                } else {
                    context.resources.getString(
                        R.string.time_variant_hours_minutes_pattern,
                        hours.toString(),
                        minutes.toString(),
                    )
                }
            }

            else -> {
                // The days-only pattern is used only when the rounded hours are 0.
                val (days, hours) = getDaysAndRoundedHours(durationInSeconds)

                // For example, 88199 s rounds to 89999, which is 1 day and 0 h, so only days are
                // shown. 88200 s rounds to 90000, giving 1 day 1 hour.
                duration = if (hours == 0L) {
                    context.resources.getString(
                        R.string.time_variant_days_pattern,
                        days.toString(),
                    )
                } else {
                    context.resources.getString(
                        R.string.time_variant_days_hours_pattern,
                        days.toString(),
                        hours.toString(),
                    )
                }
            }
        }

        return duration
    }

    /**
     * Days and hours, rounded to the nearest hour (30 minutes round up); a rounded 24 h carries
     * into the days. 91800 s is 1 day, 1 h 30 min, giving 1 day 2 hours.
     */
    private fun getDaysAndRoundedHours(durationSeconds: Long): Pair<Long, Long> {
        // Adding half an hour before integer division turns truncation into rounding. 171000 s (1
        // day 23.5 h) becomes 172800, so the result is 2 days and 0 h.
        val rounded = durationSeconds + SECONDS_IN_HOUR / 2
        return Pair(rounded / SECONDS_IN_DAY, rounded % SECONDS_IN_DAY / SECONDS_IN_HOUR)
    }

    /**
     * Any SimpleDateFormat pattern can be passed in, such as the public constants. The default
     * gives day, full month name and year.
     */
    fun getDateFromISOString(isoString: String, pattern: String = PATTERN_DAY_MONTHNAME_WITH_YEAR): String {
        val date = getDateFromISO(isoString) ?: return ""
        return getInfoFromDate(date, pattern)
    }

    fun getTimeHHMMSSFromISOString(isoString: String): String {
        val date = getDateFromISO(isoString) ?: return ""
        return getInfoFromDate(date, PATTERN_HH_MM_SS)
    }

    fun getTimeDDMMYYYYFromISOString(isoString: String): String {
        val date = getDateFromISO(isoString) ?: return ""
        return getInfoFromDate(date, PATTERN_DAY_MONTH_WITH_FULL_YEAR)
    }

    fun getTimeDDMMYYFromISOString(isoString: String): String {
        if (isoString.isBlank()) return ""
        // The parser returns null rather than throwing, so unparsable text also ends up as "".
        return getDateFromISO(isoString)?.let { getInfoFromDate(it, PATTERN_DAY_MONTH_WITH_YEAR) } ?: ""
    }

    /**
     * Both strings must parse. The result is two dd.MM.yy dates joined by " - ", each formatted in
     * the default zone.
     */
    fun getValidityFromTwoISOStrings(isoValidFrom: String, isoValidTo: String): String {
        var text = ""
        if (isoValidFrom.isBlank() || isoValidTo.isBlank()) return text

        val firstDate = getDateFromISO(isoValidFrom)
        val secondDate = getDateFromISO(isoValidTo)
        if (firstDate == null || secondDate == null) return text

        val firstFormat = getInfoFromDate(firstDate, PATTERN_DAY_MONTH_WITH_YEAR)
        val secondFormat = getInfoFromDate(secondDate, PATTERN_DAY_MONTH_WITH_YEAR)
        text = "$firstFormat - $secondFormat"
        return text
    }

    fun isCurrentTimeBetweenTwoISOStringValues(isoValidFrom: String, isoValidTo: String): Boolean {
        if (isoValidFrom.isBlank() || isoValidTo.isBlank()) return false

        val firstDate = getDateFromISO(isoValidFrom)
        val secondDate = getDateFromISO(isoValidTo)
        if (firstDate == null || secondDate == null) return false

        val currentTimeInMillis = System.currentTimeMillis()
        // Both bounds are inclusive and compared as epoch milliseconds, so each string's own
        // offset is honored. If the start is after the end, the result is false.
        return currentTimeInMillis >= firstDate.time && currentTimeInMillis <= secondDate.time
    }

    fun getHHMMFromISOString(isoString: String): String {
        val date = getDateFromISO(isoString) ?: return ""
        return getInfoFromDate(date, PATTERN_HH_MM)
    }

    fun getCountDaysFromTodayToDateISOString(isoString: String): String? {
        if (isoString.isBlank()) return null
        var text: String? = null

        val date = getDateFromISO(isoString) ?: return null
        val millis = date.time
        when {
            DateUtils.isToday(millis) -> text = TODAY
            // Shifting back one day makes a time on tomorrow's calendar day look like today,
            // judged in the device zone. Past dates and later days give null.
            DateUtils.isToday(millis - DateUtils.DAY_IN_MILLIS) -> text = TOMORROW
        }
        return text
    }

    private fun getStringHoursMinutesSecondsFromDurationSeconds(duration: Int): String {
        // Integer division. 3725 s gives 1 h, 2 min and 5 s, printed as 01:02:05.
        val hours = duration / SECONDS_IN_HOUR
        val minutes = duration % SECONDS_IN_HOUR / SECONDS_IN_MINUTE
        val seconds = duration % SECONDS_IN_HOUR % SECONDS_IN_MINUTE
        return "${getTwoDigitsFrom(hours)}:${getTwoDigitsFrom(minutes)}:${getTwoDigitsFrom(seconds)}"
    }

    private fun getTwoDigitsFrom(value: Int): String {
        // Only values below 10 are padded; larger hour counts print in full.
        return if (value < 10) "0$value"
        else value.toString()
    }

    /**
     * The output uses the default time zone as well as the default locale.
     */
    private fun getInfoFromDate(date: Date, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /**
     * The year is returned as a string so it can be compared with getInfoFromDate output in the
     * same locale.
     */
    private fun getCurrentYear(): String {
        val now = System.currentTimeMillis()
        val date = Date(now)
        return getInfoFromDate(date, PATTERN_ONLY_YEAR)
    }

    /**
     * Input must match yyyy-MM-dd'T'HH:mm:ssZ with a numeric offset such as +0300; blank or
     * non-matching text gives null.
     */
    private fun getDateFromISO(isoString: String): Date? =
        SimpleDateFormat(PATTERN_ISO_8601, Locale.getDefault()).parse(isoString, ParsePosition(0))

    /**
     *   In milliseconds
     */
    fun getCurrentTimestamp(): String = System.currentTimeMillis().toString()

    /**
     *   In milliseconds
     */
    fun getCurrentTimestampAsLong(): Long = System.currentTimeMillis()

    /**
     *   String format = "dd.MM.yyyy"
     */
    fun getCurrentDateDDMMYYYY(): String {
        // Formats today's date in the device's default zone.
        val now = System.currentTimeMillis()
        val date = Date(now)
        return getInfoFromDate(date, PATTERN_DAY_MONTH_WITH_FULL_YEAR)
    }

    /**
     *   String format = "dd.MM.yyyy"
     *   Output in milliseconds
     */
    fun getTimestampFromDateDDMMYYYY(selectedDate: String, separator: String = "."): Long {
        // Any other separator is swapped for dots, so "/" turns dd/MM/yyyy text into dd.MM.yyyy
        // before parsing.
        val date = if (separator != ".") selectedDate.replace(separator, ".")
        else selectedDate
        val sdf = SimpleDateFormat(PATTERN_DAY_MONTH_WITH_FULL_YEAR, Locale.getDefault())
        // The result is midnight UTC of the parsed day, regardless of the device zone.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        // The formatter is lenient by default, so an out-of-range day such as 32 rolls into the
        // next month instead of failing.
        val millis = sdf.parse(date, ParsePosition(0))?.time
        // -1 when the text does not parse as a date.
        return millis ?: -1L
    }

    /**
     *   Output = "dd.MM.yyyy"
     */
    fun getDateDDMMYYYY(selectedDate: Long): String {
        // Formats in the default zone, unlike getTimestampFromDateDDMMYYYY, which parses in UTC.
        val date = Date(selectedDate)
        return getInfoFromDate(date, PATTERN_DAY_MONTH_WITH_FULL_YEAR)
    }

    /**
     *   In milliseconds
     */
    fun getMaxForwardDateInMilliSeconds(maxDateForwardCurrent: Long): Long {
        // Days are converted to milliseconds in Long arithmetic: 30 becomes 30 * 86400 * 1000 =
        // 2,592,000,000 ms added to now.
        return System.currentTimeMillis() + maxDateForwardCurrent * SECONDS_IN_DAY * MILLISECONDS_IN_SECOND
    }

    /**
     * Returns null when the text does not parse. Otherwise it is true only when now is strictly
     * later than the start, so an equal millisecond gives false.
     */
    fun isDateFromISOAlreadyStarted(isoString: String): Boolean? {
        return getDateFromISO(isoString)?.let {
            val millis = it.time
            val currentTimeMillis = getCurrentTimestampAsLong()
            // This return exits the whole function from inside the let block.
            return currentTimeMillis > millis
        }
    }

}
