/*
 * Holds one station object's data, read by Gson through its @Expose and @SerializedName fields and
 * passed between Android components as a Parcelable. Coordinates, id and number stay strings. The
 * parameters field has no @SerializedName, so Gson maps it by its field name "parameters".
 */
package io.dalnorio.rightcar.domain.models.objects.station

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.dalnorio.rightcar.domain.models.Model
import io.dalnorio.rightcar.domain.models.objects.utils.ObjectCardParameterData
import io.dalnorio.rightcar.domain.models.objects.utils.ObjectEnergy

import kotlinx.parcelize.Parcelize

@Parcelize
data class StationObjectInfo(
    @Expose
    @SerializedName("id")
    val id: String? = "-1",

    @Expose
    @SerializedName("lat")
    var lat: String? = "0",

    @Expose
    @SerializedName("lon")
    var lon: String? = "0",

    @Expose
    @SerializedName("type")
    val type: String? = "scooter",

    @Expose
    @SerializedName("number")
    val number: String? = "",

    @Expose
    @SerializedName("model")
    val model: Model? = null,

    @Expose
    @SerializedName("energy")
    val energy: ObjectEnergy? = null,

    @Expose
    private val parameters: List<ObjectCardParameterData>? = null,
) : Parcelable {

    /**
     * The parameters list is private and exposed only through this read-only getter, so callers
     * cannot replace it after construction.
     */
    fun getParameters(): List<ObjectCardParameterData>? = parameters
}
