package io.dalnorio.rightcar.data.repositories

import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.ServerImagesData
import io.dalnorio.rightcar.domain.models.stations.StationObjectsData

/**
 * The extra information the map's info sheets load on demand: photos of a geo point, a route
 * address or a station, and the objects parked at a station.
 */
interface AdditionalInfoLoadingRepository {

    suspend fun getGeoPointPhotos(geoPointId: String): NetworkResultNew<ServerImagesData>

    suspend fun getRoutePhotos(routeId: String): NetworkResultNew<ServerImagesData>

    suspend fun getStationObjects(stationId: Long): NetworkResultNew<StationObjectsData>

    suspend fun getStationPhotos(stationId: Long): NetworkResultNew<ServerImagesData>
}
