/*
 * Holds a booking-search response of vehicle objects together with the models and intervals that
 * describe them, and turns it into the inner types the rest of the app reads. getObjects joins
 * each object to its model by id before handing both to BookingMapper, while getIntervals converts
 * each interval on its own. The three lists are written to and read from an Android Parcel in one
 * fixed order, with a presence flag before each nullable list.
 */
package io.dalnorio.rightcar.domain.models.booking.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

import io.dalnorio.rightcar.domain.models.Model
import io.dalnorio.rightcar.domain.models.booking.BookingIntervalData
import io.dalnorio.rightcar.domain.models.booking.BookingObjectData
import io.dalnorio.rightcar.domain.models.booking.inner.BookingIntervalInner
import io.dalnorio.rightcar.domain.models.booking.inner.BookingObjectInnerData
import io.dalnorio.rightcar.utils.map.BookingMapper

data class BookingSearchObjectsData(
        @Expose private val models: List<Model>?,
        @Expose private val intervals: List<BookingIntervalData>?,
        @Expose private val objects: List<BookingObjectData>
) : Parcelable {

    /**
     * Each object takes the first model whose getId() equals its modelId. When models is null or
     * nothing matches, the mapper gets null for the model. The result keeps the order and count of
     * objects.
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

    fun getIntervals(): List<BookingIntervalInner> =
        intervals?.map { it.asBookingIntervalInner() } ?: listOf()

    /**
     * Reads back exactly what writeToParcel wrote. Models and intervals each start with a flag
     * int, where 0 means null, followed by a count and that many elements. Objects has no flag
     * because it is never null. Changing this order without changing writeToParcel misaligns every
     * later read.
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

        parcel.writeInt(objects.size)
        objects.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BookingSearchObjectsData> {
        override fun createFromParcel(parcel: Parcel): BookingSearchObjectsData {
            return BookingSearchObjectsData(parcel)
        }

        override fun newArray(size: Int): Array<BookingSearchObjectsData?> {
            return arrayOfNulls(size)
        }
    }

}
