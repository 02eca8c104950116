package io.dalnorio.rightcar.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.domain.models.inner.gallery.AnyImageInfo

/**
 * One picture stored on the server (model, object, station or route photos). A missing link reads
 * as an empty url.
 */
data class ServerImageInfo(
    @Expose
    @SerializedName("url")
    private val link: String? = null
) : Parcelable {

    val url: String
        get() = link.orEmpty()

    fun toAnyImageInfo(): AnyImageInfo = AnyImageInfo(link, null)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(link)
    }

    companion object CREATOR : Parcelable.Creator<ServerImageInfo> {
        override fun createFromParcel(parcel: Parcel): ServerImageInfo = ServerImageInfo(parcel.readString())

        override fun newArray(size: Int): Array<ServerImageInfo?> = arrayOfNulls(size)
    }
}
