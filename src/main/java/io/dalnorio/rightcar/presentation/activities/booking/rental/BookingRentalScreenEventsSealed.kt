/*
 * Lists the events the booking rental screen can emit, each subclass carrying the payload its
 * dialog or result view needs.
 */
package io.dalnorio.rightcar.presentation.activities.booking.rental

import io.dalnorio.rightcar.domain.models.AcceptanceStatement
import io.dalnorio.rightcar.domain.models.inner.navigation.BookingFinishResultSealed

sealed class BookingRentalScreenEventsSealed {
    data class OpenBookingCancelConfirmationDialog(val data: Boolean) : BookingRentalScreenEventsSealed()
    data class OpenBookingFinishConfirmationDialog(val data: Boolean) : BookingRentalScreenEventsSealed()

    data class OpenBookingFinishResultDialog(val data: BookingFinishResultSealed) : BookingRentalScreenEventsSealed()
    /**
     * Unlike the other events, this one carries two plain string identifiers rather than a single
     * data value.
     */
    data class OpenBookingRentalStopPhotosResult(val bookingId: String, val objectId: String) : BookingRentalScreenEventsSealed()

    data class OpenBookingRentalActResult(val data: AcceptanceStatement) : BookingRentalScreenEventsSealed()
}
