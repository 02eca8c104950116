package io.dalnorio.rightcar.domain.models.rentdetails

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Mileage of a rental: the distance driven so far, the allowed limit and their unit, as text.
 */
@Parcelize
data class RentalMileage(
    @Expose
    @SerializedName("value")
    val value: String? = null,
    @Expose
    @SerializedName("limit")
    val limit: String? = null,
    @Expose
    @SerializedName("unit")
    val unit: String? = null
) : Parcelable {

    /**
     * Null when there is no limit or it is not a number.
     */
    val mileageLimitAsFloat: Float?
        get() = limit?.toFloatOrNull()

    val mileageCurrentValueAsFloat: Float?
        get() = value?.toFloatOrNull()
}
