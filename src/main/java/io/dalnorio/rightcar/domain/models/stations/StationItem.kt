package io.dalnorio.rightcar.domain.models.stations

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.extensions.map.LatLngNew
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A parking station on the map: id, name, description, address and position. isItObjectStation
 * marks the stations of the selected object, set by the map, not by the server, and not parcelled.
 */
@Parcelize
data class StationItem(
    @Expose
    @SerializedName("id")
    val id: Long,
    @Expose
    @SerializedName("name")
    private val name: String? = null,
    @Expose
    @SerializedName("description")
    private val descriptionText: String? = null,
    @Expose
    @SerializedName("address")
    val address: String? = null,
    @Expose
    @SerializedName("lat")
    private val lat: String? = null,
    @Expose
    @SerializedName("lon")
    private val lon: String? = null
) : Parcelable {

    @IgnoredOnParcel
    var isItObjectStation: Boolean = false

    val stationName: String
        get() = name.orEmpty()

    val description: String
        get() = descriptionText.orEmpty()

    /**
     * Null unless both coordinates parse as numbers.
     */
    val positionOfStation: LatLngNew?
        get() {
            val latitude = lat?.toDoubleOrNull() ?: return null
            val longitude = lon?.toDoubleOrNull() ?: return null
            return LatLngNew(latitude, longitude)
        }
}
