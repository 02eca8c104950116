/*
 * Holds a timer's total, passed and left values as strings. It parcels them in that order, and the
 * Creator reads three strings back in the same order, forcing each one to be non-null.
 */
package io.dalnorio.rightcar.domain.models.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class BookingTimerData(
    @Expose
    private val total: String,
    @Expose
    private val passed: String,
    @Expose
    private val left: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(total)
        out.writeString(passed)
        out.writeString(left)
    }

    class Creator : Parcelable.Creator<BookingTimerData> {
        override fun createFromParcel(parcel: Parcel) =
            BookingTimerData(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<BookingTimerData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingTimerData> = Creator()
    }

    /**
     * Returns null when left is not a plain integer: for example, "120" gives 120L, while "12.5"
     * or "" gives null.
     */
    fun getLeftBookingTime() = left.toLongOrNull()

}
