/*
 * Loads one fine through the gateway as soon as the view model is created and publishes it as
 * LiveData. Progress and request errors go through the base view model's progress and error
 * channels. The load is registered under a request tag, so the retry action of an error can run
 * loadFine again.
 */
package io.dalnorio.rightcar.presentation.fragments.history.fines

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway
import io.dalnorio.rightcar.domain.models.history.fines.FineItemData
import io.dalnorio.rightcar.presentation.base.BaseViewModel

/**
 * Loads one fine, the service's own (inner) or an outer one, for its detail screen.
 */
class FineDetailViewModel(
    private val invoiceId: Long,
    private val isFineInner: Boolean,
    private val gateway: RestGateway
) : BaseViewModel() {

    private val _fine = MutableLiveData<FineItemData>()
    val fine: LiveData<FineItemData> get() = _fine

    init {
        // Registering the callback before the first load means an error from that first load
        // already has a retry.
        networkErrorResultsManager.updateRequestCallbacks(mapOf(REQUEST_TAG to ::loadFine))
        loadFine()
    }

    fun loadFine() {
        launchAtViewModelScope {
            showProgressDialog()
            val result =
                if (isFineInner) gateway.getFineInnerView(invoiceId) else gateway.getFineOuterView(invoiceId)
            clearProgressDialog()
            // A failure is queued under REQUEST_TAG, the same tag that init bound to loadFine, so
            // retrying runs this method again.
            if (result.isSuccess) _fine.postValue(result.data) else addNewRequestError(result.failure, REQUEST_TAG)
        }
    }

    companion object {
        private const val REQUEST_TAG = "fine_detail"
    }
}
