/*
 * Keeps the list of rent flow types derived from vehicles and persists it as a string in
 * UserPreferences. generateRentFlowsByVehicles merges the flows found on the vehicles with the
 * current list and saves the result. Saving updates both an in-memory copy and the preference.
 * getAvailableFlows serves that copy and loads it from preferences only once, whereas
 * getAvailableFlowsAsFlow always maps the preference stream. As a singleton, the class shares the
 * cached list with every caller.
 */
package io.dalnorio.rightcar.data.repositories

import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferences
import io.dalnorio.rightcar.domain.models.VehicleInfo
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

import timber.log.Timber

@Singleton
class RentalFlowsRepositoryImpl @Inject constructor(
    private val userPreferences: UserPreferences,
) : RentalFlowsRepository {

    /**
     * Null until the first save or load. After that, getAvailableFlows does not read preferences
     * again in this instance.
     */
    private var lastAvailableFlows: List<ObjectRentFlowType>? = null

    init {
        Timber.e("RentalFlowsRepositoryImpl init")
    }

    override suspend fun generateRentFlowsByVehicles(vehicles: List<VehicleInfo>) {
        // An empty vehicle list skips the merge and saves an empty list, which clears any flows
        // stored earlier.
        val listFromVehicles = if (vehicles.isEmpty()) emptyList()
        else unionServerAndLocalFlows(
            ObjectRentFlowType.getObjectRentTypesFromVehicles(vehicles, true),
            getAvailableFlows()
        )
        saveAvailableFlowsToDataStore(listFromVehicles)
    }

    override suspend fun saveAvailableFlowsToDataStore(availableFlows: List<ObjectRentFlowType>) {
        lastAvailableFlows = availableFlows
        userPreferences.saveAvailableFlows(ObjectRentFlowType.rentFlowsToString(availableFlows))
    }

    override suspend fun getAvailableFlows(): List<ObjectRentFlowType> {
        // A cached empty list also returns here, because only null triggers a read.
        lastAvailableFlows?.let { return it }

        val availableFlows =
            ObjectRentFlowType.fromStringToRentFlows(userPreferences.availableFlowsAsString.first())
        lastAvailableFlows = availableFlows
        return availableFlows
    }

    /**
     * Reads preferences directly, bypassing the cache, and parses every emitted string again.
     */
    override fun getAvailableFlowsAsFlow(): Flow<List<ObjectRentFlowType>> =
        userPreferences.availableFlowsAsString.map { item -> ObjectRentFlowType.fromStringToRentFlows(item) }

    // Keeps the local order of flows still offered by the server, then appends new server flows
    private fun unionServerAndLocalFlows(
        serverFlows: List<ObjectRentFlowType>,
        localFlows: List<ObjectRentFlowType>
    ): List<ObjectRentFlowType> {
        // Equal sets return the local list unchanged, keeping its order and any duplicates.
        if (serverFlows.toSet() == localFlows.toSet()) return localFlows
        val localFlowsInServerCount = localFlows.filter { serverFlows.toSet().contains(it) }
        // Checked against the kept local flows, which contain every shared flow. For example,
        // server [A,B,C] and local [C,A,D] keep [C,A], append [B], and return [C,A,B].
        val serverFlowsNotInLocalCount = serverFlows.filter { localFlowsInServerCount.contains(it) == false }
        return localFlowsInServerCount + serverFlowsNotInLocalCount
    }

    companion object

}
