package io.dalnorio.rightcar.presentation.ui_states.inspection

import io.dalnorio.rightcar.domain.models.inspection.SwitchInspectionInfo

/**
 * The damage badges of the car inspection: shown or not, their label and helper text, and the
 * choices with their on/off state.
 */
data class BadgesUiState(
    val isVisible: Boolean = false,
    val label: String = "",
    val helper: String = "",
    val items: List<SwitchInspectionInfo> = emptyList()
)
