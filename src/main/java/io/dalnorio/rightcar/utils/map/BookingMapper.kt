/*
 * Combines a booking object and its optional model into the inner booking model, copying the
 * booking fields in order.
 */
package io.dalnorio.rightcar.utils.map

import io.dalnorio.rightcar.domain.models.Model
import io.dalnorio.rightcar.domain.models.booking.BookingObjectData
import io.dalnorio.rightcar.domain.models.booking.inner.BookingObjectInnerData

object BookingMapper {

    fun getObjectInfo(
        bookingObjectData: BookingObjectData,
        model: Model?
    ): BookingObjectInnerData {
        // Without a model, the second argument becomes an empty string rather than null.
        return BookingObjectInnerData(
            bookingObjectData.id,
            model?.getName() ?: "",
            bookingObjectData.name,
            bookingObjectData.type,
            model,
            bookingObjectData.getPosition(),
            bookingObjectData.address,
            bookingObjectData.parameters
        )
    }
}
