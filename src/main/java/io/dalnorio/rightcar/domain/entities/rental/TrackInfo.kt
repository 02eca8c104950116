package io.dalnorio.rightcar.domain.entities.rental

/**
 * Each inner list holds one point of the polyline; null means no track.
 */
data class TrackInfo(
    val polyline: List<List<Double>>? = null
)
