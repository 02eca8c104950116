/*
 * Carries the sign_contract flag of a registration result. Only this one flag goes into the
 * parcel, as a single int, and it is the only value read back.
 */
package io.dalnorio.rightcar.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RegResultMessage(
        @Expose
        @SerializedName("sign_contract")
        var isSignContract: Boolean = false
) : Message(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // true is written as 1 and false as 0; the reader treats any nonzero value as true.
            writeInt(if (isSignContract) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegResultMessage> = object : Parcelable.Creator<RegResultMessage> {
            override fun createFromParcel(`in`: Parcel): RegResultMessage = RegResultMessage(
                `in`.readInt() != 0
            )

            override fun newArray(size: Int): Array<RegResultMessage?> =
                arrayOfNulls(size)
        }
    }
}
