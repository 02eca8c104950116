/*
 * Closed, parcelable set of vehicle subtypes whose default subType strings are the values the
 * subtype parser matches against.
 */
package io.dalnorio.rightcar.domain.models.inner.vehicles

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ObjectVehicleSubType(
    open val subType: String?
) : Parcelable {
    @Parcelize
    data class Electric(
        override val subType: String = "electric"
    ) : ObjectVehicleSubType(subType = subType)

    @Parcelize
    data class Mechanic(
        override val subType: String = "mechanic"
    ) : ObjectVehicleSubType(subType = subType)

    /**
     * Undefined is the only variant whose subType can be null.
     */
    @Parcelize
    data class Undefined(
        override val subType: String? = null
    ) : ObjectVehicleSubType(subType = subType)
}
