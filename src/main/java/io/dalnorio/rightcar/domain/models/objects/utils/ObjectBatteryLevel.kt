package io.dalnorio.rightcar.domain.models.objects.utils

/**
 * Charge band of an object's battery, used to pick its map marker.
 */
enum class ObjectBatteryLevel {
    Low,
    Middle,
    Full
}
