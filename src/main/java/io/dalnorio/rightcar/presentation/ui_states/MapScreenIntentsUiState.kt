package io.dalnorio.rightcar.presentation.ui_states

/**
 * Visibility changes for the map buttons; null means no change.
 */
data class MapScreenIntentsUiState(
    val changeVisibilityForBackToMyRentsIntent: Boolean? = null,
    val changeVisibilityForScanByQrIntent: Boolean? = null,
)
