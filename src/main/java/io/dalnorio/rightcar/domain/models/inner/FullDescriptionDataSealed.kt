/*
 * Models the content of a full-description view for a route, a station or a geofence point. Each
 * variant carries a title, a text body, an optional address, an optional position and an optional
 * image list. The sealed base exposes read accessors, resolving the title through StringInner with
 * a Context and dropping images whose URL is blank. Each subclass implements Parcelable by hand,
 * writing its fields in a fixed order with 0/1 presence flags, and its Parcel constructor must
 * read them back in exactly that order. Companion factories build the variants from StationItem,
 * GeofenceItem or a raw address and position.
 */
package io.dalnorio.rightcar.domain.models.inner

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.ServerImageInfo
import io.dalnorio.rightcar.domain.models.geofence.GeofenceItem
import io.dalnorio.rightcar.domain.models.stations.StationItem
import io.dalnorio.rightcar.extensions.map.LatLngNew
import io.dalnorio.rightcar.utils.StringInner

/**
 * Subclasses pass their values up here, so the accessors below work the same for every variant
 * regardless of how the title was supplied.
 */
sealed class FullDescriptionDataSealed(
        private val titleSource: StringInner,
        private val content: String,
        private val addressValue: String?,
        private val positionValue: LatLngNew?,
        private val imageList: List<ServerImageInfo>?) : Parcelable {
    /**
     * A null result from StringInner becomes an empty string, so callers never get null.
     */
    fun getTitle(context: Context): String = titleSource.getReadyText(context).orEmpty()
    fun getDescription() = content
    fun getAddress(): String? = addressValue
    fun getPosition(): LatLngNew? = positionValue
    /**
     * A null list gives an empty list; for example, three images where one has url "  " return the
     * other two.
     */
    fun getImages(): List<ServerImageInfo> = imageList?.filter { it.url.isNotBlank() } ?: emptyList()

    /**
     * Both parts are required; content of only spaces, such as "  ", makes this false even when
     * the title is set.
     */
    fun areTitleAndContentNotBlank() = titleSource.isNotEmpty() && content.isNotBlank()

    /**
     * Stores a string resource id rather than text, so the title is resolved against whatever
     * Context getTitle receives; the defaults let the factory pass only address, position and
     * images.
     */
    data class RouteFullDescriptionData(
            private val titleRes: Int = R.string.directions_full_description_dialog_title,
            private val content: String = "",
            private val address: String? = null,
            private val position: LatLngNew? = null,
            private val images: List<ServerImageInfo>? = emptyList()
    ) : FullDescriptionDataSealed(StringInner.createStringRes(titleRes), content, address, position, images) {

        // Reads in writeToParcel's order: title resource int, content (asserted non-null),
        // address, a position flag then LatLngNew, then an image flag, a count and that many
        // ServerImageInfo entries.
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else LatLngNew.CREATOR.createFromParcel(parcel) },
                parcel.let { if (it.readInt() == 0) null else ArrayList<ServerImageInfo>().apply { for (i in 0 until it.readInt()) this.add(ServerImageInfo.CREATOR.createFromParcel(it)) } }
        )

        // The parcel layout written here is the contract the Parcel constructor above depends on;
        // changing the order or adding a field means changing both.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(titleRes)
            parcel.writeString(content)
            parcel.writeString(getAddress())
            // The 0/1 flag before the position lets the reader know whether a LatLngNew follows,
            // since a null cannot be written as a LatLngNew.
            getPosition().let { c -> if (c == null) parcel.writeInt(0) else { parcel.writeInt(1); c.writeToParcel(parcel, flags) } }
            // A null list writes a single 0, while an empty list writes 1 then 0, so null and
            // empty survive the round trip as different values.
            images.let { list ->
                if (list == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    parcel.writeInt(list.size)
                    list.forEach {
                        it.writeToParcel(parcel, flags)
                    }
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        // Naming the companion CREATOR gives the class the static CREATOR field that Android uses
        // to rebuild instances from a Parcel.
        companion object CREATOR : Parcelable.Creator<RouteFullDescriptionData> {
            override fun createFromParcel(parcel: Parcel): RouteFullDescriptionData {
                return RouteFullDescriptionData(parcel)
            }

            override fun newArray(size: Int): Array<RouteFullDescriptionData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Takes the title as literal text, so the parcel starts with a string instead of a resource
     * id.
     */
    data class StationFullDescriptionData(
            private val title: String,
            private val content: String,
            private val address: String? = null,
            private val position: LatLngNew? = null,
            private val images: List<ServerImageInfo>? = emptyList()
    ) : FullDescriptionDataSealed(StringInner.createSimpleText(title), content, address, position, images) {


        /**
         * Same layout as the route variant except the first field is the title string, which is
         * asserted non-null like the content.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else LatLngNew.CREATOR.createFromParcel(parcel) },
                parcel.let { if (it.readInt() == 0) null else ArrayList<ServerImageInfo>().apply { for (i in 0 until it.readInt()) this.add(ServerImageInfo.CREATOR.createFromParcel(it)) } }
        )

        /**
         * Field order must match the Parcel constructor above exactly.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(content)
            parcel.writeString(getAddress())
            getPosition().let { c -> if (c == null) parcel.writeInt(0) else { parcel.writeInt(1); c.writeToParcel(parcel, flags) } }
            images.let { list ->
                if (list == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    parcel.writeInt(list.size)
                    list.forEach {
                        it.writeToParcel(parcel, flags)
                    }
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<StationFullDescriptionData> {
            override fun createFromParcel(parcel: Parcel): StationFullDescriptionData {
                return StationFullDescriptionData(parcel)
            }

            override fun newArray(size: Int): Array<StationFullDescriptionData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Identical in fields and parcel layout to the station variant; only the factory that fills it
     * differs.
     */
    data class GeoPointFullDescriptionData(
            private val title: String,
            private val content: String,
            private val address: String? = null,
            private val position: LatLngNew? = null,
            private val images: List<ServerImageInfo>? = emptyList()
    ) : FullDescriptionDataSealed(StringInner.createSimpleText(title), content, address, position, images) {


        /**
         * Reads title, content, address, then flagged position and flagged image list, mirroring
         * writeToParcel below.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else LatLngNew.CREATOR.createFromParcel(parcel) },
                parcel.let { if (it.readInt() == 0) null else ArrayList<ServerImageInfo>().apply { for (i in 0 until it.readInt()) this.add(ServerImageInfo.CREATOR.createFromParcel(it)) } }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(content)
            parcel.writeString(getAddress())
            getPosition().let { c -> if (c == null) parcel.writeInt(0) else { parcel.writeInt(1); c.writeToParcel(parcel, flags) } }
            images.let { list ->
                if (list == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    parcel.writeInt(list.size)
                    list.forEach {
                        it.writeToParcel(parcel, flags)
                    }
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GeoPointFullDescriptionData> {
            override fun createFromParcel(parcel: Parcel): GeoPointFullDescriptionData {
                return GeoPointFullDescriptionData(parcel)
            }

            override fun newArray(size: Int): Array<GeoPointFullDescriptionData?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * The images argument is non-null, so the result always parcels with image flag 1 even
         * when the list is empty.
         */
        fun generateStationFullDescriptionData(stationItem: StationItem, images: List<ServerImageInfo>) = StationFullDescriptionData(
                stationItem.stationName,
                stationItem.description,
                stationItem.address,
                stationItem.positionOfStation,
                images
        )

        /**
         * Title, body, address and marker position all come from the GeofenceItem accessors.
         */
        fun generateGeoPointFullDescriptionData(geofenceItem: GeofenceItem, images: List<ServerImageInfo>) = GeoPointFullDescriptionData(
                geofenceItem.getLabelTitle(),
                geofenceItem.getLabelDescription(),
                geofenceItem.getAddress(),
                geofenceItem.getPositionOfMarker(),
                images
        )

        /**
         * Keeps the default title resource and empty content, so areTitleAndContentNotBlank always
         * returns false for objects built here.
         */
        fun generateRouteFullDescriptionData(address: String?, position: LatLngNew?, images: List<ServerImageInfo>): RouteFullDescriptionData =
                RouteFullDescriptionData(address = address, position = position, images = images)
    }
}
