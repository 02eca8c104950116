/*
 * Classifies raw vehicle type strings into kick-sharing or car-sharing flows, builds the tariff
 * details shown before and after a reservation, and reduces a vehicle's charge or fuel to one
 * integer. Both tariff builders follow the same steps. They resolve the type and send scooters,
 * bicycles and boats to the kick-sharing generators of TariffContentUtils and cars to the
 * car-sharing ones. They then pick the packet or per-minute variant, and return null for Room and
 * Undefined. The after-reserve path reads packet mode from the reservation itself, while the
 * before-reserve path reads it from the offered tariffs.
 */
package io.dalnorio.rightcar.utils.rental.vehicles

import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectVehicleType
import io.dalnorio.rightcar.domain.models.inner.vehicles.getObjectVehicleType
import io.dalnorio.rightcar.domain.models.inner.vehicles.isObjectVehicleSubTypeMechanic
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.domain.models.reserve.RentDetails
import io.dalnorio.rightcar.domain.models.tariffs.Tariff
import io.dalnorio.rightcar.domain.models.tariffs.Tariffs
import io.dalnorio.rightcar.utils.adapters.tariffs.full_info.TariffContentUtils
import io.dalnorio.rightcar.utils.adapters.tariffs.full_info.TariffFullInfo
import io.dalnorio.rightcar.utils.rental.RentalFlowConstants
import java.util.Locale

object VehicleUtils {

    /**
     * The type is lowercased with Locale.ENGLISH so that case mapping does not change under device
     * locales such as Turkish. A match therefore succeeds only against lowercase entries in the
     * constant set.
     */
    fun isCurrentTypeKickSharing(type: String?): Boolean =
        RentalFlowConstants.KICK_SHARING_ACTIVITY_VEHICLE_TYPES.contains(type?.lowercase(Locale.ENGLISH))

    /**
     * Uses the same normalisation as the kick-sharing check; a null type stays null and is passed
     * to contains as is.
     */
    fun isCurrentTypeCarSharing(type: String?): Boolean =
        RentalFlowConstants.CAR_SHARING_ACTIVITY_VEHICLE_TYPES.contains(type?.lowercase(Locale.ENGLISH))

    /**
     * Returns null early when the object has no rental or no tariffRentalInfo, before the type is
     * looked at. isSubscriptionActive reaches only the per-minute kick-sharing generator; the
     * packet and car generators do not receive it.
     */
    fun generateTariffFullInfoAfterReserveForShow(
        objectInfo: ObjectInfo,
        isSubscriptionActive: Boolean
    ): TariffFullInfo? {
        val rental: RentDetails = objectInfo.rental ?: return null
        val tariffRentalInfo: Tariff = objectInfo.tariffRentalInfo ?: return null

        return when (val objectType = getObjectVehicleType(objectInfo.type)) {
            is ObjectVehicleType.Scooter -> {
                // Packet mode comes from the reservation's RentDetails here, not from the tariff
                // itself.
                if (rental.isPacketType) {
                    TariffContentUtils.AfterReserve.generateFullTariffInfoForPacketKickSharing(tariffRentalInfo)
                } else {
                    TariffContentUtils.AfterReserve.generateFullTariffInfoForMinutesKickSharing(
                        tariffRentalInfo,
                        isSubscriptionActive
                    )
                }
            }
            is ObjectVehicleType.Bicycle -> {
                if (rental.isPacketType) {
                    TariffContentUtils.AfterReserve.generateFullTariffInfoForPacketKickSharing(tariffRentalInfo)
                } else {
                    TariffContentUtils.AfterReserve.generateFullTariffInfoForMinutesKickSharing(
                        tariffRentalInfo,
                        isSubscriptionActive
                    )
                }
            }
            is ObjectVehicleType.Room -> null
            is ObjectVehicleType.Boat -> {
                if (rental.isPacketType) {
                    TariffContentUtils.AfterReserve.generateFullTariffInfoForPacketKickSharing(tariffRentalInfo)
                } else {
                    TariffContentUtils.AfterReserve.generateFullTariffInfoForMinutesKickSharing(
                        tariffRentalInfo,
                        isSubscriptionActive
                    )
                }
            }
            is ObjectVehicleType.Car -> {
                // Cars use the car-sharing generators, which take no subscription flag.
                if (rental.isPacketType)
                    TariffContentUtils.AfterReserve.generateFullTariffInfoForPacketCarSharing(tariffRentalInfo)
                else TariffContentUtils.AfterReserve.generateFullTariffInfoForMinutesCarSharing(tariffRentalInfo)
            }
            is ObjectVehicleType.Undefined -> null
        }
    }

    /**
     * Mirrors the after-reserve builder but has no early return, since the caller supplies Tariffs
     * directly and packet mode comes from tariffInfo.isPacketType(). Only Room and Undefined yield
     * null.
     */
    fun generateTariffFullInfoBeforeReserveForShow(
        objectInfo: ObjectInfo,
        tariffInfo: Tariffs,
        isSubscriptionActive: Boolean
    ): TariffFullInfo? =
        when (val objectType = getObjectVehicleType(objectInfo.type)) {
            is ObjectVehicleType.Scooter -> {
                if (tariffInfo.isPacketType()) {
                    TariffContentUtils.BeforeReserve.generateFullTariffInfoForPacketKickSharing(tariffInfo)
                } else {
                    TariffContentUtils.BeforeReserve.generateFullTariffInfoForMinutesKickSharing(
                        tariffInfo,
                        isSubscriptionActive
                    )
                }
            }
            is ObjectVehicleType.Bicycle -> {
                if (tariffInfo.isPacketType()) {
                    TariffContentUtils.BeforeReserve.generateFullTariffInfoForPacketKickSharing(tariffInfo)
                } else {
                    TariffContentUtils.BeforeReserve.generateFullTariffInfoForMinutesKickSharing(
                        tariffInfo,
                        isSubscriptionActive
                    )
                }
            }
            is ObjectVehicleType.Room -> null
            is ObjectVehicleType.Boat -> {
                if (tariffInfo.isPacketType()) {
                    TariffContentUtils.BeforeReserve.generateFullTariffInfoForPacketKickSharing(tariffInfo)
                } else {
                    TariffContentUtils.BeforeReserve.generateFullTariffInfoForMinutesKickSharing(
                        tariffInfo,
                        isSubscriptionActive
                    )
                }
            }
            is ObjectVehicleType.Car -> {
                if (tariffInfo.isPacketType())
                    TariffContentUtils.BeforeReserve.generateFullTariffInfoForPacketCarSharing(tariffInfo)
                else TariffContentUtils.BeforeReserve.generateFullTariffInfoForMinutesCarSharing(tariffInfo)
            }
            is ObjectVehicleType.Undefined -> null
        }

    /**
     * Returns a battery percent for non-car types and a scaled fuel number for cars. fuel is
     * ignored for non-car types and batteryPercentValue is ignored for cars. For cars the first
     * regex match is scaled by 1000 and truncated: "12,5" becomes 12.5, then 12500, and "7" gives
     * 7000. A blank fuel, or a match that does not parse as a number, gives 0.
     */
    fun getUniversalEnergyValue(
        type: String?,
        subType: String?,
        fuel: String,
        batteryPercentValue: Int?
    ): Int =
        when (val objectType = getObjectVehicleType(type)) {
            is ObjectVehicleType.Scooter -> {
                // A subtype that counts as mechanic reports 0 even when a battery value is given;
                // a null battery also gives 0.
                if (!isObjectVehicleSubTypeMechanic(subType)) batteryPercentValue ?: 0 else 0
            }
            is ObjectVehicleType.Bicycle -> {
                if (!isObjectVehicleSubTypeMechanic(subType)) batteryPercentValue ?: 0 else 0
            }
            is ObjectVehicleType.Room -> {
                if (!isObjectVehicleSubTypeMechanic(subType)) batteryPercentValue ?: 0 else 0
            }
            is ObjectVehicleType.Boat -> {
                if (!isObjectVehicleSubTypeMechanic(subType)) batteryPercentValue ?: 0 else 0
            }
            is ObjectVehicleType.Car -> {
                // leading number of the fuel text, comma or dot as decimal separator
                if (fuel.isBlank()) 0 else (Regex("[0-9]*[.|,]*[0-9]*").find(fuel)?.value
                    ?.replace(',', '.')?.toDoubleOrNull()
                    ?.let { it * 1000 })?.toInt()
                    ?: 0
            }
            is ObjectVehicleType.Undefined -> 0
        }
}
