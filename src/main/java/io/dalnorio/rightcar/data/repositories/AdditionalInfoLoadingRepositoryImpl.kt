/*
 * Implements the info-sheet lookups by handing each id straight to GatewayNew and returning its
 * NetworkResultNew. A failure therefore reaches the caller in the gateway's own form. The instance
 * holds no state between calls.
 */
package io.dalnorio.rightcar.data.repositories

import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.ServerImagesData
import io.dalnorio.rightcar.domain.models.stations.StationObjectsData
import javax.inject.Inject

/**
 * Passes each request to the gateway unchanged; nothing is cached.
 */
class AdditionalInfoLoadingRepositoryImpl @Inject constructor(
    private val gatewayNew: GatewayNew,
) : AdditionalInfoLoadingRepository {

    /**
     * Geo point and route ids are Strings; the station calls below take Long ids.
     */
    override suspend fun getGeoPointPhotos(geoPointId: String): NetworkResultNew<ServerImagesData> =
        gatewayNew.getGeoPointPhotos(geoPointId)

    override suspend fun getRoutePhotos(routeId: String): NetworkResultNew<ServerImagesData> =
        gatewayNew.getRoutePhotos(routeId)

    /**
     * Returns the objects at a station rather than images.
     */
    override suspend fun getStationObjects(stationId: Long): NetworkResultNew<StationObjectsData> =
        gatewayNew.getStationObjects(stationId)

    override suspend fun getStationPhotos(stationId: Long): NetworkResultNew<ServerImagesData> =
        gatewayNew.getStationPhotos(stationId)
}
