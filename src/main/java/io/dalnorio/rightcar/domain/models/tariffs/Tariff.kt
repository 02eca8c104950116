/*
 * Holds the tariff of a current rental, read by Gson and parcelled by hand. The nested TariffData
 * is written as an int flag, 0 for null or 1 followed by its own fields. The order is title, flag
 * and data, content, then benefits, and createFromParcel reads them back in that order.
 */
package io.dalnorio.rightcar.domain.models.tariffs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The tariff of a current rental: its title, prices, the tariff text (html) and its benefits.
 */
data class Tariff(
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("data")
    val tariffData: TariffData? = null,
    @Expose
    @SerializedName("content")
    val tariffContent: String? = null,
    @Expose
    @SerializedName("benefits")
    val tariffBenefits: List<String>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // The reader has no other way to tell whether TariffData's fields follow, so this flag
        // must come before them.
        if (tariffData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            tariffData.writeToParcel(out, flags)
        }
        out.writeString(tariffContent)
        // A null list is written as -1 and comes back as null from createStringArrayList, not as
        // an empty list.
        out.writeStringList(tariffBenefits)
    }

    companion object CREATOR : Parcelable.Creator<Tariff> {
        /**
         * The flag is read before the nested data, just as it was written.
         */
        override fun createFromParcel(parcel: Parcel): Tariff = Tariff(
            title = parcel.readString(),
            tariffData = if (parcel.readInt() == 0) null else TariffData.CREATOR.createFromParcel(parcel),
            tariffContent = parcel.readString(),
            tariffBenefits = parcel.createStringArrayList()
        )

        override fun newArray(size: Int): Array<Tariff?> = arrayOfNulls(size)
    }
}
