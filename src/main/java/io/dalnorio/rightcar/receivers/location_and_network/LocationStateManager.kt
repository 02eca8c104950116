/*
 * Ties a broadcast receiver to a lifecycle. The constructor adds itself as an observer, ON_START
 * registers the provider-change receiver and reports the state at once, and ON_STOP removes it.
 * Every report reads the state fresh from LocationManager.
 */
package io.dalnorio.rightcar.receivers.location_and_network

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.dalnorio.rightcar.extensions.registerReceiverNew

/**
 * Tells [onLocationStateChanged] whether the device's location is on: at once when [lifecycleOwner]
 * starts and then on every change, until it stops.
 */
class LocationStateManager(
    lifecycleOwner: LifecycleOwner,
    private val activity: Activity,
    private val onLocationStateChanged: (Boolean) -> Unit
) : LifecycleEventObserver {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The state is read again rather than taken from the intent, so a broadcast may report
            // the same value as before.
            onLocationStateChanged(context.isLocationEnabled())
        }
    }

    init {
        // An owner that has already started still gets ON_START, because Lifecycle replays the
        // events up to its current state.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // Registered on each ON_START and removed on each ON_STOP, so the receiver is
                // registered at most once at a time.
                activity.registerReceiverNew(receiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION), false)
                // Needed because no broadcast arrives while the state stays unchanged.
                onLocationStateChanged(activity.isLocationEnabled())
            }
            Lifecycle.Event.ON_STOP -> activity.unregisterReceiver(receiver)
            else -> Unit
        }
    }
}

/**
 * True when the device's location (any provider) is on.
 */
fun Context.isLocationEnabled(): Boolean =
    LocationManagerCompat.isLocationEnabled(getSystemService(Context.LOCATION_SERVICE) as LocationManager)
