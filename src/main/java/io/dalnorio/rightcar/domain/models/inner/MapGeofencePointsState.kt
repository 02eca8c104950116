/*
 * Geofence points toggle state, in which isActivated can be changed in place.
 */
package io.dalnorio.rightcar.domain.models.inner

/**
 * Mutating isActivated changes the results of equals and hashCode.
 */
data class MapGeofencePointsState(
    val isVisible: Boolean,
    var isActivated: Boolean
)
