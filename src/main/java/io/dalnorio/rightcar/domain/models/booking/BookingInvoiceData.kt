/*
 * Holds a booking invoice: a required total, optional amounts paid by bonus, card and account, and
 * an optional return amount guarded by a flag. The getters turn each amount into a display string
 * through getAmountValueWithCurrency. writeToParcel and CREATOR share one layout: total first,
 * then a 0/1 presence int before each optional amount, with the hasReturn int placed between the
 * account amount and the return amount.
 */
package io.dalnorio.rightcar.domain.models.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.domain.models.tariffs.AmountInfo

data class BookingInvoiceData(
    @Expose @SerializedName("total") private val total: AmountInfo,
    @Expose @SerializedName("by_bonus") private val byBonus: AmountInfo?,
    @Expose @SerializedName("by_card") private val byCard: AmountInfo?,
    @Expose @SerializedName("by_account") private val byAccount: AmountInfo?,
    @Expose @SerializedName("has_return") private val hasReturn: Boolean,
    @Expose @SerializedName("return") private val returnAmount: AmountInfo?,
) : Parcelable {

    fun getTotal() = total.getAmountValueWithCurrency()

    fun getByBonuses() = byBonus?.getAmountValueWithCurrency()

    fun getByCard() = byCard?.getAmountValueWithCurrency()

    /**
     * This is the only getter that passes true to getAmountValueWithCurrency; the others use its
     * default.
     */
    fun getByAccountWithNullableZero() = byAccount?.getAmountValueWithCurrency(true)

    /**
     * Yields null whenever hasReturn is false, even if returnAmount is present, and also when
     * hasReturn is true but returnAmount is null.
     */
    fun getReturn() = if (hasReturn) returnAmount?.getAmountValueWithCurrency() else null

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // total is written without a presence marker because it is non-nullable, and
        // createFromParcel reads it first without one.
        total.writeToParcel(parcel, flags)
        if (byBonus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            byBonus.writeToParcel(parcel, flags)
        }
        if (byCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            byCard.writeToParcel(parcel, flags)
        }
        if (byAccount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            byAccount.writeToParcel(parcel, flags)
        }
        // hasReturn goes in before the return amount's presence marker, so the parcel holds two
        // consecutive ints here.
        parcel.writeInt(if (hasReturn) 1 else 0)
        if (returnAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            returnAmount.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BookingInvoiceData> {
        override fun createFromParcel(parcel: Parcel): BookingInvoiceData {
            // Kotlin evaluates arguments left to right, so each presence int is read before the
            // AmountInfo it guards. For example, the ints 0, 1 mean no bonus amount, and then a
            // card amount follows.
            return BookingInvoiceData(
                AmountInfo.CREATOR.createFromParcel(parcel),
                if (0 == parcel.readInt()) null else AmountInfo.CREATOR.createFromParcel(parcel),
                if (0 == parcel.readInt()) null else AmountInfo.CREATOR.createFromParcel(parcel),
                if (0 == parcel.readInt()) null else AmountInfo.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) AmountInfo.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<BookingInvoiceData?> {
            return arrayOfNulls(size)
        }
    }
}
