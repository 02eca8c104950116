/*
 * Creates RentalDetailViewModel from a rental id supplied at runtime and the repository from
 * Dagger: the screen calls Factory.create with the id, and getViewModel builds a new view model
 * from both.
 */
package io.dalnorio.rightcar.presentation.fragments.history.rentals.rental_detail

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.dalnorio.rightcar.data.repositories.RentalHistoryRepository
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory

/**
 * Builds the rental detail's view model for the rental the screen was opened with.
 */
class RentalDetailViewModelFactory @AssistedInject constructor(
    @Assisted private val rentalId: Long,
    private val rentalHistoryRepository: RentalHistoryRepository
) : BaseViewModelFactory<RentalDetailViewModel>() {

    @AssistedFactory
    interface Factory {
        /**
         * Dagger generates the implementation of this interface, and the rental id is the only
         * assisted argument.
         */
        fun create(rentalId: Long): RentalDetailViewModelFactory
    }

    override fun getViewModel() = RentalDetailViewModel(rentalId, rentalHistoryRepository)
}
