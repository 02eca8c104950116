/*
 * Formats a duration in seconds as a clock string, "MM:SS". An "HH:" prefix is added when the
 * duration reaches one hour or withHours is true.
 */
package io.dalnorio.rightcar.utils

internal object TimeUtils {

    const val DAY_AS_SECONDS = 86400L
    const val HOUR_AS_SECONDS = 3600L
    const val MINUTE_AS_SECONDS = 60L
    /**
     * Thirty days of 86400 seconds.
     */
    const val MONTH_AS_SECONDS = 2592000L

    private const val SECONDS_IN_HOUR = 3600

    fun convertToTime(seconds: Long, withHours: Boolean = false): String {
        var rest = seconds
        val result = StringBuilder()
        // For example, 3725 seconds gives 1 hour with 125 seconds left, which becomes "01:02:05".
        // Hours above 99 print all their digits, such as "100:00:00".
        val hours = rest / SECONDS_IN_HOUR

        if (hours > 0) {
            rest %= SECONDS_IN_HOUR
            if (hours > 9) {
                result.append(hours).append(":")
            } else {
                result.append("0").append(hours).append(":")
            }

        } else if (withHours){
            result.append("00:")
        }

        // The hour part has already been removed, so minutes stay below 60 whenever the duration
        // is at least one hour.
        val minutes = rest / 60
        val restSeconds = rest % 60

        if (minutes < 10) {
            result.append("0").append(minutes).append(":")
        } else {
            result.append(minutes).append(":")
        }

        if (restSeconds < 10) {
            result.append("0").append(restSeconds)
        } else {
            result.append(restSeconds)
        }

        return result.toString()
    }

}
