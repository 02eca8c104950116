package io.dalnorio.rightcar.sms

/**
 * Told of a received code message (its full text) or of the wait for it running out.
 */
interface SmsReceiveListener {
    fun receiveSms(message: String)
    fun timeOut()
}
