package io.dalnorio.rightcar.data.repositories.remote.rest

/**
 * Text of a failure as the error views show it: an optional title and the message.
 */
data class ErrorMessageData(
    val title: String? = null,
    val message: String?
)
