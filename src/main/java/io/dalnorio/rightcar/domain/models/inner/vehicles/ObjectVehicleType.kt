package io.dalnorio.rightcar.domain.models.inner.vehicles

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Each subclass fixes its own ordinal, so a parcel carries only name and ordinal comes back from
 * the class; a non-default name keeps the same ordinal.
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
     * Ordinal 10 skips 5 to 9.
     */
    @Parcelize
    data class Undefined(
        override val name: String = ""
    ) : ObjectVehicleType(name = name, ordinal = 10)
}
