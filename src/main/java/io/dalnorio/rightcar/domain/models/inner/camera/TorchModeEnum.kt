package io.dalnorio.rightcar.domain.models.inner.camera

/**
 * Flash mode of the in-app camera.
 */
enum class TorchModeEnum {
    AUTO,
    ON,
    OFF;

    /** The mode the flash button switches to: auto, on, off, then auto again. */
    val nextState: TorchModeEnum
        get() = when (this) {
            AUTO -> ON
            ON -> OFF
            OFF -> AUTO
        }
}
