package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.station_info.objects

import io.dalnorio.rightcar.domain.models.inner.FullDescriptionDataSealed
import io.dalnorio.rightcar.domain.models.objects.free.ObjectsFreeCoords
import io.dalnorio.rightcar.domain.models.stations.StationInnerCommonData
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.utils.map.ObjectsMapper.toObjectsFreeCoords

/**
 * What the station sheet shows, read once from the loaded station data: its name, its objects as
 * map objects and its full description (with the photos) for the info sheet.
 */
class StationObjectsViewModel(
    private val stationInnerCommonData: StationInnerCommonData
) : BaseViewModel() {

    val stationId: Long
        get() = stationInnerCommonData.stationItem.id

    val stationName: String
        get() = stationInnerCommonData.stationItem.stationName

    val stationObjects: List<ObjectsFreeCoords> =
        stationInnerCommonData.stationObjectsData?.items.orEmpty().map { it.toObjectsFreeCoords() }

    val stationFullDescriptionData: FullDescriptionDataSealed
        get() = FullDescriptionDataSealed.generateStationFullDescriptionData(
            stationInnerCommonData.stationItem, stationInnerCommonData.photos
        )
}
