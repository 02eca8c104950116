package io.dalnorio.rightcar.domain.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.tariffs.AmountInfo

/**
 * An insurance product offered with a reserve or attached to a rental: its id (sent with the
 * reserve), its title and description, its cost and the links to its documents.
 */
data class InsuranceInfo(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("description")
    val description: String? = null,
    @Expose
    @SerializedName("amount")
    val amountInfo: AmountInfo? = null,
    @Expose
    @SerializedName("document_link")
    val documentLink: String? = null,
    @Expose
    @SerializedName("police_link")
    val policeLink: String? = null
) : Parcelable {

    /**
     * The cost as "value currency", or null when the server sent no amount.
     */
    val clearAmountWithCurrency: String?
        get() = amountInfo?.getAmountValueWithCurrency()

    /**
     * The product title; without one, the generic insurance label.
     */
    fun getProductCostLabel(context: Context): String =
        if (!title.isNullOrBlank()) title
        else context.resources.getString(R.string.object_info_rented_state_rental_helper_insurance_label)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(description)
        if (amountInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            amountInfo.writeToParcel(out, flags)
        }
        out.writeString(documentLink)
        out.writeString(policeLink)
    }

    companion object CREATOR : Parcelable.Creator<InsuranceInfo> {
        override fun createFromParcel(parcel: Parcel): InsuranceInfo = InsuranceInfo(
            id = parcel.readString(),
            title = parcel.readString(),
            description = parcel.readString(),
            amountInfo = if (parcel.readInt() == 0) null else AmountInfo.CREATOR.createFromParcel(parcel),
            documentLink = parcel.readString(),
            policeLink = parcel.readString()
        )

        override fun newArray(size: Int): Array<InsuranceInfo?> = arrayOfNulls(size)
    }
}
