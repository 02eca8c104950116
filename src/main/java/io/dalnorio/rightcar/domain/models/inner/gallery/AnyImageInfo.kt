/*
 * Describes one gallery image as either a remote URL or a local drawable resource, and writes it
 * to a Parcel field by field. createFromParcel must read the fields in exactly the order
 * writeToParcel writes them: the URL string, then a presence flag, then the resource id only when
 * the flag is 1.
 */
package io.dalnorio.rightcar.domain.models.inner.gallery

import android.os.Parcel
import android.os.Parcelable

data class AnyImageInfo(
    private val remoteUrl: String?,
    private val localDrawableRes: Int? // used instead of the url only when remoteUrl is blank
) : Parcelable {

    val isLocalPicture: Boolean
        get() = remoteUrl.isNullOrBlank() && localDrawableRes != null

    fun getRemoteUrl(): String = remoteUrl.orEmpty()

    fun getLocalDrawableRes(): Int? = localDrawableRes

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(remoteUrl)
        // presence flag followed by the value when present
        if (localDrawableRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(localDrawableRes)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnyImageInfo> {
        override fun createFromParcel(parcel: Parcel): AnyImageInfo {
            // A null URL comes back from the parcel as null; getRemoteUrl turns it into an empty
            // string.
            return AnyImageInfo(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AnyImageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
