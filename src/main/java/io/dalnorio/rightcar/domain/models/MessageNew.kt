/*
 * Holds a success flag and a message, and turns a non-blank message into a ResponseFailException.
 * It parcels both fields by hand so that a null flag stays null after the round trip.
 */
package io.dalnorio.rightcar.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import io.dalnorio.rightcar.utils.exceptions.ResponseFailException

open class MessageNew(
        @Expose
        var success: Boolean? = null,
        @Expose
        var message: String? = null
): Parcelable {
    fun getResponseFailException(): ResponseFailException? {
        // A null or blank message yields null, so only a non-blank message counts as a failure.
        return if (!message.isNullOrBlank()) ResponseFailException(message)
                else null
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // A presence int comes first: null writes 0, true writes 1,1 and false writes 1,0.
            if (success == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (success == true) 1 else 0)
            }
            writeString(message)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageNew> = object : Parcelable.Creator<MessageNew> {
            // Reads follow the write order; a 0 marker means null, and the second int is not
            // consumed.
            override fun createFromParcel(`in`: Parcel): MessageNew = MessageNew(
                    success = if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                    message = `in`.readString()
            )

            override fun newArray(size: Int): Array<MessageNew?> = arrayOfNulls(size)
        }
    }
}
