package io.dalnorio.rightcar.utils

import io.dalnorio.rightcar.domain.models.VehicleInfo
import io.dalnorio.rightcar.domain.models.inner.vehicles.getObjectVehicleType

/**
 * Shared orderings.
 */
object Comparators {

    /**
     * Orders vehicles by the ordinal of their ObjectVehicleType: scooter, car, bicycle, boat,
     * room, then unknown types. The sort is stable, so equal types keep their order.
     */
    val vehicleTypeComparator: Comparator<VehicleInfo> =
        compareBy { getObjectVehicleType(it.vehicleType).ordinal }
}
