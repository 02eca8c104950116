/*
 * Builds the fine detail view model. The invoice id and the inner or outer choice are supplied at
 * runtime, and the gateway comes from injection.
 */
package io.dalnorio.rightcar.presentation.fragments.history.fines

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory

/**
 * Builds a fine detail's view model for the fine the screen was opened with.
 */
class FineDetailViewModelFactory @AssistedInject constructor(
    @Assisted private val invoiceId: Long,
    @Assisted private val isFineInner: Boolean,
    private val gateway: RestGateway
) : BaseViewModelFactory<FineDetailViewModel>() {

    /**
     * Dagger generates this factory; the detail fragment calls create with the id it was opened
     * with and its isInner flag.
     */
    @AssistedFactory
    interface Factory {
        fun create(invoiceId: Long, isFineInner: Boolean): FineDetailViewModelFactory
    }

    /**
     * Passes both runtime values through unchanged.
     */
    override fun getViewModel() = FineDetailViewModel(invoiceId, isFineInner, gateway)
}
