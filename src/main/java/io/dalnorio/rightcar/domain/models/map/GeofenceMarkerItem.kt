package io.dalnorio.rightcar.domain.models.map

import io.dalnorio.rightcar.domain.models.geofence.GeofenceItem

/**
 * A geofence drawn as a marker (shape type "marker"); the map hands it to its geofence click
 * listener.
 */
data class GeofenceMarkerItem(val geofenceInfo: GeofenceItem)
