/*
 * Resolves display text from either literal text or a string resource id, with literal text taking
 * precedence.
 */
package io.dalnorio.rightcar.domain.models

import android.content.Context

data class MessageInner(val textMessage: String?, val resStringInt: Int?) {
    fun getText(context: Context?): String {
        // Null or empty text falls through to the resource; without a context or id the result is
        // an empty string.
        return if (!textMessage.isNullOrEmpty()) {
            textMessage
        } else {
            if (context != null) {
                if (resStringInt != null) {
                    context.resources.getString(resStringInt)
                } else {
                    ""
                }
            } else {
                ""
            }
        }
    }
}
