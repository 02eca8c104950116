package io.dalnorio.rightcar.data.repositories

import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.AcceptanceStatement
import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemFullData

/**
 * One booking and its rental: the booking view, the rental steps from pre-start to stop, and the
 * rental act. Booking ids are Strings.
 */
interface BookingRentalRepository {

    suspend fun getBookingViewInfoFull(bookingId: String): NetworkResultNew<BookingItemFullData>

    /**
     * Asks only for the timer, for screens that count the rental time down.
     */
    suspend fun getBookingViewInfoOnlyTimer(bookingId: String): NetworkResultNew<BookingItemFullData>

    suspend fun bookingCancel(bookingId: String): NetworkResultNew<BookingItemFullData>

    suspend fun bookingRentalCancel(bookingId: String): NetworkResultNew<BookingItemFullData>

    suspend fun bookingPreStart(bookingId: String): NetworkResultNew<BookingItemFullData>

    suspend fun bookingRentalStart(bookingId: String): NetworkResultNew<BookingItemFullData>

    suspend fun bookingRentalSignAct(bookingId: String): NetworkResultNew<BookingItemFullData>

    suspend fun getBookingRentalAct(bookingId: String): NetworkResultNew<AcceptanceStatement>

    /**
     * Photos map a photo field name to the path of its file.
     */
    suspend fun bookingRentalRate(
        bookingId: String,
        userComment: String,
        photos: Map<String, String>,
    ): NetworkResultNew<BookingItemFullData>

    suspend fun bookingRentalStop(
        bookingId: String,
        userComment: String,
        photos: Map<String, String>,
    ): NetworkResultNew<BookingItemFullData>
}
