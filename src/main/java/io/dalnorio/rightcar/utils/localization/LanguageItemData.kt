package io.dalnorio.rightcar.utils.localization

/**
 * One row of the language list: the language's name as shown and whether it is the current one.
 */
data class LanguageItemData(
    val label: String,
    val isSelected: Boolean
)
