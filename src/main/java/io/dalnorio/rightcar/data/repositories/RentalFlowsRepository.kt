/*
 * Declares how available rent flows are derived from vehicles, stored, and read back, either once
 * through a suspend call or continuously as a Flow.
 */
package io.dalnorio.rightcar.data.repositories

import io.dalnorio.rightcar.domain.models.VehicleInfo
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType

import kotlinx.coroutines.flow.Flow

interface RentalFlowsRepository {

    suspend fun generateRentFlowsByVehicles(vehicles: List<VehicleInfo>)

    /**
     * Saves the list of [ObjectRentFlowType] to DataStore
     */
    suspend fun saveAvailableFlowsToDataStore(availableFlows: List<ObjectRentFlowType>)

    suspend fun getAvailableFlows(): List<ObjectRentFlowType>

    fun getAvailableFlowsAsFlow(): Flow<List<ObjectRentFlowType>>

}
