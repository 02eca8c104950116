/*
 * Collects photo UI states and applies each one to the fragment's photo-adding view, either
 * showing it with the photos or hiding it.
 */
package io.dalnorio.rightcar.presentation.fragments.booking.rental

import io.dalnorio.rightcar.domain.models.inspection.PhotoInspectionInfo
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.presentation.ui_states.inspection.PhotosUiState
import kotlinx.coroutines.flow.FlowCollector

class PhotosStateCollector(private val fragment: BookingRentalFragment) : FlowCollector<PhotosUiState> {

    override suspend fun emit(value: PhotosUiState) {
        val photos: List<PhotoInspectionInfo> = value.getPhotos()

        // Both conditions must hold. A visible state with an empty list still hides the view and
        // clears it, so earlier photos do not stay on screen.
        if (value.isVisible() && photos.isNotEmpty()) {
            fragment.binding.photosAddingView.changeVisibility(true)
            fragment.binding.photosAddingView.updatePhotosInfo(photos)
        } else {
            fragment.binding.photosAddingView.changeVisibility(false)
            fragment.binding.photosAddingView.updatePhotosInfo(listOf())
        }
    }
}
