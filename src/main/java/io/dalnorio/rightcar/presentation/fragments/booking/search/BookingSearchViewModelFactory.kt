/*
 * Creates a BookingSearchViewModel from the injected user preferences and booking repository. Each
 * getViewModel call builds a new instance with those same dependencies, preferences first.
 */
package io.dalnorio.rightcar.presentation.fragments.booking.search

import io.dalnorio.rightcar.data.repositories.BookingRepository
import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferences
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

class BookingSearchViewModelFactory  @Inject constructor (
    private val userPreferences: UserPreferences,
    private val bookingRepository: BookingRepository
) : BaseViewModelFactory<BookingSearchViewModel>() {
    override fun getViewModel(): BookingSearchViewModel {
        return BookingSearchViewModel(userPreferences, bookingRepository)
    }
}
