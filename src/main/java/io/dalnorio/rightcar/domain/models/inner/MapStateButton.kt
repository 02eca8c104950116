/*
 * Map button state, in which isActivated can be changed in place.
 */
package io.dalnorio.rightcar.domain.models.inner

/**
 * Mutating isActivated changes equals and hashCode, so don't hold instances as hash keys.
 */
data class MapStateButton(
    val isEnabled: Boolean,
    val isVisible: Boolean,
    var isActivated: Boolean
)
