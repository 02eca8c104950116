/*
 * Holds one service flag, read by Gson from the "yandex-taxi" key, and parcels it as a single int
 * that the Creator reads back.
 */
package io.dalnorio.rightcar.domain.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProfileServices(
    @Expose
    @SerializedName("yandex-taxi")
    val yandexTaxometr: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is written as 1 or 0, and createFromParcel takes any non-zero value as true.
        out.writeInt(if (yandexTaxometr) 1 else 0)
    }

    class Creator : Parcelable.Creator<ProfileServices> {
        override fun createFromParcel(parcel: Parcel): ProfileServices {
            return ProfileServices(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ProfileServices?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileServices> = Creator()
    }
}
