/*
 * Carries an object's lock data from Gson and through parcels. The parcel code is written by hand,
 * so writeToParcel and CREATOR must keep the same field order.
 */
package io.dalnorio.rightcar.domain.models.objects.my

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The lock of an object: its type (see LockTypeEnum) and, for a code lock, its activation code.
 */
data class LockObjectInfo(
    @Expose
    @SerializedName("type")
    val lockType: String? = null,
    @Expose
    @SerializedName("activation_code")
    val activationCode: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order is lockType, then activationCode, and the reader below relies on it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(lockType)
        out.writeString(activationCode)
    }

    companion object CREATOR : Parcelable.Creator<LockObjectInfo> {
        /**
         * Reads in write order; either string may come back null.
         */
        override fun createFromParcel(parcel: Parcel): LockObjectInfo =
            LockObjectInfo(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<LockObjectInfo?> = arrayOfNulls(size)
    }
}
