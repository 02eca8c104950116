/*
 * No-argument action that asks the fragment's rental view model to raise the change-photo dialog
 * event.
 */
package io.dalnorio.rightcar.presentation.fragments.booking.rental

class OpenChangePhotoDialogAction(private val fragment: BookingRentalFragment): () -> Unit{

    override fun invoke() {
        fragment.rentalViewModel.createOpenChangePhotoDialogIntentSingleEvent()
    }
}
