/*
 * Obtains a Firebase Cloud Messaging registration token and reports the outcome through one
 * callback. The callback carries either the token or an error message. generateTokenPush runs on
 * the IO dispatcher and first checks Google Play services, stopping if they are unavailable.
 * Otherwise it asks for the token asynchronously, so the callback fires from the task listener,
 * possibly after the suspend function has returned. Every error path goes through
 * handleTokenResultError, which also sends a non-fatal Crashlytics report. When Play services are
 * present, the Firebase installation ID is also fetched and logged.
 */
package io.dalnorio.rightcar.utils

import android.app.Activity
import android.widget.Toast

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging

import io.dalnorio.rightcar.domain.models.inner.ResultTokenWithErrorData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Request code given to the Play services error dialog; the activity receives the dialog's outcome
 * under this code.
 */
const val PLAY_SERVICES_RESOLUTION_REQUEST = 9000

suspend fun generateTokenPush(
    activity: Activity,
    onTokenGenerationResult: (ResultTokenWithErrorData) -> Unit
): Unit = withContext(Dispatchers.IO) {
    // When the error is user-resolvable and the dialog shows without throwing, no result is
    // delivered to the callback at all.
    if (!checkPlayServices(activity, onTokenGenerationResult)) {
        return@withContext
    }

    // Failed tasks and null or blank tokens both end in handleTokenResultError, so the callback
    // gets either a usable token or an error message.
    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
        if (!task.isSuccessful) {
            handleTokenResultError("Fetching FCM registration token failed, ${task.exception}", onTokenGenerationResult)
            return@addOnCompleteListener
        }

        // Get new FCM registration token
        task.result?.takeIf { it.isNotBlank() }?.let { token ->
            onTokenGenerationResult(ResultTokenWithErrorData(token))
        } ?: handleTokenResultError("Firebase Push: Token isNullOrBlank", onTokenGenerationResult)
    }
}

private fun checkPlayServices(
    activity: Activity,
    onTokenGenerationResult: (ResultTokenWithErrorData) -> Unit
): Boolean {
    val googleApiAvailability = GoogleApiAvailability.getInstance()
    val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(activity)

    if (resultCode != ConnectionResult.SUCCESS) {

        // The dialog must be shown on the UI thread because this code runs on the IO dispatcher.
        if (googleApiAvailability.isUserResolvableError(resultCode)) {
            activity.runOnUiThread {
                try {
                    googleApiAvailability.getErrorDialog(
                        activity,
                        resultCode,
                        PLAY_SERVICES_RESOLUTION_REQUEST
                    )?.show()
                } catch (e: Exception) {
                    handleTokenResultError(
                        "PlayServices resolutionRequest exception: ${e.message}",
                        onTokenGenerationResult
                    )
                }
            }

        } else {
            // For an unresolvable error, the error is reported, a toast is shown and the activity
            // is closed.
            val message =
                "GMS Device is not supported. version = ${googleApiAvailability.getClientVersion(activity)}"
            handleTokenResultError(message, onTokenGenerationResult)
            activity.runOnUiThread { Toast.makeText(activity, message, Toast.LENGTH_SHORT).show() }

            activity.finish()
        }

        return false
    } else {
        initFirebaseInstallations()
        return true
    }
}

private fun initFirebaseInstallations() {
    // The outcome is only logged or reported; it does not affect the value returned by
    // checkPlayServices.
    FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
        if (task.isSuccessful) {
            Timber.e("Installations: Installation ID: " + task.result)
        } else {
            CrashlyticsUtils.sendThrowableNonFatal("Installations: Unable to get Installation ID")
        }
    }
}

private fun handleTokenResultError(
    errorMessage: String,
    errorCallback: (ResultTokenWithErrorData) -> Unit
) {
    // Reported before the callback runs, so the report is sent even if the callback throws.
    CrashlyticsUtils.sendThrowableNonFatal(errorMessage)
    errorCallback(ResultTokenWithErrorData(resultErrorMessage = errorMessage))
}
