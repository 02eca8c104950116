/*
 * Turns card display data from three object sources into one shape. The companion extensions copy
 * each source's name, image link and parameter list. The name and link stay nullable internally
 * and are read through accessors that return empty strings, so callers never see null. The
 * parameter list is made non-null when the object is built.
 */
package io.dalnorio.rightcar.domain.models.inner

import io.dalnorio.rightcar.domain.models.booking.inner.BookingObjectInnerData
import io.dalnorio.rightcar.domain.models.objects.free.ObjectsFreeCoords
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.domain.models.objects.utils.ObjectCardParameterData

data class ObjectCardViewData(
    private val modelName: String?,
    private val serverImageLink: String?,
    val parameters: List<ObjectCardParameterData>
) {
    fun getModelName(): String = modelName.orEmpty()

    val imageLink: String
        get() = serverImageLink.orEmpty()

    /**
     * A fixed sample list that is rebuilt on every read and ignores the constructor values. Each
     * entry is a key, a value and a unit, with an empty unit where none applies.
     */
    val testParameters: List<ObjectCardParameterData>
        get() = listOf(
            ObjectCardParameterData("number", "123123", ""),
            ObjectCardParameterData("fuel_litters", "13", "l"),
            ObjectCardParameterData("fuel_percent", "31", "%"),
            ObjectCardParameterData("fuel_distance", "45min 25sec", ""),
            ObjectCardParameterData("battery_percent", "90", "%"),
            ObjectCardParameterData("battery_distance", "12", "km"),
            ObjectCardParameterData("battery_time", "90sec", ""),
            ObjectCardParameterData("capacity", "13", ""),
            ObjectCardParameterData("captain", "1", "")
        )

    /**
     * Callers must import these extensions through ObjectCardViewData.Companion or call them
     * inside its scope.
     */
    companion object {
        // When model is null, modelName is null and getModelName returns an empty string.
        fun ObjectInfo.getObjectCardViewData(): ObjectCardViewData = ObjectCardViewData(
            modelName = model?.getName(),
            serverImageLink = modelImageLink,
            parameters = objectCardParameters.orEmpty()
        )

        // Unlike the other two sources, this one gets its parameters from a function call, and a
        // null result becomes an empty list.
        fun ObjectsFreeCoords.getObjectCardViewData(): ObjectCardViewData = ObjectCardViewData(
            modelName = name,
            serverImageLink = imageLink,
            parameters = getObjectCardParameters().orEmpty()
        )

        fun BookingObjectInnerData.getObjectCardViewData(): ObjectCardViewData = ObjectCardViewData(
            modelName = name,
            serverImageLink = imgLink,
            parameters = objectCardParameters.orEmpty()
        )
    }
}
