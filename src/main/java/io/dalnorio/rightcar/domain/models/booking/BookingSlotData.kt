/*
 * Carries one slot: its id, start, interval id and an AmountInfo. Gson maps the JSON keys "amount"
 * and "interval_id" onto amountInfo and intervalId. The parcel order is id, start, the amount's
 * own fields, then interval id. The Creator reads in that same order, with AmountInfo's creator
 * reading its own part in the middle.
 */
package io.dalnorio.rightcar.domain.models.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.domain.models.booking.inner.BookingSlotInner
import io.dalnorio.rightcar.domain.models.tariffs.AmountInfo

data class BookingSlotData(
    @Expose
    private val id: String,
    @Expose
    private val start: String,
    @Expose
    @SerializedName("amount")
    private val amountInfo: AmountInfo,
    @Expose
    @SerializedName("interval_id")
    private val intervalId: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(start)
        amountInfo.writeToParcel(out, flags)
        out.writeString(intervalId)
    }

    class Creator : Parcelable.Creator<BookingSlotData> {
        /**
         * Each readString is forced non-null with !!, so a parcel missing any of the three strings
         * throws instead of yielding a slot.
         */
        override fun createFromParcel(parcel: Parcel) =
            BookingSlotData(
                parcel.readString()!!,
                parcel.readString()!!,
                AmountInfo.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<BookingSlotData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingSlotData> = Creator()
    }

    /**
     * Passes id, start, intervalId and amountInfo in that order, with false as the fifth argument.
     */
    fun asBookingSlotInner() =
        BookingSlotInner(
            id,
            start,
            intervalId,
            amountInfo,
            false
        )

    fun getIntervalId() = intervalId

    fun getAmountInfo() = amountInfo

}
