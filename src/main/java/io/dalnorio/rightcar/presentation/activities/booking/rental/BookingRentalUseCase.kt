/*
 * Gives the booking rental screen one injected entry point for its server and storage work,
 * forwarding each booking call unchanged to BookingRentalRepository or BookingRepository. Every
 * booking method suspends, so callers must invoke it from a coroutine, while logout is a plain
 * function that hands its work to a new thread.
 */
package io.dalnorio.rightcar.presentation.activities.booking.rental

import io.dalnorio.rightcar.data.repositories.BookingRentalRepository
import io.dalnorio.rightcar.data.repositories.BookingRepository
import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper
import io.dalnorio.rightcar.domain.entities.setupBooking.BookingConfigRateInner

import javax.inject.Inject

class BookingRentalUseCase @Inject constructor(
    private val bookingRepository: BookingRepository,
    private val bookingRentalRepository: BookingRentalRepository,
    private val repository: Repository,
    private val preferencesHelper: PreferencesHelper
) {
    suspend fun loadBookingInfoFull(bookingId: String) = bookingRentalRepository.getBookingViewInfoFull(bookingId)

    /**
     * The rate configuration comes from BookingRepository, unlike the rental-specific calls around
     * it.
     */
    suspend fun getBookingRateConfig(): BookingConfigRateInner {
        return bookingRepository.getBookingRateConfig()
    }

    suspend fun bookingCancel(bookingId: String) = bookingRentalRepository.bookingCancel(bookingId)

    suspend fun bookingRentalCancel(bookingId: String) = bookingRentalRepository.bookingRentalCancel(bookingId)

    suspend fun bookingPreStart(bookingId: String) = bookingRentalRepository.bookingPreStart(bookingId)

    suspend fun bookingRentalStart(bookingId: String) = bookingRentalRepository.bookingRentalStart(bookingId)

    /**
     * The comment and photos map are passed through as given; no validation or filtering happens
     * here.
     */
    suspend fun bookingRentalRate(
        bookingId: String,
        userComment: String,
        photos: Map<String, String>
    ) =
        bookingRentalRepository.bookingRentalRate(bookingId, userComment, photos)

    suspend fun bookingRentalSignAct(bookingId: String) = bookingRentalRepository.bookingRentalSignAct(bookingId)

    suspend fun getBookingRentalAct(bookingId: String) = bookingRentalRepository.getBookingRentalAct(bookingId)

    // Clears the stored profile and token off the calling thread
    fun logout() {
        // The thread is started but not joined, so logout returns before clearing finishes; inside
        // it, the profile is deleted before the token is cleared.
        val t = Thread(Runnable {
            repository.deleteProfile()
            preferencesHelper.clearToken()
        })
        t.start()
    }
}
