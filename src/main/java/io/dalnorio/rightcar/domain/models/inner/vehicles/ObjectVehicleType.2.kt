package io.dalnorio.rightcar.domain.models.inner.vehicles

import java.util.Locale

/**
 * Null or blank input gives Undefined, as does any text matching no variant's name.
 */
fun getObjectVehicleType(type: String?): ObjectVehicleType {
    return if (type.isNullOrBlank()) {
        ObjectVehicleType.Undefined()
    } else {
        // Lowercasing with a fixed locale keeps matching the same on every device locale; a
        // variant matches only if its name has no uppercase letters.
        when (type.lowercase(Locale.ENGLISH)) {
            ObjectVehicleType.Scooter().name -> ObjectVehicleType.Scooter()
            ObjectVehicleType.Car().name -> ObjectVehicleType.Car()
            ObjectVehicleType.Bicycle().name -> ObjectVehicleType.Bicycle()
            ObjectVehicleType.Boat().name -> ObjectVehicleType.Boat()
            ObjectVehicleType.Room().name -> ObjectVehicleType.Room()
            else -> ObjectVehicleType.Undefined()
        }
    }
}

private fun getObjectVehicleSubType(type: String?): ObjectVehicleSubType {
    return if (type.isNullOrBlank()) {
        ObjectVehicleSubType.Undefined()
    } else {
        when (type.lowercase(Locale.ENGLISH)) {
            ObjectVehicleSubType.Electric().subType -> ObjectVehicleSubType.Electric()
            ObjectVehicleSubType.Mechanic().subType -> ObjectVehicleSubType.Mechanic()
            else -> ObjectVehicleSubType.Undefined()
        }
    }
}

/**
 * False for null, blank or unrecognised input.
 */
fun isObjectVehicleSubTypeMechanic(subType: String?) =
    getObjectVehicleSubType(subType) is ObjectVehicleSubType.Mechanic
