/*
 * Wraps an optional ProfileServices as a Gson-parsed response that can also travel through an
 * Android Parcel. writeToParcel writes a 0/1 presence flag before the nested services, and the
 * Parcel constructor reads that flag first to decide whether to rebuild them with
 * ProfileServices.CREATOR, so both sides must keep this same order.
 */
package io.dalnorio.rightcar.domain.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.dalnorio.rightcar.domain.models.Message

/**
 * Response data holding only the "services" field.
 */

data class ProfileServicesData(

    @SerializedName("services")
    @Expose
    val services: ProfileServices? = null

) : Message() {

    // parcelable field-per-field serialization
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0)
            ProfileServices.CREATOR.createFromParcel(parcel) else null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (services == null) {
            parcel.writeInt(0)
        } else {
            // The flag 1 tells the reading constructor that ProfileServices data follows in the
            // parcel.
            parcel.writeInt(1)
            services.writeToParcel(parcel, flags)
        }

    }

    companion object CREATOR : Parcelable.Creator<ProfileServicesData> {

        override fun createFromParcel(parcel: Parcel): ProfileServicesData {
            return ProfileServicesData(parcel)
        }

        override fun newArray(size: Int): Array<ProfileServicesData?> {
            return arrayOfNulls(size)
        }

    }

}
