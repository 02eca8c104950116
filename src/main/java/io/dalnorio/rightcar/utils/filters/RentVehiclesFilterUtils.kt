/*
 * Narrows free objects, personal objects and company model lists to those the given
 * ObjectRentFlowType accepts. Each check passes a type and a rental type to isModelSupported.
 */
package io.dalnorio.rightcar.utils.filters

import io.dalnorio.rightcar.domain.models.filters.CompanyInfo
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType
import io.dalnorio.rightcar.domain.models.objects.free.ObjectsFreeCoords
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo

object RentVehiclesFilterUtils {

    /**
     * Returns null for a null list. A missing type or rental type is passed on as an empty string.
     */
    fun getFilteredFreeObjects(
        objectsList: List<ObjectsFreeCoords>?,
        objectRentFlowType: ObjectRentFlowType
    ) = objectsList?.filter { objectCoords ->
        val type = objectCoords.type.orEmpty()
        val rentalType = objectCoords.getRentalType().orEmpty()
        objectRentFlowType.isModelSupported(type, rentalType)

    }

    fun getFilteredPersonalObjects(
        objectsList: List<ObjectInfo>?,
        objectRentFlowType: ObjectRentFlowType
    ) = objectsList?.filter { object_ ->
        val type = object_.type.orEmpty()
        val rentalType = object_.rentalType.orEmpty()
        objectRentFlowType.isModelSupported(type, rentalType)

    }

    fun getFilteredCompaniesList(
        companiesList: List<CompanyInfo>?,
        objectRentFlowType: ObjectRentFlowType
    ): List<CompanyInfo>? {
        // A null or empty input is returned unchanged rather than as a new list.
        if (companiesList.isNullOrEmpty()) return companiesList

        val list = mutableListOf<CompanyInfo>()

        companiesList.forEach { company ->
            val modelsList = company.models?.filter { model ->
                objectRentFlowType.isModelSupported(model.getType(), model.getRentalType())
            }
            // Companies left with no supported models are dropped. The rest are copies with their
            // models narrowed, so the input companies are left unchanged.
            if (!modelsList.isNullOrEmpty()) list.add(
                company.copy(models = modelsList)
            )
        }

        return list
    }

}
