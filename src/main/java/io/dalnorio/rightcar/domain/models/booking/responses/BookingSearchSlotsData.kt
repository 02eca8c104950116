/*
 * Holds a booking-search response that adds priced slots to the vehicle objects, models and
 * intervals, and exposes them as the inner types used elsewhere. Objects are joined to models by
 * id, and intervals are joined to slots by interval id so that each interval can carry its slot's
 * amount. All four lists go through an Android Parcel in the order models, intervals, slots,
 * objects, with a presence flag before each nullable one.
 */
package io.dalnorio.rightcar.domain.models.booking.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

import io.dalnorio.rightcar.domain.models.Model
import io.dalnorio.rightcar.domain.models.booking.BookingIntervalData
import io.dalnorio.rightcar.domain.models.booking.BookingObjectData
import io.dalnorio.rightcar.domain.models.booking.BookingSlotData
import io.dalnorio.rightcar.domain.models.booking.inner.BookingIntervalWithAmountInner
import io.dalnorio.rightcar.domain.models.booking.inner.BookingObjectInnerData
import io.dalnorio.rightcar.domain.models.booking.inner.BookingSlotInner
import io.dalnorio.rightcar.utils.map.BookingMapper

data class BookingSearchSlotsData(
        @Expose private val models: List<Model>?,
        @Expose private val intervals: List<BookingIntervalData>?,
        @Expose private val slots: List<BookingSlotData>?,
        @Expose private val objects: List<BookingObjectData>
) : Parcelable {

    /**
     * Uses the same model lookup as the objects response: the first model with a matching id, or
     * null when models is null or has no match.
     */
    fun getObjects(): List<BookingObjectInnerData> =
        if (objects.isEmpty()) {
            listOf()
        } else {
            objects.map { rentData ->
                val model = models?.firstOrNull { rentData.modelId == it.getId() }
                BookingMapper.getObjectInfo(rentData, model)
            }
        }

    /**
     * Pairs each interval with the first slot whose getIntervalId() equals the interval's id and
     * attaches that slot's amount info. Intervals with no matching slot are dropped by mapNotNull.
     * For example, intervals with ids 1, 2 and 3 and slots only for 1 and 3 yield two entries. If
     * intervals or slots is null the result is empty. The list is rebuilt on each read.
     */
    val intervalsWithAmount: List<BookingIntervalWithAmountInner>
        get() = intervals?.mapNotNull { interval ->
            slots?.firstOrNull { it.getIntervalId() == interval.id }?.let { slot ->
                interval.asBookingIntervalWithAmountInner(slot.getAmountInfo())
            }
        } ?: listOf()

    fun getSlots(): List<BookingSlotInner> =
        slots?.map { it.asBookingSlotInner() } ?: listOf()

    /**
     * Mirrors writeToParcel field by field. The three nullable lists each start with a flag int,
     * where 0 means null, then a count and the elements. Objects is read as a count plus elements
     * only.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ArrayList<Model>().apply {
            repeat(parcel.readInt()) {
                add(Model.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else ArrayList<BookingIntervalData>().apply {
            repeat(parcel.readInt()) {
                add(BookingIntervalData.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else ArrayList<BookingSlotData>().apply {
            repeat(parcel.readInt()) {
                add(BookingSlotData.CREATOR.createFromParcel(parcel))
            }
        },
        ArrayList<BookingObjectData>().apply {
            repeat(parcel.readInt()) {
                add(BookingObjectData.CREATOR.createFromParcel(parcel))
            }
        })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (models == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(models.size)
            models.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (intervals == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(intervals.size)
            intervals.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (slots == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(slots.size)
            slots.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        parcel.writeInt(objects.size)
        objects.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BookingSearchSlotsData> {
        override fun createFromParcel(parcel: Parcel): BookingSearchSlotsData {
            return BookingSearchSlotsData(parcel)
        }

        override fun newArray(size: Int): Array<BookingSearchSlotsData?> {
            return arrayOfNulls(size)
        }
    }

}
