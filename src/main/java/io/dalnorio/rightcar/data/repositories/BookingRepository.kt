/*
 * Declares the suspend operations for booking: loading slots, intervals and bookable objects,
 * reading booking configuration, creating a booking and listing near-future bookings. Dates and
 * ids are all passed as Strings. createBooking takes the same date, object and interval values as
 * loadBookingSlots, plus a slot id.
 */
package io.dalnorio.rightcar.data.repositories

import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.entities.setupBooking.BookingConfigCommonInner
import io.dalnorio.rightcar.domain.entities.setupBooking.BookingConfigRateInner
import io.dalnorio.rightcar.domain.entities.setupBooking.BookingConfigRentStopInner
import io.dalnorio.rightcar.domain.models.booking.responses.BookingCreateBookingData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingSearchObjectsData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingSearchSlotsData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingsListData

interface BookingRepository {
    suspend fun loadBookingSlots(selectedDate: String, intervalId: String, objectId: String): NetworkResultNew<BookingSearchSlotsData>
    suspend fun loadBookingIntervals(): NetworkResultNew<BookingSearchObjectsData>
    suspend fun loadBookingObjectsWithInterval(): NetworkResultNew<BookingSearchObjectsData>
    suspend fun loadBookingSlotsAndIntervals(
        selectedDate: String,
        objectId: String,
    ): NetworkResultNew<BookingSearchSlotsData>

    suspend fun loadBookingConfigCommon(): NetworkResultNew<BookingConfigCommonInner>

    suspend fun createBooking(
        selectedDate: String,
        objectId: String,
        intervalId: String,
        slotId: String,
    ): NetworkResultNew<BookingCreateBookingData>

    suspend fun getNearFutureBookings(): NetworkResultNew<BookingsListData>
    /**
     * Unlike most calls here, this config is returned bare and nullable rather than wrapped in
     * NetworkResultNew, so callers must handle null without any error value.
     */
    suspend fun getBookingRentStopConfig(): BookingConfigRentStopInner?
    suspend fun getBookingRateConfig(): BookingConfigRateInner

    /**
     * The result is nullable, so callers need a fallback when no maximum date comes back.
     */
    suspend fun getBookingSetupMaxDateInMilliSeconds(): Long?

}
