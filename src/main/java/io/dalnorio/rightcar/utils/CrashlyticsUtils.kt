package io.dalnorio.rightcar.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Reports problems that do not stop the app, and the id of the signed-in user, to Crashlytics.
 */
object CrashlyticsUtils {

    fun setUserId(userId: String) {
        FirebaseCrashlytics.getInstance().setUserId(userId)
    }

    fun sendThrowableNonFatal(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    /**
     * The message is wrapped in an exception, so the report has a stack trace of the caller.
     */
    fun sendThrowableNonFatal(message: String) {
        sendThrowableNonFatal(Exception(message))
    }
}
