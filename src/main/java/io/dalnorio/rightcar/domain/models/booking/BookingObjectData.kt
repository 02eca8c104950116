/*
 * Holds the bookable object attached to a booking: identity, type, address, model id, optional
 * coordinates and an optional list of card parameters. getPosition turns the two coordinate
 * strings into a map position. writeToParcel and CREATOR share one field order, and the parameter
 * list is stored as a presence int, then a count, then each element.
 */
package io.dalnorio.rightcar.domain.models.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.domain.models.objects.utils.ObjectCardParameterData
import io.dalnorio.rightcar.extensions.map.LatLngNew
import kotlinx.parcelize.parcelableCreator

data class BookingObjectData(
    @Expose val id: String,
    @Expose val name: String,
    @Expose val type: String,
    @Expose private val lat: String?,
    @Expose private val lon: String?,
    @Expose val address: String?,
    @Expose val parameters: List<ObjectCardParameterData>? = null,
    @Expose @SerializedName("model_id")  val modelId: String
) : Parcelable {

    /**
     * Returns null if either coordinate is null or blank. A value that is present but fails to
     * parse becomes 0.0, so lat "abc" with lon "30.1" gives (0.0, 30.1).
     */
    fun getPosition(): LatLngNew? {
        return if (lat.isNullOrBlank() || lon.isNullOrBlank()) null
        else LatLngNew(
            latitude = lat?.toDoubleOrNull() ?: 0.0,
            longitude = lon?.toDoubleOrNull() ?: 0.0
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(lat)
        parcel.writeString(lon)
        parcel.writeString(address)
        // The presence flag keeps a null list apart from an empty one: null writes 0, and an empty
        // list writes 1 and then a size of 0.
        if (parameters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parameters.size)
            for (elem in parameters) {
                elem.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(modelId)
    }

    companion object CREATOR : Parcelable.Creator<BookingObjectData> {
        override fun createFromParcel(parcel: Parcel): BookingObjectData {
            return BookingObjectData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else mutableListOf<ObjectCardParameterData>().apply {
                    // The count read here is the size that writeToParcel wrote just after the
                    // presence flag.
                    repeat(parcel.readInt()) {
                        // parcelableCreator resolves the Parcelable creator of
                        // ObjectCardParameterData, so each element is read with the layout its own
                        // writeToParcel produced.
                        add(parcelableCreator<ObjectCardParameterData>().createFromParcel(parcel))
                    }
                },
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BookingObjectData?> {
            return arrayOfNulls(size)
        }
    }
}
