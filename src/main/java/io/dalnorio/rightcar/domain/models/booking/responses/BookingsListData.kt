/*
 * Holds one page of bookings together with its REST links, so callers can read the items, filter
 * out bookings that have already started and follow the next link. Items and links are written to
 * and read from an Android Parcel in that order.
 */
package io.dalnorio.rightcar.domain.models.booking.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.dalnorio.rightcar.domain.models.InnerLinkData
import io.dalnorio.rightcar.domain.models.RestLinksData

data class BookingsListData constructor(
        @Expose private val items: List<BookingItemData>? = null,
        @Expose @SerializedName("_links") val links: RestLinksData
) : Parcelable {

    fun getItems(): List<BookingItemData> = items ?: listOf()

    val nextLink: InnerLinkData?
        get() = links.next

    /**
     * Keeps only items whose isBookingAlreadyStarted() compares equal to false. A null items list
     * gives an empty list.
     */
    val itemsForFuture: List<BookingItemData>
        get() = items?.filter { it.isBookingAlreadyStarted() == false } ?: listOf()

    /**
     * Items use a flag int (0 for null) followed by a count and the elements. Links follow
     * directly with no flag, since the field is non-null.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ArrayList<BookingItemData>().apply {
            repeat(parcel.readInt()) {
                add(BookingItemData.CREATOR.createFromParcel(parcel))
            }
        },
        RestLinksData.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            items.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        links.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BookingsListData> {
        override fun createFromParcel(parcel: Parcel): BookingsListData {
            return BookingsListData(parcel)
        }

        override fun newArray(size: Int): Array<BookingsListData?> {
            return arrayOfNulls(size)
        }
    }

}
