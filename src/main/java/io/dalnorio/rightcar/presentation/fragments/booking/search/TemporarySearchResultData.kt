/*
 * Carries search results between Android components as a Parcelable: a list of booking objects,
 * the selected date and an optional interval id. Writing and reading follow one fixed field order,
 * and CREATOR rebuilds instances through the parcel constructor.
 */
package io.dalnorio.rightcar.presentation.fragments.booking.search

import android.os.Parcel
import android.os.Parcelable
import io.dalnorio.rightcar.domain.models.booking.inner.BookingObjectInnerData
import kotlinx.parcelize.parcelableCreator

data class TemporarySearchResultData(
    val objects: List<BookingObjectInnerData>,
    val selectedDate: String,
    val selectedIntervalId: String? = null
) : Parcelable {

    fun getObjectsCount() = objects.size

    /**
     * Reads fields in the order writeToParcel wrote them: the count, then that many objects, then
     * the date and the interval id. A count of 0 gives an empty range, so no objects are read, and
     * a null date throws.
     */
    constructor(parcel: Parcel) : this(
        arrayListOf<BookingObjectInnerData>().apply {
            (1..parcel.readInt()).forEach {
                add(parcelableCreator<BookingObjectInnerData>().createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(objects.size)
            objects.forEach {
                it.writeToParcel(parcel, flags)
            }
            writeString(selectedDate)
            writeString(selectedIntervalId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the platform can find it when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<TemporarySearchResultData> {
        override fun createFromParcel(parcel: Parcel): TemporarySearchResultData {
            return TemporarySearchResultData(parcel)
        }

        override fun newArray(size: Int): Array<TemporarySearchResultData?> {
            return arrayOfNulls(size)
        }
    }
}
