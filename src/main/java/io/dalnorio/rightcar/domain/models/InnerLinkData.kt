/*
 * Carries one link of a paged list between Android components as a Parcel, writing and reading its
 * single nullable href by hand.
 */
package io.dalnorio.rightcar.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One entry of a list's "_links" block: the address of that page.
 */
data class InnerLinkData(
    @Expose
    @SerializedName("href")
    val href: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(href)
    }

    companion object CREATOR : Parcelable.Creator<InnerLinkData> {
        /**
         * Reads the one string writeToParcel wrote, so a null href comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): InnerLinkData = InnerLinkData(parcel.readString())

        override fun newArray(size: Int): Array<InnerLinkData?> = arrayOfNulls(size)
    }
}
