/*
 * Loads the booking configuration and then the upcoming bookings, in that order, and exposes the
 * bookings together with static gallery images through a StateFlow. The list is requested only
 * after the configuration succeeds. Each failing step records an error under a string key.
 * networkErrorResultsManager maps that key back to the loader, so a retry repeats the failed step.
 * refreshInfo and updateBookings both restart the whole chain from the configuration.
 */
package io.dalnorio.rightcar.presentation.fragments.booking.main

import io.dalnorio.rightcar.data.repositories.BookingRepository
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.ui_states.BookingMainUiState
import io.dalnorio.rightcar.utils.data_generator.DataGenerator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class BookingMainViewModel(
    private val bookingRepository: BookingRepository
) : BaseViewModel() {

    private val _bookingMainUiState = MutableStateFlow(BookingMainUiState())
    val bookingMainUiState: MutableStateFlow<BookingMainUiState>
        get() = _bookingMainUiState


    init {
        // These keys must equal the ones passed to addNewRequestError below. Retrying
        // "booking_config" also reloads the list, because loadBookingSetup continues into
        // loadBookingList.
        networkErrorResultsManager.updateRequestCallbacks(
            mapOf(
                "booking_config" to {
                    loadBookingSetup()
                },
                "booking_bookings_future" to {
                    loadBookingList()
                }
            )
        )

        // Gallery images come from local data, so they are in the state before any network result
        // arrives.
        _bookingMainUiState.update { it.copy(imagesForGallery = DataGenerator.getImagesFromBookingMain()) }
        loadBookingSetup()
    }

    fun refreshInfo() {
        loadBookingSetup()
    }


    fun updateBookings() {
        loadBookingSetup()
    }

    private fun loadBookingSetup() {
        showProgressDialog()
        launchAtViewModelScope {
            val result = async(Dispatchers.IO) { bookingRepository.loadBookingConfigCommon() }

            val response = result.await()
            // On failure the dialog is cleared here. On success it stays up while loadBookingList
            // shows it again and clears it when the list arrives.
            if (!response.isSuccess) {
                addNewRequestError(response.failure, "booking_config")
                clearProgressDialog()
            } else {
                loadBookingList()
            }
        }
    }

    private fun loadBookingList() {
        showProgressDialog()
        launchAtViewModelScope {
            val result = async { bookingRepository.getNearFutureBookings() }
            val responseNew = result.await()
            if (!responseNew.isSuccess) {
                addNewRequestError(responseNew.failure, "booking_bookings_future")
                clearProgressDialog()
            } else {
                // A successful response with null data leaves an empty booking list rather than
                // keeping the previous one.
                _bookingMainUiState.update { it.copy(bookingList = responseNew.data?.getItems() ?: emptyList()) }
                clearProgressDialog()
            }
        }
    }

}
