package io.dalnorio.rightcar.domain.models.inner.map

import kotlin.math.roundToLong

/**
 * Coordinates rounded so that objects standing almost at one spot get equal values; used as the
 * key that groups free objects into one cluster.
 */
data class ApproximateCoordinates(
    val latitude: Double,
    val longitude: Double
)

/**
 * Four decimal places is about 11 m. A coordinate that is null or not a number counts as 0.0.
 */
fun getApproximateCoordinates(lat: String?, lon: String?): ApproximateCoordinates =
    ApproximateCoordinates(
        latitude = roundCoordinate(lat?.toDoubleOrNull() ?: 0.0),
        longitude = roundCoordinate(lon?.toDoubleOrNull() ?: 0.0)
    )

private fun roundCoordinate(value: Double): Double = (value * 10_000).roundToLong() / 10_000.0
