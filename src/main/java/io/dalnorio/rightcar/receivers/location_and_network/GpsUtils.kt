/*
 * Makes sure location is available at high accuracy. If the GPS provider is already on, it reports
 * success at once. Otherwise it asks Play services whether the device settings meet a
 * high-accuracy request. init builds the settings client and request once, and turnGPSOn reuses
 * them on each call. When the settings check runs, the context must be an Activity, because the
 * listeners and the resolution dialog are tied to it.
 */
package io.dalnorio.rightcar.receivers.location_and_network

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.IntentSender
import android.location.LocationManager
import android.widget.Toast
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import timber.log.Timber
import java.util.concurrent.TimeUnit

class GpsUtils(private val context: Context) {

    private var settingsClient: SettingsClient? = null
    private var locationSettingsRequest: LocationSettingsRequest? = null

    private var locationManager: LocationManager? = null

    init {
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        settingsClient = LocationServices.getSettingsClient(context)

        // A 10-second (10,000 ms) high-accuracy request. It only describes the settings needed; no
        // location updates are asked for here.
        val locationRequest: LocationRequest =
            LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, TimeUnit.SECONDS.toMillis(10))
                .build()

        val builder: LocationSettingsRequest.Builder =
            LocationSettingsRequest.Builder().addLocationRequest(locationRequest)


        // Shows the settings dialog without a "never" option.
        builder.setAlwaysShow(true)

        locationSettingsRequest = builder.build()
    }


    fun turnGPSOn(
        onGpsListener: ((Boolean) -> Unit)? = null,
        onRaeExceptionListener: ((pendingIntent: PendingIntent) -> Unit)? = null
    ) {
        // Fast path: the GPS provider is on, so the settings check is skipped. A null manager
        // falls through to the check.
        if (locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true) {
            onGpsListener?.invoke(true)
        } else {
            // A null request returns without calling any listener. The Activity-bound listeners
            // are removed when that activity stops.
            settingsClient?.checkLocationSettings(locationSettingsRequest ?: return)
                ?.addOnSuccessListener(
                    context as Activity
                ) { onGpsListener?.invoke(true) }
                ?.addOnFailureListener(
                    context as Activity
                ) { exception ->
                    when ((exception as ApiException).statusCode) {
                        // The caller's listener gets the resolution PendingIntent if one was
                        // given. Otherwise the dialog starts directly, and its result reaches the
                        // activity's onActivityResult with request code 333.
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
                            try {
                                val rae = exception as ResolvableApiException
                                onRaeExceptionListener?.invoke(rae.resolution)
                                    ?: rae.startResolutionForResult(context as Activity, 333)

                            } catch (ignore: IntentSender.SendIntentException) {
                                // The failure is only logged; no listener is called.
                                Timber.e("PendingIntent unable to execute request.")
                            }

                        // The dialog can't fix these settings, so the user is told to change them
                        // manually. In this and any other failure code, onGpsListener is never
                        // called.
                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                            val errorMessage =
                                "Location settings are inadequate, and cannot be " + "fixed here. Fix in Settings."
                            Timber.e(errorMessage)
                            Toast.makeText(context, errorMessage, Toast.LENGTH_LONG)
                                .show()
                        }
                    }
                }
        }
    }
}
