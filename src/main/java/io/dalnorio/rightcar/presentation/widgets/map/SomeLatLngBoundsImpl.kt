package io.dalnorio.rightcar.presentation.widgets.map

import io.dalnorio.rightcar.extensions.map.LatLngNew

/**
 * The smallest latitude/longitude box holding a set of locations, for a camera update that fits
 * them on the map.
 */
class SomeLatLngBoundsImpl {

    internal var southwest = LatLngNew()
        private set
    internal var northeast = LatLngNew()
        private set

    /**
     * Spans the box over the given locations and returns it.
     */
    fun forLocations(locations: List<LatLngNew>): SomeLatLngBoundsImpl {
        southwest = LatLngNew(locations.minOf { it.latitude }, locations.minOf { it.longitude })
        northeast = LatLngNew(locations.maxOf { it.latitude }, locations.maxOf { it.longitude })
        return this
    }

    internal val center: LatLngNew
        get() = LatLngNew(
            (southwest.latitude + northeast.latitude) / 2,
            (southwest.longitude + northeast.longitude) / 2
        )
}
