/*
 * Forwards each booking and rental step to RestGateway and returns its result untouched. Both
 * view-info calls share a single gateway method and differ only in the two flags they pass. No
 * step is checked or ordered here, so the order of pre-start, start, signing the act and stop is
 * up to the callers and the server.
 */
package io.dalnorio.rightcar.data.repositories

import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferences
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway
import io.dalnorio.rightcar.domain.models.AcceptanceStatement
import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemFullData
import javax.inject.Inject

/**
 * Passes each booking rental call to the REST gateway.
 */
class BookingRentalRepositoryImpl @Inject constructor(
    private val userPreferences: UserPreferences,
    private val restGateway: RestGateway,
) : BookingRentalRepository {

    /**
     * Asks for the full info with the timer-only flag off.
     */
    override suspend fun getBookingViewInfoFull(bookingId: String): NetworkResultNew<BookingItemFullData> =
        restGateway.getBookingViewInfo(bookingId, isFullInfo = true, isOnlyTimer = false)

    /**
     * The flags are the reverse of the full call: full info off and timer only on.
     */
    override suspend fun getBookingViewInfoOnlyTimer(bookingId: String): NetworkResultNew<BookingItemFullData> =
        restGateway.getBookingViewInfo(bookingId, isFullInfo = false, isOnlyTimer = true)

    /**
     * bookingCancel and bookingRentalCancel are separate gateway endpoints with the same String
     * id.
     */
    override suspend fun bookingCancel(bookingId: String): NetworkResultNew<BookingItemFullData> =
        restGateway.bookingCancel(bookingId)

    override suspend fun bookingRentalCancel(bookingId: String): NetworkResultNew<BookingItemFullData> =
        restGateway.bookingRentalCancel(bookingId)

    override suspend fun bookingPreStart(bookingId: String): NetworkResultNew<BookingItemFullData> =
        restGateway.bookingPreStart(bookingId)

    override suspend fun bookingRentalStart(bookingId: String): NetworkResultNew<BookingItemFullData> =
        restGateway.bookingRentalStart(bookingId)

    override suspend fun bookingRentalSignAct(bookingId: String): NetworkResultNew<BookingItemFullData> =
        restGateway.bookingRentalSignAct(bookingId)

    /**
     * The only call here whose result is an acceptance statement rather than booking data.
     */
    override suspend fun getBookingRentalAct(bookingId: String): NetworkResultNew<AcceptanceStatement> =
        restGateway.getBookingRentalAct(bookingId)

    /**
     * The comment and photo map go to the gateway unchanged. Any checks on empty comments or
     * missing photos happen outside this class.
     */
    override suspend fun bookingRentalRate(
        bookingId: String,
        userComment: String,
        photos: Map<String, String>,
    ): NetworkResultNew<BookingItemFullData> =
        restGateway.bookingRentalRate(bookingId, userComment, photos)

    /**
     * Takes the same three arguments as rate but calls the stop endpoint.
     */
    override suspend fun bookingRentalStop(
        bookingId: String,
        userComment: String,
        photos: Map<String, String>,
    ): NetworkResultNew<BookingItemFullData> =
        restGateway.bookingRentalStop(bookingId, userComment, photos)
}
