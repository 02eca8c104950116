/*
 * Creates RentalInvoiceDetailViewModel from the invoice and rental ids given at runtime and the
 * repository from Dagger; getViewModel builds a new view model each time it is called.
 */
package io.dalnorio.rightcar.presentation.fragments.history.rentals.rental_invoices.detail

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.dalnorio.rightcar.data.repositories.RentalHistoryRepository
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory

/**
 * Builds the invoice detail's view model for the invoice (of its rental) the screen was opened
 * with.
 */
class RentalInvoiceDetailViewModelFactory @AssistedInject constructor(
    @Assisted("invoiceId") private val invoiceId: Long,
    @Assisted("rentalId") private val rentalId: Long,
    private val rentalHistoryRepository: RentalHistoryRepository
) : BaseViewModelFactory<RentalInvoiceDetailViewModel>() {

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("invoiceId") invoiceId: Long,
            @Assisted("rentalId") rentalId: Long
        ): RentalInvoiceDetailViewModelFactory
    }

    override fun getViewModel() = RentalInvoiceDetailViewModel(invoiceId, rentalId, rentalHistoryRepository)
}
