/*
 * Holds the server's energy readings for an object and moves them through parcels by hand.
 * writeToParcel and createFromParcel work as a pair over five values in a fixed order: pretty,
 * percent, percentValue, time and distance.
 */
package io.dalnorio.rightcar.domain.models.objects.utils

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Energy of an object as the server reports it: a ready text, the charge as text ("45%") and as a
 * number, and the time and distance left.
 */
data class ObjectEnergy(
    @Expose
    @SerializedName("pretty")
    val pretty: String? = null,
    @Expose
    @SerializedName("percent")
    val percent: String? = null,
    @Expose
    @SerializedName("percent_value")
    val percentValue: Int? = null,
    @Expose
    @SerializedName("time")
    val time: String? = null,
    @Expose
    @SerializedName("distance")
    val distance: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pretty)
        out.writeString(percent)
        // writeValue is used instead of writeInt so that a null percentValue survives the round
        // trip, since writeValue stores a type tag before the value.
        out.writeValue(percentValue)
        out.writeString(time)
        out.writeString(distance)
    }

    companion object CREATOR : Parcelable.Creator<ObjectEnergy> {
        /**
         * percentValue is read with readValue to match writeValue. The safe cast gives null back
         * for a null that was written.
         */
        override fun createFromParcel(parcel: Parcel): ObjectEnergy = ObjectEnergy(
            pretty = parcel.readString(),
            percent = parcel.readString(),
            percentValue = parcel.readValue(Int::class.java.classLoader) as? Int,
            time = parcel.readString(),
            distance = parcel.readString()
        )

        override fun newArray(size: Int): Array<ObjectEnergy?> = arrayOfNulls(size)
    }
}
