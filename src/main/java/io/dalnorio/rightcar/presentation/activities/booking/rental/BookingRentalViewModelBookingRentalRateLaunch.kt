/*
 * Runs the rental-rate submission behind a progress dialog. It starts the rate request as an async
 * child of the given scope and waits for the result. On success it applies the returned booking
 * data to the view model; otherwise it records the failure under the tag booking_rental_rate.
 */
package io.dalnorio.rightcar.presentation.activities.booking.rental

import io.dalnorio.rightcar.domain.entities.setupBooking.BookingConfigRateInner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class BookingRentalViewModelBookingRentalRateLaunch(private val viewModel: BookingRentalViewModel, private val bookingConfigRateInner: BookingConfigRateInner) {
    suspend operator fun invoke(scope: CoroutineScope) {

        viewModel.showProgressDialog()

        val deferred = scope.async{
            BookingRentalViewModelBookingRentalRateDeferred(viewModel, bookingConfigRateInner).invoke()
        }
        val nrn = deferred.await()
        // Each branch handles the result before clearing the progress dialog.
        if(nrn.isSuccess) {
            viewModel.handleBookingViewInfo(nrn.data)
            viewModel.clearProgressDialog()
        }
        else {
            viewModel.addNewRequestError(nrn.failure, "booking_rental_rate")
            viewModel.clearProgressDialog()
        }
    }
}
