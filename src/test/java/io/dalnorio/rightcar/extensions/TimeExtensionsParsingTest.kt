/*
 * Checks the TimeExtensions parsers with the default zone set to UTC and the locale to US, both
 * put back after each test. ISO strings with a numeric offset become dd.MM.yyyy or HH:mm:ss text,
 * malformed ones give empty text, and day-month-year text becomes epoch millis at UTC midnight.
 */
package io.dalnorio.rightcar.extensions

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.Locale
import java.util.TimeZone

class TimeExtensionsParsingTest {

    /**
     * Read when the instance is built, before setUp changes them, so tearDown puts back whatever
     * the JVM had.
     */
    private val savedZone = TimeZone.getDefault()
    private val savedLocale = Locale.getDefault()

    @Before
    fun setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        Locale.setDefault(Locale.US)
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(savedZone)
        Locale.setDefault(savedLocale)
    }

    @Test
    fun isoWithNumericOffsetIsParsed() {
        assertEquals("05.03.2024", TimeExtensions.getTimeDDMMYYYYFromISOString("2024-03-05T10:20:30+0000"))
        // 22:20:30 at -03:00 is 01:20:30 on the next day in UTC, so the time is given in the
        // default zone, not the string's own offset.
        assertEquals("01:20:30", TimeExtensions.getTimeHHMMSSFromISOString("2024-03-05T22:20:30-0300"))
    }

    @Test
    fun blankOrMalformedIsoGivesEmptyText() {
        assertEquals("", TimeExtensions.getTimeDDMMYYYYFromISOString(""))
        // A space in place of the T, and below a missing offset, are both refused with empty text.
        assertEquals("", TimeExtensions.getTimeDDMMYYYYFromISOString("2024-03-05 10:20:30+0000"))
        assertEquals("", TimeExtensions.getTimeDDMMYYYYFromISOString("2024-03-05T10:20:30"))
    }

    @Test
    fun ddMMyyyyIsUtcMidnightWithAnySeparator() {
        assertEquals(1709596800000L, TimeExtensions.getTimestampFromDateDDMMYYYY("05.03.2024"))
        // The separator argument only changes what splits the fields: the same day gives the same
        // instant.
        assertEquals(1709596800000L, TimeExtensions.getTimestampFromDateDDMMYYYY("05/03/2024", "/"))
        assertEquals(-1L, TimeExtensions.getTimestampFromDateDDMMYYYY("no date"))
    }
}
