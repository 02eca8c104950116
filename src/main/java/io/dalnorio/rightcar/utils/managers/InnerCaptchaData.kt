/*
 * Pairs a fixed server captcha key with the app's result token or error message, and reports them
 * only once either is set and not blank; clearValue resets both outcomes but keeps the key.
 */
package io.dalnorio.rightcar.utils.managers

import io.dalnorio.rightcar.domain.models.inner.ResultTokenWithErrorData

data class InnerCaptchaData(
    private val serverCaptchaKey: String,
    private var applicationCaptchaResult: String? = null,
    private var applicationCaptchaErrorMessage: String? = null
) {

    fun updateCaptchaResult(resultToken: String) {
        applicationCaptchaResult = resultToken
    }

    fun updateCaptchaErrorMessage(errorMessage: String) {
        applicationCaptchaErrorMessage = errorMessage
    }

    fun getResultForServer(): ResultTokenWithErrorData? {
        // Both fields go out as stored, so a blank token next to an error message is passed on
        // unchanged.
        return if (!applicationCaptchaResult.isNullOrBlank() || !applicationCaptchaErrorMessage.isNullOrBlank()) {
            ResultTokenWithErrorData(applicationCaptchaResult, applicationCaptchaErrorMessage)
        } else
            null
    }

    fun getServerCaptchaKey(): String = serverCaptchaKey

    fun clearValue() {
        applicationCaptchaResult = null
        applicationCaptchaErrorMessage = null
    }
}
