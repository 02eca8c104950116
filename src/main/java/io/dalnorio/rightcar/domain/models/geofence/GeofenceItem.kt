/*
 * Holds one geofence record that Gson fills from JSON keys and that Android can pass between
 * components as a Parcelable. All constructor fields are private, so callers read them only
 * through getters. Shape data is read from the nested shape object and comes back null when that
 * object is null. The type, style and shapeType strings are compared with the companion codes to
 * classify the item.
 */
package io.dalnorio.rightcar.domain.models.geofence

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.extensions.map.LatLngNew
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class GeofenceItem (
    @Expose @SerializedName("id") private val id: String,
    @Expose @SerializedName("name") private val name: String? = null,
    @Expose @SerializedName("shape_type") private val shapeType: String? = null,
    @Expose @SerializedName("shape") private val shape: Shape? = null,
    @Expose @SerializedName("color") private val color: String? = null,
    @Expose @SerializedName("style") private val style: String? = null,
    @Expose @SerializedName("type") private val type: String? = null,
    @Expose @SerializedName("title") private val titleGeofence: String? = null,
    @Expose @SerializedName("address") private val address: String? = null,
    @Expose @SerializedName("phone") private val phone: String? = null,
    @Expose @SerializedName("hours") private val hours: List<Hours>? = null,
    @Expose @SerializedName("content") private val content: String? = null,
    @Expose @SerializedName("app_title") private val labelTitle: String? = null,
    @Expose @SerializedName("app_description") private val labelDescription: String? = null
) : Parcelable {

    /**
     * Declared in the body, so Parcelize does not write it and the data class equals and copy
     * ignore it; an unparceled copy starts at false.
     */
    @IgnoredOnParcel
    var isItObjectGeofence = false

    fun getGeofenceId(): String = id

    fun getShapeType(): String? = shapeType

    fun getShapePoints(): List<List<Double>>? =
        shape?.points

    fun getShapeCenterPoint(): LatLngNew? =
        shape?.centerPoint

    fun getShapeRadius(): Double? =
        shape?.radius

    fun getColor(): String? = color

    fun getAddress(): String? = address

    fun getPhone(): String? = phone

    fun getHours(): List<Hours>? = hours

    fun getContent(): String? = content


    /**
     * Comparison ignores case, so "FILL" matches; a null or empty style gives false.
     */
    fun isStyleFill() : Boolean =
        (!style.isNullOrEmpty() && style.equals(STYLE_FILL, true))


    fun isStyleStroke() : Boolean =
        (!style.isNullOrEmpty() && style.equals(STYLE_STROKE, true))


    /**
     * Either code matches, ignoring case: type "4" gives true, "5" gives false.
     */
    fun isGeoFencePolygone() : Boolean =
        ( !type.isNullOrEmpty() && (type.equals(GEOZONE_TYPE_1, true)
                || type.equals(GEOZONE_TYPE_2, true)) )


    fun isGeoFenceParking() : Boolean =
        ( !type.isNullOrEmpty() && (type.equals(PARKING_STATION_MARKER, true)) )


    fun isGeoFenceHospital() : Boolean =
        ( !type.isNullOrEmpty() && (type.equals(HOSPITAL_INFO_MARKER, true)) )

    fun isGeoFenceFillingStation() : Boolean =
        ( !type.isNullOrEmpty() && (type.equals(FILLING_STATION_MARKER, true)) )


    fun isMarker() : Boolean =
        ( !shapeType.isNullOrEmpty() && (shapeType.equals("marker", true)) )


    /**
     * Never returns null: it uses the shape's center only for marker items whose center exists,
     * and a fresh LatLngNew() otherwise.
     */
    fun getPositionOfMarker() : LatLngNew {
        val lln = LatLngNew()
        return if(isMarker())
            shape?.centerPoint ?:lln
        else lln
    }


    /**
     * Null only when both labels are blank; a null side becomes "", so title "A" with a null
     * description gives Pair("A", "").
     */
    fun getWindowInfoTexts():Pair<String,String>?=
       //text or description can be empty then sub their value without replacing
        when{
            labelTitle.isNullOrBlank()&&labelDescription.isNullOrBlank() -> null
            else -> Pair(labelTitle?:"",labelDescription?:"")
        }


    fun getLabelTitle():String =
        labelTitle?:""


    fun getLabelDescription():String =
        labelDescription?:""


    /**
     * True exactly when getWindowInfoTexts returns non-null.
     */
    fun areTitleOrDescriptionNotBlank():Boolean =
        !(labelTitle.isNullOrBlank() && labelDescription.isNullOrBlank())

    /**
     * Unlike the other checks, this is case-sensitive and matches only GEOZONE_TYPE_1; a null type
     * gives false.
     */
    fun isGeofenceForbiddenType():Boolean =
        type.equals(GEOZONE_TYPE_1)


    fun getGeofenceTitle():String? = titleGeofence


    /**
     * These are the codes that the type and style checks compare against.
     */
    companion object {
        private const val HOSPITAL_INFO_MARKER = "8"

        private const val PARKING_STATION_MARKER = "7"

        private const val FILLING_STATION_MARKER = "5"

        private const val STYLE_FILL = "fill"

        private const val STYLE_STROKE = "stroke"

        private const val GEOZONE_TYPE_1 = "3"

        private const val GEOZONE_TYPE_2 = "4"
    }
}
