/*
 * Builds the vehicle-type buttons for the map from the rent flow types found in the user's
 * vehicles, and marks the type this manager was created for as selected.
 * updateAvailableVehicleTypes has to run first to fill the stored types.
 * handleMapVehicleTypesButtons then posts the button list through LiveData with postValue, so it
 * can be called off the main thread.
 */
package io.dalnorio.rightcar.utils.managers

import androidx.lifecycle.MutableLiveData
import io.dalnorio.rightcar.domain.models.VehicleInfo
import io.dalnorio.rightcar.domain.models.inner.profile.MapObjectRentFlowTypeInfo
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo

class VehicleTypeChangeManager(
    private val objectRentFlowType: ObjectRentFlowType
) {

    private val _mapRentFlowTypes = MutableLiveData<List<MapObjectRentFlowTypeInfo>>()
    val mapRentFlowTypes: MutableLiveData<List<MapObjectRentFlowTypeInfo>>
        get() = _mapRentFlowTypes

    private var availableVehicleTypes = emptyList<ObjectRentFlowType>()

    fun updateAvailableVehicleTypes(vehicleTypes: List<VehicleInfo>?) {
        // A null or empty list keeps the types stored earlier instead of clearing them.
        if (vehicleTypes.isNullOrEmpty().not()) {
            availableVehicleTypes = ObjectRentFlowType.getObjectRentTypesFromVehicles(vehicleTypes!!)
        }
    }

    fun handleMapVehicleTypesButtons(anotherVehicleTypeObjects: List<ObjectInfo>?) {
        // With zero or one type there is nothing to switch between, so an empty list hides the
        // buttons.
        if (availableVehicleTypes.isNullOrEmpty() || availableVehicleTypes.size == 1) {
            _mapRentFlowTypes.postValue(emptyList())
        }
        else {
            val list = mutableListOf<MapObjectRentFlowTypeInfo>()

            val carsharingObjects = anotherVehicleTypeObjects?.filter {
                ObjectRentFlowType.CarSharing().isModelSupported(it.type.orEmpty(), it.rentalType.orEmpty())
            }
            val kicksharingObjects = anotherVehicleTypeObjects?.filter {
                ObjectRentFlowType.KickSharing().isModelSupported(it.type.orEmpty(), it.rentalType.orEmpty())
            }

            availableVehicleTypes.forEach { vehicleType ->
                val isSelected = vehicleType == objectRentFlowType
                // areOthersVisible is true only for an unselected car or kick sharing type when
                // objects of that kind exist; e.g. selected KickSharing plus two carsharing
                // objects gives CarSharing true and KickSharing false.
                val areOthersVisible = if (vehicleType is ObjectRentFlowType.CarSharing) {
                    !isSelected && carsharingObjects.isNullOrEmpty().not()
                }
                else {
                    !isSelected && vehicleType is ObjectRentFlowType.KickSharing && kicksharingObjects.isNullOrEmpty().not()
                }

                list.add(MapObjectRentFlowTypeInfo(vehicleType, areOthersVisible, isSelected))
            }
            _mapRentFlowTypes.postValue(list)
        }
    }
}
