/*
 * Holds the self, first, last and next link entries of a paginated response and parcels them by
 * hand. Each link is written as a presence int followed, when present, by the InnerLinkData's own
 * fields. CREATOR reads the four links back in the same order: self, first, last, next.
 */
package io.dalnorio.rightcar.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class RestLinksData(
        @Expose
        val self: InnerLinkData?,
        @Expose
        val first: InnerLinkData?,
        @Expose
        val last: InnerLinkData?,
        @Expose
        val next: InnerLinkData?
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // A missing link writes only 0, and the reader then skips the nested read for that
            // slot; for example, a null self and a present first give 0, 1, then first's fields.
            if (self == null) {
                writeInt(0)
            } else {
                writeInt(1)
                self.writeToParcel(out, flags)
            }
            if (first == null) {
                writeInt(0)
            } else {
                writeInt(1)
                first.writeToParcel(out, flags)
            }
            if (last == null) {
                writeInt(0)
            } else {
                writeInt(1)
                last.writeToParcel(out, flags)
            }
            if (next == null) {
                writeInt(0)
            } else {
                writeInt(1)
                next.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestLinksData> = object : Parcelable.Creator<RestLinksData> {
            override fun createFromParcel(`in`: Parcel): RestLinksData = RestLinksData(
                if (`in`.readInt() == 0) null else InnerLinkData.CREATOR.createFromParcel(`in`),
                if (`in`.readInt() == 0) null else InnerLinkData.CREATOR.createFromParcel(`in`),
                if (`in`.readInt() == 0) null else InnerLinkData.CREATOR.createFromParcel(`in`),
                if (`in`.readInt() == 0) null else InnerLinkData.CREATOR.createFromParcel(`in`)
            )

            override fun newArray(size: Int): Array<RestLinksData?> = arrayOfNulls(size)
        }
    }
}
