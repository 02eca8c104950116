/*
 * Holds an inspection comment's visibility, typed text and target field name, and derives the
 * button label resource and the rent-stop payload from them.
 */
package io.dalnorio.rightcar.presentation.ui_states.inspection

import io.dalnorio.rightcar.R

data class CommentUiState(
    private val isVisible: Boolean = false,
    private val userText: String = "",
    private val fieldName: String = ""
){
    fun isVisible(): Boolean = isVisible

    fun getUserText(): String = userText

    fun getButtonText() =
        if (userText.isBlank())
            R.string.inspection_fragment_comment_add
        else
            R.string.inspection_fragment_comment_update

    fun getCommentForRentStop(): Map<String, String>? {
        // Blank or whitespace-only text or field name yields null instead of an entry.
        return if (fieldName.isNotBlank() && userText.isNotBlank())
            mapOf(fieldName to userText)
        else
            null
    }
}
