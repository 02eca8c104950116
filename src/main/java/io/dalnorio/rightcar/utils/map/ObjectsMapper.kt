/*
 * Converts between the free-object, owned-object, station and booking models, and turns lists of
 * free objects into map markers. ObjectsFreeCoords is the shared form, and its string coordinates
 * feed toListOfFreeMarkers. That function groups objects by approximate coordinates and emits a
 * single marker for a lone object and a cluster for several objects sharing one key.
 * generateFreeMarkersListFromBookingObjects chains the booking conversion with that grouping.
 */
package io.dalnorio.rightcar.utils.map

import io.dalnorio.rightcar.domain.models.booking.inner.BookingObjectInnerData
import io.dalnorio.rightcar.domain.models.inner.map.FreeMarker
import io.dalnorio.rightcar.domain.models.inner.map.getApproximateCoordinates
import io.dalnorio.rightcar.domain.models.objects.free.ObjectsFreeCoords
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.domain.models.objects.station.StationObjectInfo
import io.dalnorio.rightcar.extensions.map.LatLngNew

object ObjectsMapper {

    /**
     * A null or unparsable id or coordinate becomes 0, so bad input maps to id 0 at 0.0, 0.0
     * instead of failing. There is no model, so rentalType is always null here.
     */
    fun ObjectsFreeCoords.toObjectInfo(): ObjectInfo {
        return ObjectInfo(
            id = this.id?.toLongOrNull() ?: 0L,
            number = this.number,
            lat = this.lat?.toDoubleOrNull() ?: 0.0,
            lon = this.lon?.toDoubleOrNull() ?: 0.0,
            type = this.type,
            battery = this.battery,
            energy = this.energy,
            description = null
        )
    }

    /**
     * Numbers become strings through toString, so id 5 and lat 55.7 give "5" and "55.7"; subType
     * and imageLink are null when there is no model.
     */
    fun ObjectInfo.toObjectsFreeCoords(): ObjectsFreeCoords {
        return ObjectsFreeCoords(
            id = this.id.toString(),
            lat = this.lat.toString(),
            lon = this.lon.toString(),
            type = this.type,
            subType = this.model?.getSubType(),
            number = this.number,
            imageLink = this.model?.imageLink,
            battery = this.battery,
            energy = this.energy
        )
    }

    /**
     * Station fields pass through unchanged; battery is always null, and name comes from the
     * model.
     */
    fun StationObjectInfo.toObjectsFreeCoords(): ObjectsFreeCoords {
        return ObjectsFreeCoords(
            id = this.id,
            lat = this.lat,
            lon = this.lon,
            type = this.type,
            subType = this.model?.getSubType(),
            number = this.number,
            name = this.model?.getName(),
            imageLink = this.model?.imageLink,
            battery = null,
            parameters = this.getParameters(),
            energy = this.energy
        )
    }

    /**
     * An id that is null or not a number gives marker id 0, so several such objects end up with
     * the same id.
     */
    fun ObjectsFreeCoords.toFreeObjectsMarker(): FreeMarker.FreeObjectsMarker {
        return FreeMarker.FreeObjectsMarker(this.id?.toLongOrNull() ?: 0L, this.getLocation(), this.isSelected, this)
    }

    /**
     * A null position leaves lat and lon null, so the object has no location.
     */
    fun BookingObjectInnerData.toObjectFreeCoords() : ObjectsFreeCoords {
        return ObjectsFreeCoords(
            id = this.id,
            lat = this.getNullablePosition()?.latitude?.toString(),
            lon = this.getNullablePosition()?.longitude?.toString(),
            type = this.type,
            subType = this.subType,
            number = this.number,
            imageLink = this.imgLink,
            name = this.name,
            isSelected = this.isSelected()
        )
    }

    fun List<ObjectsFreeCoords>?.toListOfFreeMarkers(): List<FreeMarker> {
        if (this.isNullOrEmpty()) return emptyList()

        // A single object skips grouping and becomes a plain marker.
        if (this != null && this.size == 1) {
            return listOf(this.first().toFreeObjectsMarker())
        }

        //clustering
        val resultList = mutableListOf<FreeMarker>()
        // cluster ids are counted over clusters only
        var clusterId = 0L

        // Objects whose coordinates reduce to the same approximate key share a group. E.g. three
        // objects on one key and one elsewhere give a cluster with id 0 holding three objects,
        // plus one single marker; the next cluster gets id 1. A cluster is placed at the
        // approximate key rather than at any object's own coordinates.
        this
            .groupBy { getApproximateCoordinates(it.lat, it.lon) }
            .entries
            .map { entry ->
                if (entry.value.size == 1) {
                    //single marker
                    resultList.add(entry.value.first().toFreeObjectsMarker())
                }
                else {
                    //cluster
                    resultList.add(
                        FreeMarker.FreeObjectsCluster(
                            id = clusterId++,
                            position = LatLngNew(entry.key.latitude, entry.key.longitude),
                            objectsList = entry.value
                            )
                    )
                }
            }

        // Marker order follows groupBy, which keeps the keys in the order they were first seen.
        return resultList
    }

    fun generateFreeMarkersListFromBookingObjects(bookingObjects: List<BookingObjectInnerData>) : List<FreeMarker> {
        val list = bookingObjects.map { it.toObjectFreeCoords() }
        return list.toListOfFreeMarkers()
    }

}
