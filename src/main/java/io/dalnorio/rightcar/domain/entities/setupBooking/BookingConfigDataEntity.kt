package io.dalnorio.rightcar.domain.entities.setupBooking

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The booking setup saved in the booking_config table: one row with the common settings and the
 * photo rules for rating and for finishing a rental.
 */
@Entity(tableName = "booking_config")
data class BookingConfigDataEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @Embedded
    val bookingCommon: BookingConfigCommonInner?,
    @Embedded
    val bookingRateConfig: BookingConfigRateInner?,
    @Embedded
    val bookingRentStopConfig: BookingConfigRentStopInner?
)
