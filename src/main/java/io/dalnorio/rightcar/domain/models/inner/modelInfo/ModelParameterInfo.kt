/*
 * Carries one model parameter both from Gson and across Android parcels. Its parcel code is
 * written by hand: writeToParcel and CREATOR must agree on the order of the two strings.
 */
package io.dalnorio.rightcar.domain.models.inner.modelInfo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One parameter of a vehicle model (capacity first), with its title and value as text.
 */
data class ModelParameterInfo(
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("value")
    val value: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes title, then value. createFromParcel reads them back in this same order, so a new
     * field must be added to both at the same place.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<ModelParameterInfo> {
        /**
         * Either read may return null, which matches the nullable fields.
         */
        override fun createFromParcel(parcel: Parcel): ModelParameterInfo =
            ModelParameterInfo(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<ModelParameterInfo?> = arrayOfNulls(size)
    }
}
