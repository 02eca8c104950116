package io.dalnorio.rightcar.domain.models.tariffs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A price as the server sends it: the value and its currency, both as text.
 */
data class AmountInfo(
    @Expose
    @SerializedName("value")
    val amountValue: String? = null,
    @Expose
    @SerializedName("currency")
    val amountCurrency: String? = null
) : Parcelable {

    /**
     * "150 RUB", or the bare value without a currency; null without a value. With nullableZero a
     * zero value ("0", "0.00") also gives null.
     */
    fun getAmountValueWithCurrency(nullableZero: Boolean = false): String? {
        if (amountValue.isNullOrBlank()) return null
        if (nullableZero && amountValue.toDoubleOrNull() == 0.0) return null
        return if (amountCurrency.isNullOrBlank()) amountValue else "$amountValue $amountCurrency"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(amountValue)
        out.writeString(amountCurrency)
    }

    companion object CREATOR : Parcelable.Creator<AmountInfo> {
        override fun createFromParcel(parcel: Parcel): AmountInfo =
            AmountInfo(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<AmountInfo?> = arrayOfNulls(size)
    }
}
