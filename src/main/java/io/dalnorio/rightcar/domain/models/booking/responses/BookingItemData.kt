/*
 * Holds one booking list entry read by Gson and turns its ISO start and stop times into display
 * text through TimeExtensions and Android string resources. When labelling the start, an "active"
 * status takes priority over the date. The start time also drives the already-started check and
 * the month separator name. Parcelable is implemented by hand, with createFromParcel reading
 * fields in the order writeToParcel writes them.
 */
package io.dalnorio.rightcar.domain.models.booking.responses

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.Model
import io.dalnorio.rightcar.extensions.TimeExtensions

data class BookingItemData(

    @Expose
    private val id: String,

    @Expose
    private val status: String,

    @Expose
    @SerializedName("time_start")
    private val timeStart: String,

    @Expose
    @SerializedName("time_stop")
    private val timeStop: String,

    @Expose
    private val model: Model?,

    ) : Parcelable {

    fun getId(): String = id

    fun getStatus(): String = status

    /**
     * Only the exact lowercase value "active" counts, and every other status is treated as not
     * active.
     */
    fun isStatusActive(): Boolean = status == "active"

    /**
     * For an active booking the result is the "right now" string whatever timeStart holds.
     * Otherwise only the exact labels "today" and "tomorrow" from TimeExtensions map to localized
     * strings, and any other label falls back to getTimeDDMMYYYYFromISOString.
     */
    fun getDateStartAsText(context: Context): String =
        if (isStatusActive())
            context.resources.getString(R.string.date_variant_right_now)
        else
            TimeExtensions.getCountDaysFromTodayToDateISOString(timeStart).let {
                when (it) {
                    "today" ->
                        context.resources.getString(R.string.date_variant_today)
                    "tomorrow" ->
                        context.resources.getString(R.string.date_variant_tomorrow)
                    else ->
                        TimeExtensions.getTimeDDMMYYYYFromISOString(timeStart)
                }
            }

    /**
     * Both times are reduced to hours and minutes and passed to booking_view_time_pattern as its
     * first and second format arguments.
     */
    fun getTimeStartEndAsText(context: Context): String =
        context.resources.getString(
            R.string.booking_view_time_pattern,
            TimeExtensions.getHHMMFromISOString(timeStart),
            TimeExtensions.getHHMMFromISOString(timeStop)
        )

    fun getImageLink(): String? = model?.imageLink

    fun getLabelName(): String? = model?.getName()

    fun isBookingAlreadyStarted(): Boolean? =
        TimeExtensions.isDateFromISOAlreadyStarted(timeStart)

    fun getSeparatorName(): String =
        TimeExtensions.getMonthNameForRentalSeparators(timeStart)

    companion object CREATOR : Parcelable.Creator<BookingItemData> {

        // All four strings are read with !!, so the parcel must hold non-null values in this
        // order. The int flag before model is 0 for null.
        override fun createFromParcel(parcel: Parcel) = BookingItemData(
            id = parcel.readString()!!,
            status = parcel.readString()!!,
            timeStart = parcel.readString()!!,
            timeStop = parcel.readString()!!,
            model = if (parcel.readInt() == 0) null else Model.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<BookingItemData?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(status)
            writeString(timeStart)
            writeString(timeStop)
            if (model == null) {
                writeInt(0)
            } else {
                writeInt(1)
                model.writeToParcel(parcel, flags)
            }
        }
    }
}
