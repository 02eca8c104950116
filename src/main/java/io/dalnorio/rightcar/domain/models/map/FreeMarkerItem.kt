package io.dalnorio.rightcar.domain.models.map

import io.dalnorio.rightcar.domain.models.inner.map.FreeMarker

/**
 * A free object or a cluster of them as one marker on the map; the map hands it to its object
 * click listener.
 */
data class FreeMarkerItem(val freeMarkerInfo: FreeMarker)
