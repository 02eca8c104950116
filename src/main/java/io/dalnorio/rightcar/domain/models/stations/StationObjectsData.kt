package io.dalnorio.rightcar.domain.models.stations

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.domain.models.objects.station.StationObjectInfo
import kotlinx.parcelize.Parcelize

/**
 * The objects standing at a station.
 */
@Parcelize
data class StationObjectsData(
    @Expose
    @SerializedName("items")
    val items: List<StationObjectInfo>? = null
) : Parcelable
