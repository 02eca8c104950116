package io.dalnorio.rightcar.utils.rental

import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectVehicleType

/**
 * Vehicle types (server names, lower case) by the main screen that rents them.
 */
object RentalFlowConstants {

    val KICK_SHARING_ACTIVITY_VEHICLE_TYPES = listOf(
        ObjectVehicleType.Scooter().name,
        ObjectVehicleType.Bicycle().name,
        ObjectVehicleType.Boat().name
    )

    val CAR_SHARING_ACTIVITY_VEHICLE_TYPES = listOf(
        ObjectVehicleType.Car().name
    )

    /**
     * Every type the app can show: the sharing ones and rooms, which are only booked.
     */
    val supportedTypes =
        KICK_SHARING_ACTIVITY_VEHICLE_TYPES + CAR_SHARING_ACTIVITY_VEHICLE_TYPES + ObjectVehicleType.Room().name
}
