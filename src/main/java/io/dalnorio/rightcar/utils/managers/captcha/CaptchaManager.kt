package io.dalnorio.rightcar.utils.managers.captcha

import android.app.Activity
import com.google.android.gms.safetynet.SafetyNet

/**
 * Runs the reCAPTCHA check that the sign-up request carries, for the site key from setup. Its
 * token, error text or cancel comes back through the matching callback.
 */
class CaptchaManager(activity: Activity) {

    private var activity: Activity? = activity

    fun generateCaptcha(
        siteKey: String,
        captchaVerifyTokenCallback: (String) -> Unit,
        captchaErrorCallback: (String) -> Unit,
        captchaCanceledCallback: () -> Unit
    ) {
        val activity = activity ?: return captchaErrorCallback("Captcha manager is shut down")
        SafetyNet.getClient(activity).verifyWithRecaptcha(siteKey)
            .addOnSuccessListener { captchaVerifyTokenCallback(it.tokenResult) }
            .addOnFailureListener { captchaErrorCallback("Captcha check failed, site key $siteKey: $it") }
            .addOnCanceledListener { captchaCanceledCallback() }
    }

    /**
     * Releases the activity; later checks answer with an error.
     */
    fun shutDown() {
        activity = null
    }
}
