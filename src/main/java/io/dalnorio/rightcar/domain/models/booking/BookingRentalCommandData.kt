/*
 * Holds one rental command, made of a command string and a display title, and parcels both by
 * hand.
 */
package io.dalnorio.rightcar.domain.models.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class BookingRentalCommandData(
    @Expose val command: String,
    @Expose val title: String
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * command is written before title, and createFromParcel reads them in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(command)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<BookingRentalCommandData> {
        override fun createFromParcel(parcel: Parcel): BookingRentalCommandData {
            return BookingRentalCommandData(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BookingRentalCommandData?> {
            return arrayOfNulls(size)
        }
    }
}
