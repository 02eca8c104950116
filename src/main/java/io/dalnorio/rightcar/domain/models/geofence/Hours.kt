/*
 * Holds one day's open and close values, read by Gson and parcelable; the fields are mutable,
 * nullable and default to empty strings.
 */
package io.dalnorio.rightcar.domain.models.geofence

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Hours(
@Expose @SerializedName("day") var day: String? = "",
@Expose @SerializedName("open") var open: String? = "",
@Expose @SerializedName("close") var close: String? = ""
) : Parcelable
