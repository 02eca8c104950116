/*
 * Maps a vehicle's raw type string to the drawable or string resource ids used by rental screens:
 * a detail icon, the pre-rent finish description, the reserve tariff warning, and the camera
 * preview and result texts. Every method resolves the type through getObjectVehicleType and
 * answers with a when that has no else branch, so adding an ObjectVehicleType case forces each
 * mapping here to be extended. Types without dedicated text get R.string.empty rather than null,
 * so callers always receive an id to resolve.
 */
package io.dalnorio.rightcar.utils.rental.vehicles

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectVehicleType
import io.dalnorio.rightcar.domain.models.inner.vehicles.getObjectVehicleType

object VehicleResourcesUtils {

    /**
     * Room shares the broken-image placeholder with Undefined, so only scooters, bicycles, boats
     * and cars have a dedicated vehicle picture.
     */
    fun getRentalDetailVehicleDrawableRes(type: String?): Int =
        when (val objectType = getObjectVehicleType(type)) {
            is ObjectVehicleType.Scooter -> R.drawable.ic_vehicle_scooter
            is ObjectVehicleType.Bicycle -> R.drawable.ic_vehicle_bicycle
            is ObjectVehicleType.Room -> R.drawable.ic_broken_image_black_48dp
            is ObjectVehicleType.Boat -> R.drawable.ic_vehicle_boat
            is ObjectVehicleType.Car -> R.drawable.ic_vehicle_car
            is ObjectVehicleType.Undefined -> R.drawable.ic_broken_image_black_48dp
        }


    /**
     * Scooter, bicycle and boat have their own descriptions; car, room and unknown types get the
     * empty string resource.
     */
    fun getPreRentKickSharingDescriptionStringRes(type: String?): Int =
        when (val objectType = getObjectVehicleType(type)) {
            is ObjectVehicleType.Scooter -> R.string.bottom_dialog_kick_sharing_pre_rent_finish_description_scooter
            is ObjectVehicleType.Bicycle -> R.string.bottom_dialog_kick_sharing_pre_rent_finish_description_bicycle
            is ObjectVehicleType.Room -> R.string.empty
            is ObjectVehicleType.Boat -> R.string.bottom_dialog_kick_sharing_pre_rent_finish_description_boat
            is ObjectVehicleType.Car -> R.string.empty
            is ObjectVehicleType.Undefined -> R.string.empty
        }

    /**
     * Unlike the other kick-sharing texts in this object, this one also has a car variant; only
     * Room and Undefined fall back to R.string.empty.
     */
    fun getTariffWarningTextRes(type: String?): Int =
        when (val objectType = getObjectVehicleType(type)) {
            is ObjectVehicleType.Scooter -> R.string.bottom_dialog_reserve_tariff_warning_content_scooter
            is ObjectVehicleType.Bicycle -> R.string.bottom_dialog_reserve_tariff_warning_content_bicycle
            is ObjectVehicleType.Room -> R.string.empty
            is ObjectVehicleType.Boat -> R.string.bottom_dialog_reserve_tariff_warning_content_boat
            is ObjectVehicleType.Car -> R.string.bottom_dialog_reserve_tariff_warning_content_car
            is ObjectVehicleType.Undefined -> R.string.empty
        }

    /**
     * Covers the same three types as the result-mode text below (scooter, bicycle and boat), so
     * keep both methods in step when a type gains a camera text.
     */
    fun getKickSharingCameraPreviewStateStringRes(type: String?): Int =
        when (val objectType = getObjectVehicleType(type)) {
            is ObjectVehicleType.Scooter -> R.string.kick_sharing_rent_finish_camera_fragment_preview_mode_text_description_scooter
            is ObjectVehicleType.Bicycle -> R.string.kick_sharing_rent_finish_camera_fragment_preview_mode_text_description_bicycle
            is ObjectVehicleType.Room -> R.string.empty
            is ObjectVehicleType.Boat -> R.string.kick_sharing_rent_finish_camera_fragment_preview_mode_text_description_boat
            is ObjectVehicleType.Car -> R.string.empty
            is ObjectVehicleType.Undefined -> R.string.empty
        }

    /**
     * Branch order differs from the preview method, but the mapping is the same: scooter, bicycle
     * and boat get text, and every other type gets R.string.empty.
     */
    fun getKickSharingCameraResultStateStringRes(type: String?): Int =
        when (val objectType = getObjectVehicleType(type)) {
            is ObjectVehicleType.Scooter -> R.string.kick_sharing_rent_finish_camera_fragment_picture_result_mode_text_description_scooter
            is ObjectVehicleType.Bicycle -> R.string.kick_sharing_rent_finish_camera_fragment_picture_result_mode_text_description_bicycle
            is ObjectVehicleType.Boat -> R.string.kick_sharing_rent_finish_camera_fragment_picture_result_mode_text_description_boat
            is ObjectVehicleType.Room -> R.string.empty
            is ObjectVehicleType.Car -> R.string.empty
            is ObjectVehicleType.Undefined -> R.string.empty
        }

}
