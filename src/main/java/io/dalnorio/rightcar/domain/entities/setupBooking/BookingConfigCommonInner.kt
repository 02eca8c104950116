/*
 * Parcelable booking settings with Room column names; helpers turn nullable strings into a date
 * limit, hour numbers and labels.
 */
package io.dalnorio.rightcar.domain.entities.setupBooking

import android.os.Parcelable
import androidx.room.ColumnInfo
import io.dalnorio.rightcar.extensions.TimeExtensions
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookingConfigCommonInner(
    @ColumnInfo(name = "max_days_forward_from_current_date")
    val maxDaysForwardFromCurrentDate: String?,
    @ColumnInfo(name = "work_hours_from")
    val workHoursFrom: String?,
    @ColumnInfo(name = "work_hours_to")
    val workHoursTo: String?
) : Parcelable {

    /**
     * A null or unparseable day count falls back to 30.
     */
    fun getMaxDateInMilliSeconds() = TimeExtensions.getMaxForwardDateInMilliSeconds(
        maxDaysForwardFromCurrentDate?.toLongOrNull() ?: 30L
    )

    /**
     * Maps "09:30" to 9.3f by swapping the colon for a dot, so minutes read as decimal digits;
     * null or bad input gives 0f.
     */
    fun getWorkHoursFromAsFloat() = workHoursFrom?.replace(":", ".")?.toFloatOrNull() ?: 0f

    fun getWorkHoursFromAsLabel() = if (workHoursFrom.isNullOrBlank()) "00:00" else workHoursFrom

    fun getWorkHoursToAsFloat() = workHoursTo?.replace(":", ".")?.toFloatOrNull() ?: 0f

    fun getWorkHoursToAsLabel() = if (workHoursTo.isNullOrBlank()) "24:00" else workHoursTo
}
