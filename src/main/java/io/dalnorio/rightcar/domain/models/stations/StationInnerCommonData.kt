package io.dalnorio.rightcar.domain.models.stations

import android.os.Parcelable
import io.dalnorio.rightcar.domain.models.ServerImageInfo
import kotlinx.parcelize.Parcelize

/**
 * What the station sheet shows: the station, its objects and its photos, which load last.
 */
@Parcelize
data class StationInnerCommonData(
    val stationItem: StationItem,
    val stationObjectsData: StationObjectsData?,
    private var stationPhotos: List<ServerImageInfo>?
) : Parcelable {

    val photos: List<ServerImageInfo>
        get() = stationPhotos.orEmpty()

    fun updateStationPhotos(photos: List<ServerImageInfo>) {
        stationPhotos = photos
    }
}
