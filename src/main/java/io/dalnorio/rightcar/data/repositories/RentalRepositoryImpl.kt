/*
 * Feeds the sharing map with one screen's state: the current rent flow and the last loaded free
 * objects, personal objects and companies. Callers set the flow with
 * updateCurrentObjectRentFlowType before loading, since loadFreeObjects picks its model filter by
 * flow. The object getters filter the raw caches by the flow each time they are read, so changing
 * the flow changes their output without a reload. Companies are filtered once, at load time, and
 * stored in that form. Geofences pass straight through from the gateway.
 */
package io.dalnorio.rightcar.data.repositories

import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper
import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.filters.CompaniesResponse
import io.dalnorio.rightcar.domain.models.filters.CompanyInfo
import io.dalnorio.rightcar.domain.models.geofence.Geofence
import io.dalnorio.rightcar.domain.models.inner.map.FreeMarker
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType
import io.dalnorio.rightcar.domain.models.objects.free.ObjectsFreeCoords
import io.dalnorio.rightcar.domain.models.objects.free.ObjectsFreeMarkersData
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.domain.models.objects.my.ObjectsMyInfoData
import io.dalnorio.rightcar.utils.filters.RentVehiclesFilterUtils
import io.dalnorio.rightcar.utils.map.ObjectsMapper.toListOfFreeMarkers
import javax.inject.Inject

/**
 * Each use case gets its own instance, so the caches and the current flow belong to one screen.
 * A failed load leaves the caches as they were.
 */
class RentalRepositoryImpl @Inject constructor(
    private val gatewayNew: GatewayNew,
    private val preferencesHelper: PreferencesHelper,
) : RentalRepository {

    /**
     * Until a flow is set, loadFreeObjects uses the car sharing models, since Undefined falls to
     * the else branch.
     */
    private var currentObjectRentFlowType: ObjectRentFlowType = ObjectRentFlowType.Undefined()

    private var cachedFreeObjects: List<ObjectsFreeCoords> = emptyList()
    private var cachedPersonalObjects: List<ObjectInfo> = emptyList()
    /**
     * Null means no successful company load yet. An empty list means the server or the filter left
     * no companies.
     */
    private var cachedCompanies: List<CompanyInfo>? = null

    override fun updateCurrentObjectRentFlowType(objectRentFlowType: ObjectRentFlowType) {
        currentObjectRentFlowType = objectRentFlowType
    }

    override suspend fun loadFreeObjects(): NetworkResultNew<ObjectsFreeMarkersData> {
        // Each flow keeps its own model filter; the company filter is shared.
        val models = when (currentObjectRentFlowType) {
            is ObjectRentFlowType.KickSharing -> preferencesHelper.getFilterKickSharingModels()
            else -> preferencesHelper.getFilterCarSharingModels()
        }
        val response = gatewayNew.getFreeObjects(
            companies = preferencesHelper.getFilterCompanies().orEmpty(),
            models = models
        )

        // Only the failure is kept, as the result type differs from the gateway's.
        if (!response.isSuccess) return NetworkResultNew(failure = response.failure)

        // The raw list is cached; filtering by flow happens on each read.
        cachedFreeObjects = response.data?.objects.orEmpty()

        // The returned markers are the flow-filtered cache just stored.
        return NetworkResultNew(ObjectsFreeMarkersData(getCachedFreeObjectsFilteredList()))
    }

    override suspend fun loadPersonalObjects(): NetworkResultNew<ObjectsMyInfoData> {
        val response = gatewayNew.getPersonalObjects()

        if (response.isSuccess) {
            cachedPersonalObjects = response.data?.objects.orEmpty()
        }

        return response
    }

    override suspend fun loadGeofences(): NetworkResultNew<Geofence> = gatewayNew.getGeofences()

    override suspend fun loadCompanies(isFilterByCurrentFlow: Boolean): NetworkResultNew<CompaniesResponse> {
        val response = gatewayNew.getCompanies()

        // A failure returns the gateway response as is and keeps the previous companies.
        if (!response.isSuccess) return response

        val companies = response.data?.companies
        // The filter uses the flow current at load time. A later flow change does not refilter
        // these companies until the next load.
        cachedCompanies = if (isFilterByCurrentFlow) {
            RentVehiclesFilterUtils.getFilteredCompaniesList(companies, currentObjectRentFlowType)
        } else {
            companies
        }

        // Wraps the cached list, which may be null when the response carried none.
        return NetworkResultNew(CompaniesResponse(cachedCompanies))
    }

    override fun getFilteredCompaniesData(): List<CompanyInfo>? = cachedCompanies

    override fun getCachedFreeObjectsFilteredList(): List<FreeMarker> =
        RentVehiclesFilterUtils.getFilteredFreeObjects(cachedFreeObjects, currentObjectRentFlowType)
            .toListOfFreeMarkers()

    override fun getCachedPersonalObjectsFilteredList(): List<ObjectInfo> =
        RentVehiclesFilterUtils.getFilteredPersonalObjects(cachedPersonalObjects, currentObjectRentFlowType)
            .orEmpty()

    override fun getCachedAnotherPersonalObjectsFilteredList(): List<ObjectInfo> =
        cachedPersonalObjects - getCachedPersonalObjectsFilteredList().toSet()
}
