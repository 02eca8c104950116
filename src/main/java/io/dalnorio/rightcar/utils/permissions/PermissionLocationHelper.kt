package io.dalnorio.rightcar.utils.permissions

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.extensions.isActiveState
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.location.LocationRequiredBottomFragment
import io.dalnorio.rightcar.receivers.location_and_network.GpsUtils
import io.dalnorio.rightcar.receivers.location_and_network.LocationStateManager
import io.dalnorio.rightcar.receivers.location_and_network.isLocationEnabled
import io.dalnorio.rightcar.utils.CrashlyticsUtils
import timber.log.Timber

/**
 * Gates a caller's action behind two checks, in order: fine location permission is granted, then
 * location services are on. Bottom dialogs ask the user for whichever check fails, and the action
 * runs once both pass.
 */
class PermissionLocationHelper(
  private val activity: AppCompatActivity,
  private val fragment: Fragment? = null,
  private val fragmentManager: FragmentManager,
  private val isLocationManagerEnabled: Boolean = true,
  private val onPermissionGranted: (() -> Unit)? = null,
  private val onPermissionNonGranted: (() -> Unit)? = null
) {
  /**
   * Registered when the helper is constructed, because AndroidX only allows registration before
   * the owner reaches STARTED. On return from the settings screen, the permission is checked again
   * with isNeedRetry false, so single-request mode shows no further denial dialog.
   */
  private val locationPermissionSettingsResult =
    fragment?.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
      checkAndRequestPermission(false)
    } ?: activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
      checkAndRequestPermission(false)
    }

  /**
   * Receives the outcome of the resolution launched from the enable dialog's button and passes it
   * to handleLocationEnableResolutionResult.
   */
  internal val locationEnableResolutionForResult =
    fragment?.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { activityResult ->
      handleLocationEnableResolutionResult(activityResult)
    } ?: activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { activityResult ->
      handleLocationEnableResolutionResult(activityResult)
    }

  private var locationStateManager: LocationStateManager? = null

  /**
   * When true, each denial or declined resolution is followed up only once per launch. When false,
   * every denial shows the dialog again.
   */
  private var isSingleRequest = false
  /**
   * Reset to true by every launch and cleared after the first follow-up dialog, so it counts one
   * retry per launch.
   */
  private var isFirstRequest = true
  /**
   * The pending action, which startAndClearAction runs once both checks pass.
   */
  private var currentAction: (() -> Unit)? = null

  private val locationPermission =
    fragment?.registerPermission { result -> handleLocationPermissionResult(result) }
      ?: activity.registerPermission { result -> handleLocationPermissionResult(result) }

  private val onLocationEnableClickListener = View.OnClickListener {
    // If GPS turns on directly, the action runs at once. Otherwise the second callback's value is
    // wrapped in an IntentSenderRequest and launched, and its result comes back through
    // locationEnableResolutionForResult.
    GpsUtils(activity).turnGPSOn(
      { isGPSEnable ->
        Timber.e("isGPSEnable = $isGPSEnable")
        if (isGPSEnable) startAndClearAction()
      },
      { result -> locationEnableResolutionForResult.launch(IntentSenderRequest.Builder(result).build()) }
    )
  }

  fun launchIfLocationPermissionGrantedAndLocationEnabled(action: () -> Unit, isSingleRequest: Boolean = true) {
    this.isSingleRequest = isSingleRequest
    isFirstRequest = true
    currentAction = action
    // A new manager replaces any earlier one on each launch. Its callback shows or hides the
    // enable dialog and runs the action whenever it reports a location state.
    locationStateManager = if (isLocationManagerEnabled) {
      // With a fragment, this reads viewLifecycleOwner, which AndroidX only allows while the
      // fragment's view exists, so the launch must happen within that window.
      val lifecycleOwner = fragment?.viewLifecycleOwner ?: activity
      LocationStateManager(lifecycleOwner, activity, { isLocationEnable ->
        manageLocationEnableDialogState(isLocationEnable, onLocationEnableClickListener)
      })
    } else null

    // If permission is already granted, the permission dialog is dismissed and the flow skips
    // straight to the location-enable check.
    if (isLocationPermissionFineGranted(activity)) {
      manageLocationPermissionDialogState(true)
      onPermissionGranted?.invoke()
      checkAndRequestLocationEnable()
    } else {
      launchLocationPermission()
    }
  }

  private fun handleLocationPermissionResult(result: PermissionState) {
    when (result) {
      PermissionState.Granted -> {
        manageLocationPermissionDialogState(true)
        onPermissionGranted?.invoke()
        checkAndRequestLocationEnable()
      }
      PermissionState.Denied -> {
        onPermissionNonGranted?.invoke()
        // Example in single mode: the launch sets isFirstRequest true, so the first Denied shows
        // the dialog and clears the flag. The user taps the button, denies again, and no dialog
        // appears.
        if (!isSingleRequest || isFirstRequest) {
          isFirstRequest = false
          manageLocationPermissionDialogState(
            isPermissionGranted = false,
            onClickListener = {
              launchLocationPermission()
            }
          )
        }
      }
      // For a permanent denial, the button opens the settings intent instead, since re-requesting
      // would not show the system prompt.
      PermissionState.PermanentlyDenied -> {
        onPermissionNonGranted?.invoke()
        if (!isSingleRequest || isFirstRequest) {
          isFirstRequest = false
          manageLocationPermissionDialogState(
            isPermissionGranted = false, onClickListener = {
              locationPermissionSettingsResult.launch(getCameraPermissionSettingsIntent())
            }, isPermanentlyDenied = true
          )
        }
      }
    }
  }

  private fun checkAndRequestPermission(isNeedRetry: Boolean) {
    if (!isLocationPermissionFineGranted(activity)) {
      // isFirstRequest takes the retry flag, so a false value suppresses the denial dialog for the
      // request that follows.
      isFirstRequest = isNeedRetry
      launchLocationPermission()
    } else {
      checkAndRequestLocationEnable()
    }
  }

  private fun launchLocationPermission() {
    locationPermission.launchMultiplePermissionForLocation()
  }

  private fun checkAndRequestLocationEnable() {
    // Both branches hand the current enabled state to manageLocationEnableDialogState, which
    // either runs the action or shows the enable dialog.
    if (activity.isLocationEnabled()) {
      manageLocationEnableDialogState(true, onLocationEnableClickListener)
    } else {
      manageLocationEnableDialogState(false, onLocationEnableClickListener)
    }
  }

  private fun manageLocationPermissionDialogState(
    isPermissionGranted: Boolean,
    onClickListener: View.OnClickListener? = null,
    isPermanentlyDenied: Boolean = false
  ) {
    if (isPermissionGranted) {
      hideLocationPermissionDialog()
    } else if (fragment?.lifecycle?.isActiveState() == true || activity.lifecycle.isActiveState()) {
      val isIlluResId = activity.resources.getBoolean(R.bool.bottom_dialog_for_location_show_illustration)
      // Both denial branches pass a listener, so the non-null assertion holds for every call made
      // in this class.
      showLocationPermissionDialog(onClickListener!!, isPermanentlyDenied, isIlluResId)
    }
  }

  private fun manageLocationEnableDialogState(isLocationEnable: Boolean, onClickListener: View.OnClickListener) {
    if (isLocationEnable) {
      hideLocationEnableDialog()
      // Hiding comes first so the dialog does not stay over whatever the action does.
      startAndClearAction()
    } else {
      val isIlluResId = activity.resources.getBoolean(R.bool.bottom_dialog_for_location_show_illustration)
      showLocationEnableDialog(onClickListener, isIlluResId)
    }
  }

  private fun showLocationPermissionDialog(
    onClickListener: View.OnClickListener,
    isPermanentlyDenied: Boolean = false,
    isIllustrationNeed: Boolean = false
  ) {
    // The tag lookup keeps repeated denials from stacking several copies of the same dialog.
    val registeredDialog = fragmentManager.findFragmentByTag("bottom-location-required_permission")
    if (registeredDialog == null) {
      val fragment = LocationRequiredBottomFragment.newInstance(
        titleId = R.string.bottom_dialog_location_permission_title,
        descriptionId = R.string.bottom_dialog_location_permission_content,
        buttonTextId = if (isPermanentlyDenied) R.string.bottom_dialog_location_permission_denied_btn_text
        else R.string.bottom_dialog_location_permission_btn_text,
        illustrationId = if (isIllustrationNeed) R.drawable.ic_for_location else null,
        clickListener = onClickListener
      )
      fragment.show(fragmentManager, "bottom-location-required_permission")
    }
  }

  private fun hideLocationPermissionDialog() {
    val registeredDialog = fragmentManager.findFragmentByTag("bottom-location-required_permission")
    // Only a dialog of the expected type is dismissed. If nothing carries the tag, nothing
    // happens.
    if (registeredDialog != null && registeredDialog is LocationRequiredBottomFragment) {
      registeredDialog.dismiss()
    }
  }

  private fun showLocationEnableDialog(onClickListener: View.OnClickListener, isIllustrationNeed: Boolean = false) {
    val registeredDialog = fragmentManager.findFragmentByTag("bottom-location-required_enabled")
    if (registeredDialog == null) {
      val fragment = LocationRequiredBottomFragment.newInstance(
        titleId = R.string.bottom_dialog_location_enable_title,
        descriptionId = R.string.bottom_dialog_location_enable_content,
        buttonTextId = R.string.bottom_dialog_location_enable_btn_text,
        illustrationId = if (isIllustrationNeed) R.drawable.ic_for_location else null,
        clickListener = onClickListener
      )
      // Any exception from showing the dialog is reported as non-fatal, so the flow stops without
      // crashing.
      try {
        fragment.show(fragmentManager, "bottom-location-required_enabled")
      } catch (exception: Exception) {
        CrashlyticsUtils.sendThrowableNonFatal(exception)
      }
    }
  }

  private fun hideLocationEnableDialog() {
    val registeredDialog = fragmentManager.findFragmentByTag("bottom-location-required_enabled")
    if (registeredDialog != null && registeredDialog is LocationRequiredBottomFragment) {
      registeredDialog.dismiss()
    }
  }

  private fun handleLocationEnableResolutionResult(activityResult: ActivityResult) {
    // If the resolution is accepted, the action runs. If it is declined, the enable check is
    // repeated once in single mode, or every time otherwise.
    if (activityResult.resultCode == Activity.RESULT_OK) {
      startAndClearAction()
    } else if (!isSingleRequest || isFirstRequest) {
      isFirstRequest = false
      checkAndRequestLocationEnable()
    }
  }

  private fun startAndClearAction() {
    currentAction?.invoke()
    // The action is kept while a location state manager may still trigger it again
    if (locationStateManager == null) {
      currentAction = null
    }
  }
}
