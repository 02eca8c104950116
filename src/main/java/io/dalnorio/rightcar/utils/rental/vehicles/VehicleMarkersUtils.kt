/*
 * Picks the map marker drawable for a vehicle from its raw type string, subtype, battery level,
 * selection state and map zoom. The single method first resolves the type and the subtype flag,
 * then branches on selection. Selected markers ignore zoom, while unselected scooters, bicycles
 * and boats switch to a compact at-distance icon below zoom 14. In the scooter and bicycle
 * branches the subtype check outranks battery level, and any battery value other than Full, Middle
 * or Low, including null, falls through to the default marker.
 */
package io.dalnorio.rightcar.utils.rental.vehicles

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectVehicleType
import io.dalnorio.rightcar.domain.models.inner.vehicles.getObjectVehicleType
import io.dalnorio.rightcar.domain.models.inner.vehicles.isObjectVehicleSubTypeMechanic
import io.dalnorio.rightcar.domain.models.objects.utils.ObjectBatteryLevel

object VehicleMarkersUtils {

    /**
     * Returns a drawable resource id, never null. Room and Car markers depend only on selection,
     * and Undefined gets ic_marker_default in both branches. Example: an unselected scooter with a
     * Full battery gets ic_marker_scooter_at_distance at zoom 13.5 and ic_marker_scooter_full at
     * zoom 14, because the bound is inclusive.
     */
    fun getMarkerByVehicleDrawableRes(
        type: String?,
        subType: String?,
        batteryLevel: ObjectBatteryLevel?,
        isSelected: Boolean,
        zoomMap: Float
    ): Int {
        val objectType = getObjectVehicleType(type)
        val isBicycleMechanic = isObjectVehicleSubTypeMechanic(subType)

        // Each flag is a plain equality test, so a null batteryLevel leaves all three false.
        val isBatteryFull = batteryLevel == ObjectBatteryLevel.Full
        val isBatteryMiddle = batteryLevel == ObjectBatteryLevel.Middle
        val isBatteryLow = batteryLevel == ObjectBatteryLevel.Low

        // Selected markers have no zoom check, so a selected vehicle keeps its detailed icon at
        // every zoom level.
        return if (isSelected) {
            when (objectType) {
                is ObjectVehicleType.Scooter -> {
                    when {
                        // This case is checked first, so a subtype that counts as mechanic gets
                        // the muscle marker whatever battery level is passed.
                        isBicycleMechanic -> R.drawable.ic_marker_scooter_muscle_selected
                        isBatteryFull -> R.drawable.ic_marker_scooter_full_selected
                        isBatteryMiddle -> R.drawable.ic_marker_scooter_middle_selected
                        isBatteryLow -> R.drawable.ic_marker_scooter_low_selected
                        else -> R.drawable.ic_marker_default
                    }
                }
                is ObjectVehicleType.Bicycle -> {
                    when {
                        isBicycleMechanic -> R.drawable.ic_marker_bicycle_muscle_selected
                        isBatteryFull -> R.drawable.ic_marker_bicycle_full_selected
                        isBatteryMiddle -> R.drawable.ic_marker_bicycle_middle_selected
                        isBatteryLow -> R.drawable.ic_marker_bicycle_low_selected
                        else -> R.drawable.ic_marker_default
                    }
                }
                is ObjectVehicleType.Room -> R.drawable.ic_marker_room_muscle_selected
                is ObjectVehicleType.Boat -> R.drawable.ic_marker_boat_muscle_selected
                is ObjectVehicleType.Car -> R.drawable.ic_marker_car_selected
                is ObjectVehicleType.Undefined -> R.drawable.ic_marker_default
            }
        } else {
            when (objectType) {
                is ObjectVehicleType.Scooter -> {
                    // Below zoom 14 the subtype and battery flags are not consulted at all; only
                    // the at-distance icon is returned.
                    if (zoomMap >= 14f) when {
                        isBicycleMechanic -> R.drawable.ic_marker_scooter_muscle
                        isBatteryFull -> R.drawable.ic_marker_scooter_full
                        isBatteryMiddle -> R.drawable.ic_marker_scooter_middle
                        isBatteryLow -> R.drawable.ic_marker_scooter_low
                        else -> R.drawable.ic_marker_default
                    } else R.drawable.ic_marker_scooter_at_distance
                }
                is ObjectVehicleType.Bicycle -> {
                    if (zoomMap >= 14f) when {
                        isBicycleMechanic -> R.drawable.ic_marker_bicycle_muscle
                        isBatteryFull -> R.drawable.ic_marker_bicycle_full
                        isBatteryMiddle -> R.drawable.ic_marker_bicycle_middle
                        isBatteryLow -> R.drawable.ic_marker_bicycle_low
                        else -> R.drawable.ic_marker_default
                    } else R.drawable.ic_marker_bicycle_at_distance
                }
                is ObjectVehicleType.Room -> R.drawable.ic_marker_room_muscle
                is ObjectVehicleType.Boat -> {
                    if (zoomMap >= 14f)
                        R.drawable.ic_marker_boat_muscle
                        else R.drawable.ic_marker_boat_at_distance
                }
                is ObjectVehicleType.Car -> R.drawable.ic_marker_car
                is ObjectVehicleType.Undefined -> R.drawable.ic_marker_default
            }
        }
    }
}
