package io.dalnorio.rightcar.presentation.widgets.map

import io.dalnorio.rightcar.extensions.map.LatLngNew

/**
 * Where SomeMap.moveCamera puts the camera: a target with a zoom, or a box to fit inside a view of
 * width x height pixels, paddingPx kept free on each side.
 */
class SomeCameraUpdate private constructor(
    internal val target: LatLngNew?,
    internal val zoom: Float?,
    internal val bounds: SomeLatLngBoundsImpl?,
    internal val width: Int,
    internal val height: Int,
    internal val paddingPx: Int
) {

    constructor(target: LatLngNew, zoom: Float) : this(target, zoom, null, 0, 0, 0)

    constructor(bounds: SomeLatLngBoundsImpl, width: Int, height: Int, paddingPx: Int) :
        this(null, null, bounds, width, height, paddingPx)
}
