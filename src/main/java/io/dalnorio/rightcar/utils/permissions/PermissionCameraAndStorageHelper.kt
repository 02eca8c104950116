/*
 * Runs a caller's action only once both the camera and the storage permission are granted,
 * checking camera first and storage second. At construction it registers two settings-screen
 * launchers and two permission launchers, on the fragment when one is given and otherwise on the
 * activity. Every permission result and every return from a settings screen goes back into
 * checkAndRequestPermissions, which asks for the next missing permission or runs the stored
 * action. On denial it shows a bottom dialog whose button either asks again or opens the settings
 * screen. isSingleRequest and isFirstRequest decide whether that dialog reappears after the first
 * refusal.
 */
package io.dalnorio.rightcar.utils.permissions

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.extensions.isActiveState
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.location.LocationRequiredBottomFragment
import io.dalnorio.rightcar.utils.CrashlyticsUtils

/**
 * All four launchers are registered in property initializers, so AndroidX requires the helper to
 * be built before the fragment or activity reaches STARTED. The NonGranted callbacks fire on every
 * refusal, even when the dialog is then suppressed.
 */
class PermissionCameraAndStorageHelper(
    private val activity: AppCompatActivity,
    private val fragment: Fragment? = null,
    private val fragmentManager: FragmentManager,
    private val onPermissionCameraGranted: (() -> Unit)? = null,
    private val onPermissionStorageGranted: (() -> Unit)? = null,
    private val onPermissionCameraNonGranted: (() -> Unit)? = null,
    private val onPermissionStorageNonGranted: (() -> Unit)? = null,
) {
    /**
     * The settings screen's result is ignored. Permissions are checked again from scratch with
     * needRequest false, so isFirstRequest keeps its current value.
     */
    private val cameraPermissionSettingsResult: ActivityResultLauncher<Intent> =
        fragment?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            checkAndRequestPermissions(false)
        } ?: activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            checkAndRequestPermissions(false)
        }
    /**
     * Separate from the camera launcher so that each dialog's button owns its own registered
     * launcher, with identical handling on return.
     */
    private val storagePermissionSettingsResult: ActivityResultLauncher<Intent> =
        fragment?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            checkAndRequestPermissions(false)
        } ?: activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            checkAndRequestPermissions(false)
        }

    /**
     * When true, the denial dialog is shown only for the first refusal in a run. Later refusals
     * call only the NonGranted callback.
     */
    private var isSingleRequest: Boolean = false
    /**
     * Reset to true by each public call and cleared by the first refusal that shows a dialog. It
     * is shared by camera and storage, so a refusal of either one counts.
     */
    private var isFirstRequest: Boolean = true
    /**
     * Held until both permissions are granted, then run once and cleared by startAndClearAction.
     */
    private var currentAction: (() -> Unit)? = null

    /**
     * The public entry point. It stores the action and the mode, resets isFirstRequest, and starts
     * the check. If both permissions are already held, the action runs synchronously inside this
     * call.
     */
    fun launchIfCameraAndStoragePermissionGranted(
        action: () -> Unit,
        isSingleRequest: Boolean = true,
    ) {
        this.isSingleRequest = isSingleRequest
        isFirstRequest = true
        currentAction = action
        checkAndRequestPermissions(true)
    }

    /**
     * Each result from the permission prompt comes back to handleCameraPermissionResult as a
     * PermissionState.
     */
    private val cameraPermission = fragment?.registerPermission(
        handleResult = { handleCameraPermissionResult(it) }
    ) ?: activity.registerPermission(
        handleResult = { handleCameraPermissionResult(it) }
    )

    private val storagePermission = fragment?.registerPermission(
        handleResult = { handleStoragePermissionResult(it) }
    ) ?: activity.registerPermission(
        handleResult = { handleStoragePermissionResult(it) }
    )

    private fun handleCameraPermissionResult(
        state: PermissionState,
    ) {
        when (state) {
            // Hides any camera dialog, then checks again, which moves on to the storage permission
            // or runs the action.
            PermissionState.Granted -> {
                manageCameraPermissionDialogState(isPermissionGranted = true)
                onPermissionCameraGranted?.invoke()
                checkAndRequestPermissions(false)
            }
            PermissionState.PermanentlyDenied -> {
                onPermissionCameraNonGranted?.invoke()
                // Example with isSingleRequest true: the first camera refusal sets isFirstRequest
                // to false and shows the dialog. If the retry is refused too, this returns with no
                // dialog. If the retry is granted but storage is then refused, the storage dialog
                // is also suppressed, because a Granted recheck does not reset the flag.
                if (isSingleRequest && !isFirstRequest) return
                isFirstRequest = false
                // For a permanent denial the prompt cannot be shown again, so the button opens the
                // settings screen instead. The return from settings triggers the recheck.
                manageCameraPermissionDialogState(
                    isPermissionGranted = false,
                    clickListener = { cameraPermissionSettingsResult.launch(getCameraPermissionSettingsIntent()) },
                    isPermanentlyDenied = true
                )
            }
            PermissionState.Denied -> {
                onPermissionCameraNonGranted?.invoke()
                if (isSingleRequest && !isFirstRequest) return
                isFirstRequest = false
                // The button here relaunches the system prompt, which leads back into this
                // handler.
                manageCameraPermissionDialogState(
                    isPermissionGranted = false,
                    clickListener = { launchCameraPermission() }
                )
            }
        }
    }

    private fun handleStoragePermissionResult(
        state: PermissionState
    ) {
        // Mirrors handleCameraPermissionResult, but uses the storage callbacks, the storage dialog
        // and the storage settings launcher.
        when (state) {
            PermissionState.Granted -> {
                manageStoragePermissionDialogState(isPermissionGranted = true)
                onPermissionStorageGranted?.invoke()
                checkAndRequestPermissions(false)
            }
            PermissionState.PermanentlyDenied -> {
                onPermissionStorageNonGranted?.invoke()
                if (isSingleRequest && !isFirstRequest) return
                isFirstRequest = false
                manageStoragePermissionDialogState(
                    isPermissionGranted = false,
                    clickListener = { storagePermissionSettingsResult.launch(getStoragePermissionSettingsIntent()) },
                    isPermanentlyDenied = true
                )
            }
            PermissionState.Denied -> {
                onPermissionStorageNonGranted?.invoke()
                if (isSingleRequest && !isFirstRequest) return
                isFirstRequest = false
                manageStoragePermissionDialogState(
                    isPermissionGranted = false,
                    clickListener = { launchStoragePermission() }
                )
            }
        }
    }

    /**
     * Camera is always handled before storage. With camera granted and storage missing, the
     * storage prompt is launched. With neither granted, only the camera prompt is launched, and
     * storage follows after the camera Granted result.
     */
    private fun checkAndRequestPermissions(needRequest: Boolean) {
        if (activity.isCameraPermissionGranted() && activity.isStoragePermissionsGranted()) {
            startAndClearAction()
        } else if (!activity.isCameraPermissionGranted()) {
            // needRequest is true only from the public entry, so this restates the reset made
            // there. Rechecks after results leave the flag alone.
            if (needRequest) isFirstRequest = true
            launchCameraPermission()
        } else {
            if (needRequest) isFirstRequest = true
            launchStoragePermission()
        }
    }

    private fun launchCameraPermission() {
        cameraPermission.launchSinglePermissionForCamera()
    }

    private fun launchStoragePermission() {
        // This lambda repeats the Granted branch of handleStoragePermissionResult. Whenever
        // launchSinglePermissionForStorageNew invokes it, the flow continues exactly as for a
        // granted result.
        storagePermission.launchSinglePermissionForStorageNew {
            manageStoragePermissionDialogState(isPermissionGranted = true)
            onPermissionStorageGranted?.invoke()
            checkAndRequestPermissions(false)
        }
    }


    private fun manageCameraPermissionDialogState(
        isPermissionGranted: Boolean,
        clickListener: View.OnClickListener? = null,
        isPermanentlyDenied: Boolean = false,
    ) {
        if (isPermissionGranted) hideCameraPermissionDialog()
        else {
            // The dialog is skipped unless the fragment's or the activity's lifecycle passes
            // isActiveState. The NonGranted callback has already fired by then.
            if (fragment?.lifecycle?.isActiveState() != true
                && !activity.lifecycle.isActiveState()
            ) return
            // Every non-granted call site passes a clickListener, so the !! does not throw on
            // those paths.
            showCameraPermissionDialog(clickListener!!, isPermanentlyDenied)
        }
    }

    private fun manageStoragePermissionDialogState(
        isPermissionGranted: Boolean,
        clickListener: View.OnClickListener? = null,
        isPermanentlyDenied: Boolean = false,
    ) {
        if (isPermissionGranted) hideStoragePermissionDialog()
        else {
            if (fragment?.lifecycle?.isActiveState() != true
                && !activity.lifecycle.isActiveState()
            ) return
            showStoragePermissionDialog(clickListener!!, isPermanentlyDenied)
        }
    }

    private fun manageLocationPermissionDialogState(
        isPermissionGranted: Boolean,
        clickListener: View.OnClickListener? = null,
        isPermanentlyDenied: Boolean = false,
    ) {
        if (isPermissionGranted) hideLocationPermissionDialog()
        else {
            if (fragment?.lifecycle?.isActiveState() != true
                && !activity.lifecycle.isActiveState()
            ) return
            showLocationPermissionDialog(
                clickListener!!,
                isPermanentlyDenied,
                activity.resources.getBoolean(R.bool.bottom_dialog_for_location_show_illustration)
            )
        }
    }

    private fun manageLocationEnableDialogState(
        isLocationEnable: Boolean,
        clickListener: View.OnClickListener
    ) {
        if (isLocationEnable) {
            hideLocationEnableDialog()
            startAndClearAction()
        } else showLocationEnableDialog(
            clickListener,
            activity.resources.getBoolean(R.bool.bottom_dialog_for_location_show_illustration)
        )
    }

    private fun showLocationPermissionDialog(
        clickListener: View.OnClickListener,
        isPermanentlyDenied: Boolean = false,
        isIllustrationNeed: Boolean = false,
    ) {
        if (fragmentManager.findFragmentByTag("bottom-location-required_permission") == null) {
            LocationRequiredBottomFragment
                .newInstance(
                    titleId = R.string.bottom_dialog_location_permission_title,
                    descriptionId = R.string.bottom_dialog_location_permission_content,
                    buttonTextId = if (isPermanentlyDenied) R.string.bottom_dialog_location_permission_denied_btn_text
                    else R.string.bottom_dialog_location_permission_btn_text,
                    illustrationId = if (isIllustrationNeed) R.drawable.ic_for_location else null,
                    clickListener = clickListener
                ).show(fragmentManager, "bottom-location-required_permission")
        }
    }

    private fun showCameraPermissionDialog(
        clickListener: View.OnClickListener,
        isPermanentlyDenied: Boolean = false,
    ) {
        // The tag check keeps a second copy from being stacked while one with this tag is already
        // in the FragmentManager. This dialog uses the same tag as the location-permission dialog.
        if (fragmentManager.findFragmentByTag("bottom-location-required_permission") == null) {
            LocationRequiredBottomFragment
                .newInstance(
                    titleId = R.string.bottom_dialog_camera_permission_title,
                    descriptionId = R.string.bottom_dialog_camera_permission_content,
                    buttonTextId = if (isPermanentlyDenied) R.string.bottom_dialog_camera_permission_denied_btn_text
                    else R.string.bottom_dialog_camera_permission_btn_text,
                    illustrationId = null,
                    clickListener = clickListener
                ).show(fragmentManager, "bottom-location-required_permission")
        }
    }

    private fun showStoragePermissionDialog(
        clickListener: View.OnClickListener,
        isPermanentlyDenied: Boolean = false,
    ) {
        // Storage has its own tag, so its dialog is checked, shown and dismissed independently of
        // the camera dialog.
        if (fragmentManager.findFragmentByTag("bottom-location-required_storage_permission") == null) {
            LocationRequiredBottomFragment
                .newInstance(
                    titleId = R.string.bottom_dialog_storage_permission_title,
                    descriptionId = R.string.bottom_dialog_storage_permission_content,
                    buttonTextId = if (isPermanentlyDenied) R.string.bottom_dialog_storage_permission_denied_btn_text
                    else R.string.bottom_dialog_storage_permission_btn_text,
                    illustrationId = null,
                    clickListener = clickListener
                ).show(fragmentManager, "bottom-location-required_storage_permission")
        }
    }

    private fun hideLocationPermissionDialog() {
        fragmentManager.findFragmentByTag("bottom-location-required_permission")
            ?.let { if (it is LocationRequiredBottomFragment) it.dismiss() }
    }

    private fun hideCameraPermissionDialog() {
        fragmentManager.findFragmentByTag("bottom-location-required_permission")
            ?.let { if (it is LocationRequiredBottomFragment) it.dismiss() }
    }

    /**
     * Dismisses only when the tagged fragment is a LocationRequiredBottomFragment. A missing
     * fragment or any other type is left as it is.
     */
    private fun hideStoragePermissionDialog() {
        fragmentManager.findFragmentByTag("bottom-location-required_storage_permission")
            ?.let { if (it is LocationRequiredBottomFragment) it.dismiss() }
    }

    private fun showLocationEnableDialog(
        clickListener: View.OnClickListener,
        isIllustrationNeed: Boolean = false,
    ) {
        if (fragmentManager.findFragmentByTag("bottom-location-required_enabled") == null) {
            val bottomDlgFragment =
                LocationRequiredBottomFragment.newInstance(
                    titleId = R.string.bottom_dialog_location_enable_title,
                    descriptionId = R.string.bottom_dialog_location_enable_content,
                    buttonTextId = R.string.bottom_dialog_location_enable_btn_text,
                    illustrationId = if (isIllustrationNeed) R.drawable.ic_for_location else null,
                    clickListener = clickListener
                )
            try { bottomDlgFragment.show(fragmentManager, "bottom-location-required_enabled") }
            catch (e: Exception) { CrashlyticsUtils.sendThrowableNonFatal(e) }
        }
    }

    private fun hideLocationEnableDialog() {
        fragmentManager.findFragmentByTag("bottom-location-required_enabled")
            ?.let { if (it is LocationRequiredBottomFragment) it.dismiss() }
    }

    /**
     * The action is cleared after it runs, so a later recheck, such as a return from the settings
     * screen, does not run it a second time.
     */
    private fun startAndClearAction() {
        currentAction?.invoke()
        currentAction = null
    }
}
