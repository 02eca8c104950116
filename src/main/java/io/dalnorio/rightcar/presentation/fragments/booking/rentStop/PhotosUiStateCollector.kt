package io.dalnorio.rightcar.presentation.fragments.booking.rentStop

import io.dalnorio.rightcar.presentation.ui_states.inspection.PhotosUiState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies the rent-stop photos state to the photo tiles of the stop-photos screen.
 */
class PhotosUiStateCollector(
    private val fragment: BookingRentalStopPhotosFragment,
) : FlowCollector<PhotosUiState> {
    override suspend fun emit(value: PhotosUiState) {
        fragment.binding.photosAddingView.updateUiState(value)
    }
}
