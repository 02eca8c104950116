/*
 * Keeps three optional prices as private AmountInfo values and gives callers only their formatted
 * text, or null when a price or its value is missing. Parcelling writes each price through
 * writeAmount as a flag followed by the price, and readAmount reverses this. Both sides must use
 * the same order: reservePaid, hold, startTrip.
 */
package io.dalnorio.rightcar.domain.models.tariffs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Prices of a tariff: a minute of paid reserve, the hold taken at reserve and the trip start.
 */
data class TariffData(
    @Expose
    @SerializedName("reserve_paid")
    private val reservePaid: AmountInfo? = null,
    @Expose
    @SerializedName("hold")
    private val hold: AmountInfo? = null,
    @Expose
    @SerializedName("start_trip")
    private val startTrip: AmountInfo? = null
) : Parcelable {

    /**
     * With value "150" and currency "RUB" this gives "150 RUB". A blank currency gives the bare
     * "150", and a blank value gives null.
     */
    fun getFullReservePaidValue(): String? = reservePaid?.getAmountValueWithCurrency()

    /**
     * With nullableZero a zero hold gives null, so no hold is shown.
     */
    fun getFullHoldValue(nullableZero: Boolean = false): String? = hold?.getAmountValueWithCurrency(nullableZero)

    /**
     * A zero start price is still shown, because nullableZero is left false here.
     */
    fun getFullStartTripValue(): String? = startTrip?.getAmountValueWithCurrency()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        writeAmount(out, reservePaid, flags)
        writeAmount(out, hold, flags)
        writeAmount(out, startTrip, flags)
    }

    /**
     * Writes 0 for null, or 1 followed by the amount's value and currency strings, which is the
     * layout readAmount expects.
     */
    private fun writeAmount(out: Parcel, amountInfo: AmountInfo?, flags: Int) {
        if (amountInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            amountInfo.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TariffData> {
        /**
         * Named arguments are evaluated in the order they are written, so the three reads run in
         * the parcel's order.
         */
        override fun createFromParcel(parcel: Parcel): TariffData = TariffData(
            reservePaid = readAmount(parcel),
            hold = readAmount(parcel),
            startTrip = readAmount(parcel)
        )

        override fun newArray(size: Int): Array<TariffData?> = arrayOfNulls(size)

        /**
         * A flag of 0 gives null; any other flag reads a full AmountInfo from the next two
         * strings.
         */
        private fun readAmount(parcel: Parcel): AmountInfo? =
            if (parcel.readInt() == 0) null else AmountInfo.CREATOR.createFromParcel(parcel)
    }
}
