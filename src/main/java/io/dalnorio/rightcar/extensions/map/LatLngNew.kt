package io.dalnorio.rightcar.extensions.map

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A map position in degrees; the app's own stand-in for a map SDK's LatLng.
 */
class LatLngNew(
    @Expose @SerializedName("latitude") val latitude: Double = 0.0,
    @Expose @SerializedName("longitude") val longitude: Double = 0.0
) : Parcelable {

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

    /** "latitude,longitude", the form a directions request takes as its origin and destination. */
    override fun toString() = "$latitude,$longitude"

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }
}
