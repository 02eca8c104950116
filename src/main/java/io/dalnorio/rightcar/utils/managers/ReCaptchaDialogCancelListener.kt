package io.dalnorio.rightcar.utils.managers

/**
 * Remembers whether a captcha check is open, so that a cancel is handled once: by the captcha's
 * own cancel callback or by the screen coming back without any answer, whichever comes first.
 */
class ReCaptchaDialogCancelListener {

    private var isDialogShowed = false

    fun dialogActive() {
        isDialogShowed = true
    }

    fun dialogDismiss() {
        isDialogShowed = false
    }

    fun runIfDialogShowed(action: () -> Unit) {
        if (isDialogShowed) action()
    }
}
