package io.dalnorio.rightcar.utils

import timber.log.Timber

/**
 * Reports problems that do not stop the app, and the id of the signed-in user. No crash
 * reporting service is part of this build, so both go to the log.
 */
object CrashlyticsUtils {

    fun setUserId(userId: String) {
        Timber.i("Crash reports user id: $userId")
    }

    fun sendThrowableNonFatal(throwable: Throwable) {
        Timber.e(throwable, "Non-fatal")
    }

    /**
     * The message is wrapped in an exception, so the report has a stack trace of the caller.
     */
    fun sendThrowableNonFatal(message: String) {
        sendThrowableNonFatal(Exception(message))
    }
}
