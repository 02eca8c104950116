/*
 * Holds one bookable time interval and turns it into the inner models used for interval choices,
 * either plain or paired with a price. It also implements Parcelable by hand: writeToParcel writes
 * the three strings in a fixed order, and CREATOR reads them back in that same order.
 */
package io.dalnorio.rightcar.domain.models.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import io.dalnorio.rightcar.domain.models.booking.inner.BookingIntervalInner
import io.dalnorio.rightcar.domain.models.booking.inner.BookingIntervalWithAmountInner
import io.dalnorio.rightcar.domain.models.tariffs.AmountInfo

data class BookingIntervalData(
    @Expose val id: String,
    @Expose private val timeSeconds: String,
    @Expose private val duration: String,
) : Parcelable {

    /**
     * Builds an unselected choice from id and duration; timeSeconds is not carried over.
     */
    fun asBookingIntervalInner(): BookingIntervalInner =
        BookingIntervalInner(
            id = this.id,
            duration = this.duration,
            isSelected = false
        )

    /**
     * Like asBookingIntervalInner, but attaches the caller-supplied price and also starts
     * unselected.
     */
    fun asBookingIntervalWithAmountInner(amountInfo: AmountInfo): BookingIntervalWithAmountInner =
        BookingIntervalWithAmountInner(
            id = this.id,
            duration = this.duration,
            amountInfo = amountInfo,
            isSelected = false
        )

    override fun describeContents(): Int = 0

    /**
     * Field order here must match the read order in createFromParcel, or values land in the wrong
     * properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(timeSeconds)
        parcel.writeString(duration)
    }

    companion object CREATOR : Parcelable.Creator<BookingIntervalData> {
        override fun createFromParcel(parcel: Parcel): BookingIntervalData {
            return BookingIntervalData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BookingIntervalData?> {
            return arrayOfNulls(size)
        }
    }
}
