package io.dalnorio.rightcar.domain.models.objects.free

import io.dalnorio.rightcar.domain.models.inner.map.FreeMarker

/**
 * Free objects ready for the map: single markers and clusters.
 */
data class ObjectsFreeMarkersData(
    val objects: List<FreeMarker>? = null
)
