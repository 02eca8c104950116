/*
 * Holds a booking returned after creation, read by Gson from keys such as "id", "time_start" and
 * "object", and turns it into display values: times are formatted through TimeExtensions with
 * fixed patterns, the object is mapped by BookingMapper together with the model, and the amount is
 * formatted by AmountInfo. It implements Parcelable by hand, so writeToParcel and
 * CREATOR.createFromParcel must keep the same field order.
 */
package io.dalnorio.rightcar.domain.models.booking.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.dalnorio.rightcar.domain.models.Model
import io.dalnorio.rightcar.domain.models.booking.BookingObjectData
import io.dalnorio.rightcar.domain.models.booking.inner.BookingObjectInnerData
import io.dalnorio.rightcar.domain.models.tariffs.AmountInfo
import io.dalnorio.rightcar.extensions.TimeExtensions
import io.dalnorio.rightcar.utils.map.BookingMapper

data class BookingCreateBookingData(
    @Expose
    @SerializedName("id")
    private val bookingId: String,

    @Expose
    @SerializedName("time_start")
    private val timeStart: String?,

    @Expose
    @SerializedName("time_stop")
    private val timeStop: String?,

    @Expose
    @SerializedName("model")
    private val model: Model?,

    @Expose
    @SerializedName("object")
    private val objectInfo: BookingObjectData?,

    @Expose
    @SerializedName("amount")
    private val amountInfo: AmountInfo?
) : Parcelable {

    fun getObjectId(): String? = objectInfo?.id

    /**
     * Maps only when objectInfo is present. The model is passed even when it is null, so
     * BookingMapper decides how a missing model is handled.
     */
    fun getObjectInfo(): BookingObjectInnerData? =
        objectInfo?.let { BookingMapper.getObjectInfo(bookingObjectData = it, model = model) }

    fun getAmountValueWithCurrency(): String? = amountInfo?.getAmountValueWithCurrency()

    /**
     * A null time becomes an empty string before formatting. The four time getters differ only in
     * which timestamp they use and in the pattern, for example "HH:mm dd.MM.yyyy" against "HH:mm".
     */
    fun getTimeDateStart(): String =
        TimeExtensions.getDateFromISOString(timeStart ?: "", "HH:mm dd.MM.yyyy")

    fun getTimeDateEnd(): String =
        TimeExtensions.getDateFromISOString(timeStop ?: "", "HH:mm dd.MM.yyyy")

    fun getDateStart(): String =
        TimeExtensions.getDateFromISOString(timeStart ?: "", "dd.MM.yyyy")

    fun getTimeStart(): String =
        TimeExtensions.getDateFromISOString(timeStart ?: "", "HH:mm")

    fun getModelName(): String? = model?.getNameFull()

    fun getNumber(): String? = objectInfo?.name

    companion object CREATOR : Parcelable.Creator<BookingCreateBookingData> {

        /**
         * Reads values in the same order writeToParcel writes them. Each nullable nested object is
         * preceded by an int flag, where 0 means null and any other value means the object
         * follows. bookingId uses !!, so a null string in that slot throws.
         */
        override fun createFromParcel(parcel: Parcel) = BookingCreateBookingData(
            bookingId = parcel.readString()!!,
            timeStart = parcel.readString(),
            timeStop = parcel.readString(),
            model = if (parcel.readInt() == 0) null else Model.CREATOR.createFromParcel(parcel),
            objectInfo = if (parcel.readInt() == 0) null else BookingObjectData.createFromParcel(
                parcel
            ),
            amountInfo = if (parcel.readInt() == 0) null else AmountInfo.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<BookingCreateBookingData?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * Writes 1 before each non-null nested object and 0 in place of a null one, which matches the
     * flags createFromParcel reads. A new field must go at the same position in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(bookingId)
            writeString(timeStart)
            writeString(timeStop)
            if (model == null) {
                writeInt(0)
            } else {
                writeInt(1)
                model.writeToParcel(parcel, flags)
            }
            if (objectInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                objectInfo.writeToParcel(parcel, flags)
            }
            if (amountInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                amountInfo.writeToParcel(parcel, flags)
            }
        }
    }
}
