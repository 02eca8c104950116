/*
 * Maps server booking config into the stored entity. It copies the common part, and rateConfig_2
 * and rentStopConfig_2 fill the rate and rent-stop fields.
 */
package io.dalnorio.rightcar.utils.db.mappers

import io.dalnorio.rightcar.domain.entities.setupBooking.BookingConfigDataEntity
import io.dalnorio.rightcar.domain.models.booking.config.server.BookingConfigData

object BookingConfigMapper {
    fun mapBookingConfigDataEntity(
        bookingConfigData: BookingConfigData
    ) = with(bookingConfigData) {
        BookingConfigDataEntity(
            bookingCommon = bookingCommonConfig,
            bookingRateConfig = rateConfig_2,
            bookingRentStopConfig = rentStopConfig_2
        )
    }
}
