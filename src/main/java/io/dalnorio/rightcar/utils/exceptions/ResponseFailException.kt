package io.dalnorio.rightcar.utils.exceptions

/**
 * A request the server answered but refused; the message is the server's text.
 */
class ResponseFailException(message: String?) : Exception(message)
