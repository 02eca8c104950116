package io.dalnorio.rightcar.data.repositories.local.db.setup

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import io.dalnorio.rightcar.domain.entities.setupBooking.BookingConfigCommonInner
import io.dalnorio.rightcar.domain.entities.setupBooking.BookingConfigDataEntity
import io.dalnorio.rightcar.domain.entities.setupBooking.BookingConfigRateInner
import io.dalnorio.rightcar.domain.entities.setupBooking.BookingConfigRentStopInner

/**
 * The booking setup, one row. The writes block; the reads suspend and give null while nothing is
 * saved.
 */
@Dao
interface BookingConfigDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(config: BookingConfigDataEntity)

    /**
     * Replaces the saved config: the old row is removed before the new one is stored, in one
     * transaction.
     */
    @Transaction
    fun insertSingleBookingConfig(bookingConfigDataEntity: BookingConfigDataEntity) {
        deleteBookingConfig()
        insert(bookingConfigDataEntity)
    }

    @Query("DELETE FROM booking_config")
    fun deleteBookingConfig()

    @Query("SELECT rate_photos_count_min, rate_photos_count_max, rate_photo_file_max_size from booking_config")
    suspend fun getBookingRateConfig(): BookingConfigRateInner?

    @Query("SELECT rent_stop_photos_count_min, rent_stop_photos_count_max, rent_stop_photo_file_max_size from booking_config")
    suspend fun getBookingRentStopConfig(): BookingConfigRentStopInner?

    @Query("SELECT max_days_forward_from_current_date, work_hours_from, work_hours_to from booking_config")
    suspend fun getBookingCommonConfig(): BookingConfigCommonInner?
}
