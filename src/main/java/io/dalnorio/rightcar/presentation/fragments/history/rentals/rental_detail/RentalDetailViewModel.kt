/*
 * Loads a rental's archived view for the detail screen, then its insurance and its track, into
 * three LiveData streams that the screen observes. loadRental runs once from init and is also
 * registered under REQUEST_TAG with the network error manager, so a retry of a failed request runs
 * the whole load again. Only the rental request drives the progress dialog and the error path.
 * Insurance and track are fetched after it, one after the other, and a failed or empty reply for
 * either just leaves its stream without a value.
 */
package io.dalnorio.rightcar.presentation.fragments.history.rentals.rental_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.dalnorio.rightcar.data.repositories.RentalHistoryRepository
import io.dalnorio.rightcar.domain.entities.rental.TrackInfo
import io.dalnorio.rightcar.domain.models.InsuranceInfo
import io.dalnorio.rightcar.domain.models.history.rentals.RentalItemData
import io.dalnorio.rightcar.presentation.base.BaseViewModel

/**
 * Loads a finished rental, its driven track and, when it was insured, its insurance for the rental
 * detail screen. A rental without insurance is not an error: its insurance entry just stays hidden.
 */
class RentalDetailViewModel(
    private val rentalId: Long,
    private val rentalHistoryRepository: RentalHistoryRepository
) : BaseViewModel() {

    private val _rental = MutableLiveData<RentalItemData>()
    val rental: LiveData<RentalItemData> get() = _rental

    private val _insurance = MutableLiveData<InsuranceInfo>()
    val insurance: LiveData<InsuranceInfo> get() = _insurance

    private val _track = MutableLiveData<List<TrackInfo>>()
    val track: LiveData<List<TrackInfo>> get() = _track

    init {
        // The callback is registered before the first load starts, so a failure of that first load
        // already has a retry to call.
        networkErrorResultsManager.updateRequestCallbacks(mapOf(REQUEST_TAG to ::loadRental))
        loadRental()
    }

    fun loadRental() {
        launchAtViewModelScope {
            showProgressDialog()
            val result = rentalHistoryRepository.getRentalArchiveView(rentalId)
            clearProgressDialog()
            if (result.isSuccess) {
                _rental.postValue(result.data)
                // Insurance is requested only when the loaded rental reports that it has
                // insurance; a null rental skips the request.
                if (result.data?.hasInsurance == true)
                    rentalHistoryRepository.getRentalArchiveInsurance(rentalId).data?.let { _insurance.postValue(it) }
                rentalHistoryRepository.getRentalTrack(rentalId).data?.let { _track.postValue(it) }
            } else {
                addNewRequestError(result.failure, REQUEST_TAG)
            }
        }
    }

    companion object {
        private const val REQUEST_TAG = "rental_detail"
    }
}
