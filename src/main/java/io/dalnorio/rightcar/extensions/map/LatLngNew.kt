package io.dalnorio.rightcar.extensions.map

import android.os.Parcel
import android.os.Parcelable

class LatLngNew(val latitude: Double = 0.0, val longitude: Double = 0.0) : Parcelable {

    companion object CREATOR : Parcelable.Creator<LatLngNew> {
        override fun createFromParcel(parcel: Parcel): LatLngNew {
            return LatLngNew(parcel)
        }

        override fun newArray(size: Int): Array<LatLngNew?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads latitude then longitude, in the same order writeToParcel writes them. Changing the
     * order on either side swaps the coordinates.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }
}
