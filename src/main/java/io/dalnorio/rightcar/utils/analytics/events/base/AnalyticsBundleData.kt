package io.dalnorio.rightcar.utils.analytics.events.base

import android.os.Parcel
import android.os.Parcelable

/**
 * The analytics chapter and event source handed from one screen to the next, so the events the
 * next screen sends belong to the same flow.
 */
data class AnalyticsBundleData(
    val chapter: String,
    val sourceEvent: String? = null
) : Parcelable {

    /**
     * A missing source is sent as "none", as the screens do for a missing "source_event" extra.
     */
    val sourceEventNotNull: String
        get() = sourceEvent ?: "none"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(chapter)
        out.writeString(sourceEvent)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnalyticsBundleData> = object : Parcelable.Creator<AnalyticsBundleData> {
            override fun createFromParcel(parcel: Parcel) = AnalyticsBundleData(
                chapter = parcel.readString()!!,
                sourceEvent = parcel.readString(),
            )

            override fun newArray(size: Int): Array<AnalyticsBundleData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
