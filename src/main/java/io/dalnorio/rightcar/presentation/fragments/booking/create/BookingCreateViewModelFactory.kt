/*
 * Builds a BookingCreateViewModel from three values known only at runtime (the booking object, the
 * chosen date and an optional interval id) plus a BookingRepository supplied by Dagger. The screen
 * asks Dagger for the Factory, calls create with its runtime values, and then uses the returned
 * instance through getViewModel.
 */
package io.dalnorio.rightcar.presentation.fragments.booking.create

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.dalnorio.rightcar.data.repositories.BookingRepository
import io.dalnorio.rightcar.domain.models.booking.inner.BookingObjectInnerData
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory

class BookingCreateViewModelFactory @AssistedInject constructor(
    @Assisted(OBJECT_INFO) val objectInfo: BookingObjectInnerData,
    @Assisted(INTERVAL_ID) val intervalId: String?,
    @Assisted(DATE) val selectedDate: String,
    private val bookingRepository: BookingRepository
) : BaseViewModelFactory<BookingCreateViewModel>() {

    override fun getViewModel(): BookingCreateViewModel {
        // Arguments follow the ViewModel's own parameter order, with the date before the interval
        // id, and not the order of this class's properties.
        return BookingCreateViewModel(objectInfo, selectedDate, intervalId, bookingRepository)
    }

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted(OBJECT_INFO) objectInfo: BookingObjectInnerData,
            @Assisted(DATE) selectedDate: String,
            @Assisted(INTERVAL_ID) selectedIntervalId: String?,
        ): BookingCreateViewModelFactory
    }

    companion object {
        private const val OBJECT_INFO = "object_info"
        private const val DATE = "date"
        private const val INTERVAL_ID = "interval_id"
    }
}
