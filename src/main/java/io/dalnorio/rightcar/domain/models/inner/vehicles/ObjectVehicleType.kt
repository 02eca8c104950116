/*
 * Maps free-form type and subtype strings to the parcelable ObjectVehicleType and
 * ObjectVehicleSubType variants. Matching ignores case and compares against each variant's default
 * name. Null, blank or unknown input falls back to Undefined.
 */
package io.dalnorio.rightcar.domain.models.inner.vehicles

import android.os.Parcelable
import java.util.Locale
import kotlinx.parcelize.Parcelize

/**
 * Each subclass fixes its own ordinal, so a variant built with another name keeps the same
 * ordinal.
 */
sealed class ObjectVehicleType(
    open val name: String,
    val ordinal: Int
) : Parcelable {
    @Parcelize
    data class Scooter(
        override val name: String = "scooter"
    ) : ObjectVehicleType(name = name, ordinal = 0)

    @Parcelize
    data class Car(
        override val name: String = "car"
    ) : ObjectVehicleType(name = name, ordinal = 1)

    @Parcelize
    data class Bicycle(
        override val name: String = "bicycle"
    ) : ObjectVehicleType(name = name, ordinal = 2)

    @Parcelize
    data class Boat(
        override val name: String = "boat"
    ) : ObjectVehicleType(name = name, ordinal = 3)

    @Parcelize
    data class Room(
        override val name: String = "room"
    ) : ObjectVehicleType(name = name, ordinal = 4)

    /**
     * Its empty default name is never matched, because the parser returns Undefined for blank
     * input before matching.
     */
    @Parcelize
    data class Undefined(
        override val name: String = ""
    ) : ObjectVehicleType(name = name, ordinal = 10)
}

/**
 * For example, "Car" lowercases to "car", which equals Car().name, so it yields Car. " car" is not
 * blank but matches nothing, so it yields Undefined.
 */
fun getObjectVehicleType(type: String?): ObjectVehicleType {
    return if (type.isNullOrBlank()) {
        ObjectVehicleType.Undefined()
    } else {
        // Locale.ENGLISH keeps lowercasing the same whatever the device locale is.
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
 * True only for "mechanic" in any case; null, blank, "electric" or any other value give false.
 */
fun isObjectVehicleSubTypeMechanic(subType: String?) =
    getObjectVehicleSubType(subType) is ObjectVehicleSubType.Mechanic
