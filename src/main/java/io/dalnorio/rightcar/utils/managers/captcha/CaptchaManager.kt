package io.dalnorio.rightcar.utils.managers.captcha

import android.app.Activity

/**
 * Runs the captcha check that the sign-up request carries. No captcha service is part of this
 * build, so every check answers through captchaErrorCallback with the reason; the sign-up then
 * sends that error text in place of a token.
 */
class CaptchaManager(activity: Activity) {

    private var activity: Activity? = activity

    fun generateCaptcha(
        siteKey: String,
        captchaVerifyTokenCallback: (String) -> Unit,
        captchaErrorCallback: (String) -> Unit,
        captchaCanceledCallback: () -> Unit
    ) {
        val errorMessage = if (activity == null) {
            "Captcha manager is shut down"
        } else {
            "Captcha service is not available, site key $siteKey"
        }
        captchaErrorCallback(errorMessage)
    }

    /**
     * Releases the activity; later checks answer with an error.
     */
    fun shutDown() {
        activity = null
    }
}
