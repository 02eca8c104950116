/*
 * Drives BookingItemFullData through a helper that fills only the booking status, rental status,
 * start timestamp and timer. It checks which analytics event name each pair of booking and rental
 * statuses maps to, how the timer is chosen for pending and active bookings, and how the
 * five-minute check treats a missing or unparsable timer.
 */
package io.dalnorio.rightcar.domain.models.booking.responses

import io.dalnorio.rightcar.domain.models.booking.BookingRentalData
import io.dalnorio.rightcar.domain.models.booking.BookingTimerData
import io.dalnorio.rightcar.domain.models.inner.TimerFutureBookingInfo
import io.dalnorio.rightcar.domain.models.inner.TimerInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BookingItemFullDataTest {

    /**
     * The helper fills the constructor by position, and it wraps a rental status into
     * BookingRentalData only when one is given.
     */
    private fun booking(
        status: String,
        rentalStatus: String? = null,
        startTimestamp: String? = null,
        timer: BookingTimerData? = null,
    ) = BookingItemFullData(
        "1", status, "", "", startTimestamp, "", null, null, null,
        rentalStatus?.let { BookingRentalData(it, null) }, timer, null,
    )

    @Test
    fun sourceEventFollowsBookingAndRentalStatus() {
        // A pending booking maps to booking_pending whatever its rental status.
        assertEquals("booking_pending", booking("pending", rentalStatus = "active").getSourceEventWithStatus())
        assertEquals("booking_reserved", booking("active").getSourceEventWithStatus())
        assertEquals("booking_rate", booking("active", "started").getSourceEventWithStatus())
        assertEquals("booking_rated", booking("active", "rated").getSourceEventWithStatus())
        assertEquals("booking_taken", booking("active", "active").getSourceEventWithStatus())
        // A finished booking and an active one whose rental is closed both map to "none".
        assertEquals("none", booking("finished").getSourceEventWithStatus())
        assertEquals("none", booking("active", "closed").getSourceEventWithStatus())
    }

    @Test
    fun pendingTimerCountsDownToStartInSeconds() {
        // The start is 600 seconds ahead, in epoch seconds.
        val start = System.currentTimeMillis() / 1000 + 600
        // For a pending booking the timer counts down to the start timestamp, and the "9" values
        // in the timer data are not used.
        val timer = booking("pending", startTimestamp = start.toString(), timer = BookingTimerData("9", "9", "9")).getTimer()
        assertTrue(timer is TimerFutureBookingInfo)
        // The range allows for a second ticking over between computing the start and reading the
        // timer.
        assertTrue(timer!!.getLeftTime()!! in 599L..600L)
        // 600 seconds is more than 300, so the booking is not under five minutes.
        assertFalse(booking("pending", startTimestamp = start.toString()).isLeftLessThen5Minutes())
    }

    @Test
    fun activeTimerIsServerLeftTime() {
        val timer = BookingTimerData("100", "40", "60")
        // An active booking takes the third timer value as its time left: "60" gives
        // TimerInfo(60), which is under 300 seconds.
        assertEquals(TimerInfo(60), booking("active", startTimestamp = "1", timer = timer).getTimer())
        assertTrue(booking("active", startTimestamp = "1", timer = timer).isLeftLessThen5Minutes())
    }

    @Test
    fun noTimerCountsAsLessThanFiveMinutes() {
        assertEquals(null, booking("active").getTimer())
        assertTrue(booking("active").isLeftLessThen5Minutes())
        // An unparsable start such as "soon" counts as under five minutes, just as a missing timer
        // does.
        assertTrue(booking("pending", startTimestamp = "soon").isLeftLessThen5Minutes())
    }
}
