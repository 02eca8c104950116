/*
 * Connects callers to the stored booking start date: it is read as a Flow and written through a
 * suspend update whose Boolean result is returned as is.
 */
package io.dalnorio.rightcar.presentation.usecases

import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class BookingPrefsUseCase @Inject constructor(private val userPreferences: UserPreferences) {

    val bookingDateStart: Flow<String> = userPreferences.bookingDateStart

    suspend fun updateBookingDateStart(selectedDate: String): Boolean {
        return userPreferences.updateBookingDateStart(selectedDate)
    }

}
