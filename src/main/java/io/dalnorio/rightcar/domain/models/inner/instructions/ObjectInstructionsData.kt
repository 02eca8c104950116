/*
 * Holds the parcelable inputs for choosing rent instructions. The constructor is private, so the
 * two companion factories are the only way to build an instance. The sharing factory keeps the
 * vehicle and lock details and leaves the booking flag false. The booking factory blanks those
 * details and sets the flag.
 */
package io.dalnorio.rightcar.domain.models.inner.instructions

import android.os.Parcelable
import io.dalnorio.rightcar.domain.models.inner.lockType.LockTypeEnum
import io.dalnorio.rightcar.domain.models.inner.lockType.getLockTypeEnum
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectVehicleType
import io.dalnorio.rightcar.domain.models.inner.vehicles.getObjectVehicleType
import kotlinx.parcelize.Parcelize

@Parcelize
class ObjectInstructionsData private constructor(
    private val objectType: String,
    private val objectLockType: String?,
    private val rentalState: String,
    val lockCode: String? = null,
    private val isBooking: Boolean = false
) : Parcelable {

    companion object {
        fun getInstanceForSharing(
            objectType: String,
            objectLockType: String?,
            rentalState: String,
            lockCode: String?
        ): ObjectInstructionsData {
            return ObjectInstructionsData(objectType, objectLockType, rentalState, lockCode, false)
        }

        fun getInstanceForBooking(rentalState: String): ObjectInstructionsData {
            // A booking carries no object or lock details, so it passes an empty object type and a
            // null lock type.
            return ObjectInstructionsData("", null, rentalState, null, true)
        }
    }

    fun getLockTypeEnumValue(): LockTypeEnum {
        return getLockTypeEnum(objectLockType)
    }

    fun getObjectVehicleType(): ObjectVehicleType {
        return getObjectVehicleType(objectType)
    }

    fun isInstructionsForStartRent(): Boolean {
        return rentalState == "reserved"
    }

    fun isInstructionsForFinishRent(): Boolean {
        // Matching is exact: "taken" and "park" finish a rent and "reserved" starts one. Any other
        // state matches neither check.
        return rentalState == "taken" || rentalState == "park"
    }

    fun isBookingActive(): Boolean {
        return isBooking
    }
}
