/*
 * Carries a data push's dialog text, optional button label, image path and integer type across
 * Android components as a Parcelable, written by writeToParcel and rebuilt by CREATOR in the same
 * field order.
 */
package io.dalnorio.rightcar.pushes

import android.os.Parcel
import android.os.Parcelable

data class DataPushDialogInfo(
    val title: String,
    val content: String,
    val buttonText: String?,
    val imagePath: String?,
    val dialogType: Int
) : Parcelable {

    /**
     * True when title or content has any non-whitespace text; button and image are not checked.
     */
    fun isNotificationDataNotEmpty() = title.isNotBlank() || content.isNotBlank()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(buttonText)
        parcel.writeString(imagePath)
        parcel.writeInt(dialogType)
    }

    override fun describeContents() = 0

    companion object {
        val tag: String
            get() = "data_push_dialog"

        @JvmField
        val CREATOR: Parcelable.Creator<DataPushDialogInfo> =
            object : Parcelable.Creator<DataPushDialogInfo> {
                override fun createFromParcel(parcel: Parcel) =
                    DataPushDialogInfo(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt()
                    )

                override fun newArray(size: Int) =
                    arrayOfNulls<DataPushDialogInfo>(size)
            }
    }
}
