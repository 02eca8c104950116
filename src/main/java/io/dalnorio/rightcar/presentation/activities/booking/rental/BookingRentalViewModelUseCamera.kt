/*
 * Handles a request to add one more photo by checking the current count against the rate's
 * maximum. It then either builds a new photo item with a fresh local id and hands it to the view
 * model's permission intent start, or shows an error dialog.
 */
package io.dalnorio.rightcar.presentation.activities.booking.rental

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.entities.setupBooking.BookingConfigRateInner
import io.dalnorio.rightcar.domain.models.inner.register.RegisterPhotoItem

internal class BookingRentalViewModelUseCamera(
    private val currentPhotosSize: Int,
    private val viewModel: BookingRentalViewModel
): (BookingConfigRateInner) -> Unit {
    override fun invoke(bookingConfigRateInner: BookingConfigRateInner) {
        // This is a strict comparison: with a maximum of 5 and 5 photos already held, the error
        // dialog is shown.
        if (currentPhotosSize < bookingConfigRateInner.photosCountMax){
            // The counter is incremented before the item is built, so the new id differs from
            // every id this counter handed out earlier.
            ++viewModel.localCounterPhotoId
            val registerPhotoItem= RegisterPhotoItem(
                "",
                null,
                false,
                viewModel.localCounterPhotoId,
                // Named by its id like a retaken photo (PhotoInspectionInfo.toRegisterPhotoItem),
                // so each new photo gets its own file.
                "photo_${viewModel.localCounterPhotoId}",
                photoMaxSize = bookingConfigRateInner.getPhotoFileMaxSize()
            )

            viewModel.startSelectedPhotoItemPermissionsIntent(registerPhotoItem)
        }else{
            viewModel.showMaterialErrorDialog(R.string.photos_count_is_overload)
        }
    }
}
