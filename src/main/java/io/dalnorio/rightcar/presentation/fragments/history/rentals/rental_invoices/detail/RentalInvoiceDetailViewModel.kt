/*
 * Fetches one invoice by invoiceId and posts it to invoice, with the progress dialog shown around
 * the request. loadInvoice runs from init and is registered under REQUEST_TAG, so a retry of a
 * failed request calls it again. On failure nothing is posted, and the error is reported under
 * that tag.
 */
package io.dalnorio.rightcar.presentation.fragments.history.rentals.rental_invoices.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.dalnorio.rightcar.data.repositories.RentalHistoryRepository
import io.dalnorio.rightcar.domain.models.history.rentals.RentalInvoiceData
import io.dalnorio.rightcar.presentation.base.BaseViewModel

/**
 * Loads one invoice of a finished rental for its detail screen.
 */
class RentalInvoiceDetailViewModel(
    val invoiceId: Long,
    val rentalId: Long,
    private val rentalHistoryRepository: RentalHistoryRepository
) : BaseViewModel() {

    private val _invoice = MutableLiveData<RentalInvoiceData>()
    val invoice: LiveData<RentalInvoiceData> get() = _invoice

    init {
        networkErrorResultsManager.updateRequestCallbacks(mapOf(REQUEST_TAG to ::loadInvoice))
        loadInvoice()
    }

    fun loadInvoice() {
        launchAtViewModelScope {
            showProgressDialog()
            val result = rentalHistoryRepository.getInvoiceView(invoiceId)
            clearProgressDialog()
            if (result.isSuccess) _invoice.postValue(result.data) else addNewRequestError(result.failure, REQUEST_TAG)
        }
    }

    companion object {
        private const val REQUEST_TAG = "rental_invoice_detail"
    }
}
