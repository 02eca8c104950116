/*
 * Content for a command bottom dialog; only the title is required.
 */
package io.dalnorio.rightcar.presentation.ui_states

data class CommandBottomDialogUiState(
    val dialogTitle: String,
    val dialogDescription: String?,

    val lockCode: String?,
    val commandTitle: String?
)
