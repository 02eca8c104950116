/*
 * Holds one registration form, read by Gson from its exposed JSON fields, and parcels it by hand
 * so it can be passed between Android components. writeToParcel and createFromParcel must keep the
 * same order: title, description, fields, photosMaxSize.
 */
package io.dalnorio.rightcar.domain.models.setup.rental

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.domain.entities.setup.SetupFieldDetails
import kotlinx.parcelize.parcelableCreator

/**
 * The registration form of one level: its title and description, the fields to fill and the
 * largest photo file size.
 */
data class RegisterSetupV2(
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("description")
    val description: String? = null,
    @Expose
    @SerializedName("fields")
    val fields: List<SetupFieldDetails>? = null,
    @Expose
    @SerializedName("photos_max_size")
    val photosMaxSize: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        // A null list is written as a length of -1 and read back as null, so a missing list and an
        // empty list stay apart after parcelling.
        out.writeTypedList(fields)
        out.writeString(photosMaxSize)
    }

    companion object CREATOR : Parcelable.Creator<RegisterSetupV2> {
        /**
         * Reads in the order writeToParcel wrote; moving one read shifts every later field. The
         * field list is rebuilt with the Parcelable creator of SetupFieldDetails.
         */
        override fun createFromParcel(parcel: Parcel): RegisterSetupV2 = RegisterSetupV2(
            title = parcel.readString(),
            description = parcel.readString(),
            fields = parcel.createTypedArrayList(parcelableCreator<SetupFieldDetails>()),
            photosMaxSize = parcel.readString()
        )

        override fun newArray(size: Int): Array<RegisterSetupV2?> = arrayOfNulls(size)
    }
}
