/*
 * Photo rules for finishing a booking rental, with fallbacks for a missing size and a list of
 * photo names built from the maximum count.
 */
package io.dalnorio.rightcar.domain.entities.setupBooking

import android.os.Parcelable
import androidx.room.ColumnInfo
import kotlinx.parcelize.Parcelize

/**
 * Photo rules for finishing a booking rental, stored in the booking_config row; the same shape as
 * BookingConfigRateInner.
 */
@Parcelize
data class BookingConfigRentStopInner(
    @ColumnInfo(name = "rent_stop_photos_count_min")
    val photosCountMin: Int,
    @ColumnInfo(name = "rent_stop_photos_count_max")
    val photosCountMax: Int,
    @ColumnInfo(name = "rent_stop_photo_file_max_size")
    val photoMaxSize: String?
) : Parcelable {

    companion object {

        /**
         * Requires no photos, allows one, and uses the same size string that getPhotoFileMaxSize
         * falls back to.
         */
        fun getDefault(): BookingConfigRentStopInner = BookingConfigRentStopInner(0, 1, "1048576")
    }

    fun getPhotoFileMaxSize(): String = photoMaxSize ?: "1048576"

    /**
     * Names are numbered from 1, so a maximum of 3 gives photo1, photo2, photo3. A maximum of zero
     * or below still gives photo1.
     */
    fun generatePhotoFileNamesList() = if (photosCountMax > 0) (0 until photosCountMax).map {
        "photo${it + 1}"
    } else listOf("photo1")
}
