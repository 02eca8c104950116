package io.dalnorio.rightcar.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Base of the plain server answers: the optional text the server sends back with a result.
 * Subclasses that add fields parcel them by overriding writeToParcel.
 */
open class Message(
    @Expose
    @SerializedName("message")
    var message: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message = Message(parcel.readString())

        override fun newArray(size: Int): Array<Message?> = arrayOfNulls(size)
    }
}
