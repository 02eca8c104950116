package io.dalnorio.rightcar.domain.models.inspection

/**
 * One choice of the inspection damage badges: its text, the field name sent to the server and
 * whether it is on.
 */
data class SwitchInspectionInfo(
    val text: String,
    val fieldName: String,
    val isActive: Boolean = false
)
