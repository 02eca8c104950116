/*
 * Builds BookingSearchMapViewModel around a search result that is only known at runtime. Dagger's
 * assisted injection generates Factory. Its create takes that result and returns this factory, and
 * getViewModel then hands the result to the view model.
 */
package io.dalnorio.rightcar.presentation.fragments.booking.searchMap

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import io.dalnorio.rightcar.presentation.fragments.booking.search.TemporarySearchResultData

/**
 * Builds the search map's view model from the search result the user opened on the map.
 */
class BookingSearchMapViewModelFactory @AssistedInject constructor(
    @Assisted private val selectedByUser: TemporarySearchResultData,
) : BaseViewModelFactory<BookingSearchMapViewModel>() {

    override fun getViewModel(): BookingSearchMapViewModel {
        return BookingSearchMapViewModel(selectedByUser)
    }

    @AssistedFactory
    interface Factory {
        /**
         * The search result arrives as an assisted argument because the caller supplies it, not
         * the dependency graph.
         */
        fun create(selectedByUser: TemporarySearchResultData): BookingSearchMapViewModelFactory
    }
}
