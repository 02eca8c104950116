/*
 * Holds one tariff offered for a free object and parcels it by hand with the same layout as
 * Tariff. The id and type go in front, and the warning and isSelected go at the end. isSelected
 * has no JSON mapping and starts false, but it is parcelled, so a chosen tariff stays chosen after
 * being restored. Each type check compares tariffType with one RentDetails constant.
 */
package io.dalnorio.rightcar.domain.models.tariffs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.domain.models.reserve.RentDetails

/**
 * A tariff offered for a free object: id and type (sent with the reserve), title, prices, text,
 * benefits and a warning to show before reserving. isSelected is the list's own choice.
 */
data class Tariffs(
    @Expose
    @SerializedName("id")
    val tariffId: Int,
    @Expose
    @SerializedName("type")
    val tariffType: String? = null,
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
    val tariffBenefits: List<String>? = null,
    @Expose
    @SerializedName("warning")
    val tariffWarning: String? = null,
    var isSelected: Boolean = false
) : Parcelable {

    /**
     * This is plain string equality. A null type, or one that matches none of the constants,
     * leaves all three checks false.
     */
    fun isPacketType(): Boolean = tariffType == RentDetails.PACKET

    fun isMinuteType(): Boolean = tariffType == RentDetails.MINUTES

    fun isConstructorType(): Boolean = tariffType == RentDetails.CONSTRUCTOR

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The id goes first because createFromParcel reads it before anything else.
        out.writeInt(tariffId)
        out.writeString(tariffType)
        out.writeString(title)
        // The flag marks whether TariffData's fields follow, as in Tariff.
        if (tariffData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            tariffData.writeToParcel(out, flags)
        }
        out.writeString(tariffContent)
        out.writeStringList(tariffBenefits)
        out.writeString(tariffWarning)
        // The Boolean is stored as an int. The reader treats any non-zero value as true.
        out.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Tariffs> {
        /**
         * Named arguments are evaluated in the order written here, which matches writeToParcel;
         * reordering these lines would misread every field after the moved one.
         */
        override fun createFromParcel(parcel: Parcel): Tariffs = Tariffs(
            tariffId = parcel.readInt(),
            tariffType = parcel.readString(),
            title = parcel.readString(),
            tariffData = if (parcel.readInt() == 0) null else TariffData.CREATOR.createFromParcel(parcel),
            tariffContent = parcel.readString(),
            tariffBenefits = parcel.createStringArrayList(),
            tariffWarning = parcel.readString(),
            isSelected = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<Tariffs?> = arrayOfNulls(size)
    }
}
