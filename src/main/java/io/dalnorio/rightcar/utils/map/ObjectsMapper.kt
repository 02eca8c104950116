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
     * instead of failing. rentalType is always empty here.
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
            rentalType = ""
        )
    }

    fun ObjectInfo.toObjectsFreeCoords(): ObjectsFreeCoords {
        return ObjectsFreeCoords(
            id = this.id.toString(),
            lat = this.lat.toString(),
            lon = this.lon.toString(),
            type = this.type,
            subType = this.model?.subType,
            number = this.number,
            imgLink = this.model?.imageLink,
            battery = this.battery,
            energy = this.energy
        )
    }

    /**
     * Station objects never carry a battery value.
     */
    fun StationObjectInfo.toObjectsFreeCoords(): ObjectsFreeCoords {
        return ObjectsFreeCoords(
            id = this.id,
            lat = this.lat,
            lon = this.lon,
            type = this.type,
            subType = this.model?.subType,
            number = this.number,
            name = this.model?.name,
            imgLink = this.model?.imageLink,
            battery = null,
            parameters = this.parameters,
            energy = this.energy
        )
    }

    /**
     * Every non-numeric id becomes marker id 0, so such markers share that id.
     */
    fun ObjectsFreeCoords.toFreeObjectsMarker(): FreeMarker.FreeObjectsMarker {
        return FreeMarker.FreeObjectsMarker(this.id?.toLongOrNull() ?: 0L, this.location, this.isSelected, this)
    }

    /**
     * A null position gives the string "null" for lat and lon, because toString is called on a
     * nullable Double.
     */
    fun BookingObjectInnerData.toObjectFreeCoords() : ObjectsFreeCoords {
        return ObjectsFreeCoords(
            id = this.id,
            lat = this.position?.latitude.toString(),
            lon = this.position?.longitude.toString(),
            type = this.type,
            subType = this.subType,
            number = this.number,
            imgLink = this.imgLink,
            name = this.name,
            title = this.name,
            isSelected = this.isSelected
        )
    }

    fun List<ObjectsFreeCoords>?.toListOfFreeMarkers(): List<FreeMarker> {
        if (this.isNullOrEmpty()) return emptyList()

        // A single object is never clustered, whatever its coordinates.
        if (this != null && this.size == 1) {
            return listOf(this.first().toFreeObjectsMarker())
        }

        //clustering
        val resultList = mutableListOf<FreeMarker>()
        // cluster ids are counted over clusters only
        var clusterId = 0L

        // Objects with equal getApproximateCoordinates keys form one group. Output follows the
        // order in which each key first appears. A group of one stays a plain marker, and a larger
        // group becomes a cluster at the key's position. For example, groups of sizes 1, 3 and 2
        // give one marker, then cluster 0, then cluster 1.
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
                            location = LatLngNew(entry.key.latitude, entry.key.longitude),
                            markersList = entry.value
                            )
                    )
                }
            }

        return resultList
    }

    fun generateFreeMarkersListFromBookingObjects(bookingObjects: List<BookingObjectInnerData>) : List<FreeMarker> {
        val list = bookingObjects.map { it.toObjectFreeCoords() }
        return list.toListOfFreeMarkers()
    }

}
