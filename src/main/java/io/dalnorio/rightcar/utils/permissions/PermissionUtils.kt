package io.dalnorio.rightcar.utils.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.dalnorio.rightcar.BuildConfig

/**
 * The outcome of a permission request. PermanentlyDenied means the system no longer shows its
 * dialog ("don't ask again"), so only the settings screen can grant the permission.
 */
enum class PermissionState {
    Granted,
    Denied,
    PermanentlyDenied,
}

/**
 * Registers a launcher for a set of permissions; like every result launcher it must be registered
 * before the fragment is started. handleResult gets one state for the whole set.
 */
fun Fragment.registerPermission(handleResult: (PermissionState) -> Unit): ActivityResultLauncher<Array<String>> =
    registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        handleResult(getPermissionState(requireActivity(), result))
    }

fun ComponentActivity.registerPermission(handleResult: (PermissionState) -> Unit): ActivityResultLauncher<Array<String>> =
    registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        handleResult(getPermissionState(this, result))
    }

/**
 * Granted when nothing was refused. A refused permission for which the system would still explain
 * itself counts as Denied; when it would not, the request was answered without a dialog, which is
 * PermanentlyDenied.
 */
private fun getPermissionState(activity: Activity, result: Map<String, Boolean>): PermissionState {
    val deniedPermissions = result.filterValues { isGranted -> !isGranted }.keys
    return when {
        deniedPermissions.isEmpty() -> PermissionState.Granted
        deniedPermissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } ->
            PermissionState.Denied
        else -> PermissionState.PermanentlyDenied
    }
}

fun ActivityResultLauncher<Array<String>>.launchSinglePermissionForCamera() {
    launch(arrayOf(Manifest.permission.CAMERA))
}

/**
 * From Android 10 the app writes its photos without a storage permission, so there
 * onPermissionNotNeeded runs instead of a request.
 */
fun ActivityResultLauncher<Array<String>>.launchSinglePermissionForStorageNew(onPermissionNotNeeded: () -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) onPermissionNotNeeded()
    else launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
}

/**
 * Coarse location is asked together with fine, as Android 12 requires; the user may still grant
 * only the coarse one.
 */
fun ActivityResultLauncher<Array<String>>.launchMultiplePermissionForLocation() {
    launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
}

/**
 * Notifications need a permission only from Android 13; on older versions nothing is asked.
 */
fun launchSinglePermissionForPushNotification(permissionLauncher: ActivityResultLauncher<Array<String>>) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        permissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
    }
}

fun Context.isCameraPermissionGranted(): Boolean = isPermissionGranted(this, Manifest.permission.CAMERA)

/**
 * Always true from Android 10, where no storage permission is needed.
 */
fun Context.isStoragePermissionsGranted(): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun isLocationPermissionFineGranted(context: Context): Boolean =
    isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)

private fun isPermissionGranted(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

/**
 * The app's page in the system settings, where its permissions can be switched on.
 */
fun getCameraPermissionSettingsIntent(): Intent = getApplicationDetailsSettingsIntent()

fun getStoragePermissionSettingsIntent(): Intent = getApplicationDetailsSettingsIntent()

/**
 * The app's notification settings from Android 8, its settings page before that.
 */
fun getNotificationPermissionSettingsIntent(): Intent =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, BuildConfig.APPLICATION_ID)
    } else getApplicationDetailsSettingsIntent()

private fun getApplicationDetailsSettingsIntent(): Intent =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", BuildConfig.APPLICATION_ID, null))
