package io.dalnorio.rightcar.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import io.dalnorio.rightcar.extensions.map.LatLngNew
import io.dalnorio.rightcar.utils.permissions.isLocationPermissionFineGranted

/**
 * The user's position for a map screen, from Android's LocationManager over the enabled providers.
 * The last known position goes to initialCameraUpdateByLocation (at initLocation and on each
 * getMyLocation); while the screen is resumed, position updates go to onLocationChanged. Without
 * the fine location permission nothing is asked.
 */
class MapLocationManager(
    private val activity: Activity,
    private val initialCameraUpdateByLocation: (LatLngNew?) -> Unit,
    private val onLocationChanged: (LatLngNew?) -> Unit
) {

    /**
     * Whether updates run while the screen is resumed; set by initLocation.
     */
    var isRequestingLocationUpdates: Boolean = false

    private val locationManager =
        activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            this@MapLocationManager.onLocationChanged(location.toLatLngNew())
        }

        // Abstract below API 30, so they are implemented; nothing to do on them.
        override fun onProviderEnabled(provider: String) = Unit

        override fun onProviderDisabled(provider: String) = Unit

        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) = Unit
    }

    fun initLocation() {
        isRequestingLocationUpdates = true
        getMyLocation(activity)
    }

    /**
     * The freshest last known position of the enabled providers, or null if none has one.
     */
    @SuppressLint("MissingPermission")
    fun getMyLocation(activity: Activity?) {
        if (activity == null || !isLocationPermissionFineGranted(activity)) return
        val lastLocation = locationManager.getProviders(true)
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
        initialCameraUpdateByLocation(lastLocation?.toLatLngNew())
    }

    @SuppressLint("MissingPermission")
    fun onMapFragmentResume(activity: Activity) {
        if (!isRequestingLocationUpdates || !isLocationPermissionFineGranted(activity)) return
        // The passive provider only repeats the others' positions.
        (locationManager.getProviders(true) - LocationManager.PASSIVE_PROVIDER).forEach { provider ->
            locationManager.requestLocationUpdates(
                provider,
                UPDATE_INTERVAL_MS,
                UPDATE_DISTANCE_M,
                locationListener,
                Looper.getMainLooper()
            )
        }
    }

    fun onMapFragmentPause() {
        locationManager.removeUpdates(locationListener)
    }

    private fun Location.toLatLngNew() = LatLngNew(latitude, longitude)

    private companion object {
        const val UPDATE_INTERVAL_MS = 10_000L
        const val UPDATE_DISTANCE_M = 10f
    }
}
