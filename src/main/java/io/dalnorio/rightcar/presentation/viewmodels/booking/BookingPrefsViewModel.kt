/*
 * Mirrors the booking start date from the use case's flow into a LiveData the UI can read. The
 * flow is turned into LiveData once and observed forever from init. The observer posts only values
 * that differ from the current one. onCleared removes that same observer from that same LiveData
 * instance, so nothing stays subscribed after the ViewModel ends.
 */
package io.dalnorio.rightcar.presentation.viewmodels.booking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.usecases.BookingPrefsUseCase
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

class BookingPrefsViewModel(private val bookingPrefsUseCase: BookingPrefsUseCase) : BaseViewModel() {
    val bookingDateStartFlow: Flow<String> = bookingPrefsUseCase.bookingDateStart

    private val _bookingDateStart = MutableLiveData<String>()
    val bookingDateStart: MutableLiveData<String>
        get() = _bookingDateStart

    /**
     * Skips a date equal to the held value; because postValue applies later, the check compares
     * against the last value already applied, not one still pending.
     */
    private val observerBookingDate = Observer<String> { newBookingDateStart ->
        if (newBookingDateStart != _bookingDateStart.value) {
            _bookingDateStart.postValue(newBookingDateStart)
        }
    }

    // The same LiveData instance has to be used for observing and removing the observer
    private val bookingDateStartLiveData = bookingPrefsUseCase.bookingDateStart.asLiveData()

    init {
        Timber.e("BookingPrefsViewModel init")
        initObservers()
    }

    private fun initObservers() {
        bookingDateStartLiveData.observeForever(observerBookingDate)
    }

    private fun clearObservers() {
        bookingDateStartLiveData.removeObserver(observerBookingDate)
    }

    override fun onCleared() {
        clearObservers()
        super.onCleared()
    }
}
