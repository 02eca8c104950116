/*
 * When invoked with a route key and point, starts a route-info request on the fragment's loading
 * view model for the booking's object.
 */
package io.dalnorio.rightcar.presentation.fragments.booking.rental

import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemFullData
import io.dalnorio.rightcar.extensions.map.LatLngNew

class RouteSelectionHandler(private val fragment: BookingRentalFragment, private val bookingInfo: BookingItemFullData) :
    (String? , LatLngNew) -> Unit{

    override fun invoke(key: String?, point: LatLngNew)  {
        // Neither argument is read here. The id, address and position all come from the booking
        // given at construction.
        val rentalAddress = bookingInfo.getObjectAddress()
        fragment.routeInfoLoadingViewModel.setupSelectedRouteInfoAndStartRequest(
            bookingInfo.getObjectId(), rentalAddress, bookingInfo.getObjectPosition()
        )
    }

}
