/*
 * A region parsed by Gson and passed between screens as a parcel. Its hand-written parcel code
 * writes id, title, code, lat and lon in that order and reads them back the same way.
 */
package io.dalnorio.rightcar.domain.models.region

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A service region: its id (a number as text), title, code and the center the map opens at.
 */
data class Region(
    @Expose
    @SerializedName("id")
    val id: String,
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("code")
    val code: String? = null,
    @Expose
    @SerializedName("lat")
    val lat: Double = 0.0,
    @Expose
    @SerializedName("lon")
    val lon: Double = 0.0
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(code)
        // lat and lon are non-null doubles, so they are written as primitives with no null marker.
        out.writeDouble(lat)
        out.writeDouble(lon)
    }

    companion object CREATOR : Parcelable.Creator<Region> {
        /**
         * id is non-null but readString is nullable, so orEmpty turns a null into an empty string
         * instead of failing.
         */
        override fun createFromParcel(parcel: Parcel): Region = Region(
            id = parcel.readString().orEmpty(),
            title = parcel.readString(),
            code = parcel.readString(),
            lat = parcel.readDouble(),
            lon = parcel.readDouble()
        )

        override fun newArray(size: Int): Array<Region?> = arrayOfNulls(size)
    }
}
