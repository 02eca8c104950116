/*
 * Bundles what the map needs for one selected object: id, coordinates, optional free-coordinates
 * data and route, geofences defaulting to an empty list, and a flag that draws the marker unless
 * set false.
 */
package io.dalnorio.rightcar.domain.models.inner

import io.dalnorio.rightcar.domain.models.geofence.GeofenceItem
import io.dalnorio.rightcar.domain.models.google.GoogleDirectionRoute
import io.dalnorio.rightcar.domain.models.objects.free.ObjectsFreeCoords
import io.dalnorio.rightcar.extensions.map.LatLngNew

data class SelectedObjectForMap(
        val objectId: String,
        val objectCoordinates: LatLngNew,
        val objectsFreeCoords: ObjectsFreeCoords? = null,
        val objectDirectionRoute: GoogleDirectionRoute? = null,
        val objectGeofences: List<GeofenceItem> = emptyList(),
        val isNeedDrawMarker: Boolean = true
)
