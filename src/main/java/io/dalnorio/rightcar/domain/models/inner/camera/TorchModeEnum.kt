package io.dalnorio.rightcar.domain.models.inner.camera

/**
 * Flash mode of the in-app camera.
 */
enum class TorchModeEnum {
    AUTO,
    ON,
    OFF
}
