/*
 * Checks two Context-based duration formatters from TimeExtensions. One formats a rental length
 * given as a numeric string in seconds; the other formats a length in seconds as days, hours and
 * minutes. The cases pin down where each switches format, how hours are rounded at the half hour
 * and carried into days, and what non-numeric input gives.
 */
package io.dalnorio.rightcar.extensions

import android.content.Context
import io.dalnorio.rightcar.extensions.TimeExtensions.getDurationDaysHoursMinutesFromSeconds
import io.dalnorio.rightcar.extensions.TimeExtensions.getDurationOfRentalFromSeconds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TimeExtensionsDurationTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun rental(seconds: Int) = getDurationOfRentalFromSeconds(context, seconds.toString())

    private fun dhm(seconds: Long) = getDurationDaysHoursMinutesFromSeconds(context, seconds)

    @Test
    fun rentalUpToOneDayIsClockText() {
        // 3725 seconds is 1 h 2 min 5 s, and exactly one day still shows as a clock, "24:00:00".
        assertEquals("01:02:05", rental(3725))
        assertEquals("24:00:00", rental(86400))
    }

    @Test
    fun rentalOverOneDayIsDaysAndHoursRoundedAtHalfHour() {
        assertEquals("1 d 0 h", rental(86401))
        // 29 leftover minutes round down, while 30 round up to the next hour.
        assertEquals("1 d 1 h", rental(86400 + 3600 + 29 * 60))
        assertEquals("1 d 2 h", rental(86400 + 3600 + 30 * 60))
    }

    @Test
    fun rentalRoundingTo24HoursCarriesIntoDays() {
        // 23 h 30 min rounds to 24 h, which is carried over as one more day.
        assertEquals("2 d 0 h", rental(86400 + 23 * 3600 + 30 * 60))
    }

    @Test
    fun rentalNonNumericIsEmpty() {
        // A value that is not numeric gives an empty string.
        assertEquals("", getDurationOfRentalFromSeconds(context, "12s"))
    }

    @Test
    fun underOneHourIsTruncatedMinutes() {
        // 3599 seconds is 59 min 59 s; the seconds are dropped, not rounded.
        assertEquals("59 min", dhm(3599))
    }

    @Test
    fun upToOneDayIsHoursWithMinutesOnlyWhenNonZero() {
        assertEquals("1 h", dhm(3600))
        assertEquals("1 h 1 min", dhm(3660))
        // Exactly one day is still shown in hours.
        assertEquals("24 h", dhm(86400))
    }

    @Test
    fun overOneDayDropsZeroHoursAndCarriesRoundedDay() {
        // The extra minute is dropped, and so is the resulting zero hours.
        assertEquals("1 d", dhm(86400 + 60))
        assertEquals("1 d 1 h", dhm(86400 + 3600 + 29 * 60))
        // As with the rental text, rounding up to 24 h adds a day.
        assertEquals("2 d", dhm(86400 + 23 * 3600 + 30 * 60))
    }
}
