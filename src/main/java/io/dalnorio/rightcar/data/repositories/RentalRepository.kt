package io.dalnorio.rightcar.data.repositories

import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.filters.CompaniesResponse
import io.dalnorio.rightcar.domain.models.filters.CompanyInfo
import io.dalnorio.rightcar.domain.models.geofence.Geofence
import io.dalnorio.rightcar.domain.models.inner.map.FreeMarker
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType
import io.dalnorio.rightcar.domain.models.objects.free.ObjectsFreeMarkersData
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.domain.models.objects.my.ObjectsMyInfoData

/**
 * Objects for the sharing map screens: free objects, the user's own objects, geofences and the
 * companies of the model filter. The last loaded lists are cached and read back filtered by the
 * rent flow the current screen serves.
 */
interface RentalRepository {

    /**
     * Loads the free objects under the saved company and model filters of the current flow; the
     * result holds the map markers of those supported by it.
     */
    suspend fun loadFreeObjects(): NetworkResultNew<ObjectsFreeMarkersData>

    suspend fun loadPersonalObjects(): NetworkResultNew<ObjectsMyInfoData>

    suspend fun loadGeofences(): NetworkResultNew<Geofence>

    /**
     * With isFilterByCurrentFlow, the result and the cache keep only the models of the current
     * flow, and only companies left with a model.
     */
    suspend fun loadCompanies(isFilterByCurrentFlow: Boolean = false): NetworkResultNew<CompaniesResponse>

    /**
     * Null until companies have been loaded.
     */
    fun getFilteredCompaniesData(): List<CompanyInfo>?

    fun getCachedFreeObjectsFilteredList(): List<FreeMarker>

    fun getCachedPersonalObjectsFilteredList(): List<ObjectInfo>

    /**
     * The user's objects that belong to other flows than the current one.
     */
    fun getCachedAnotherPersonalObjectsFilteredList(): List<ObjectInfo>

    fun updateCurrentObjectRentFlowType(objectRentFlowType: ObjectRentFlowType)
}
