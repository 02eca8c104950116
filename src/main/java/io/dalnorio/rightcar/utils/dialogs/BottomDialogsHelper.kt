package io.dalnorio.rightcar.utils.dialogs

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.error.Reasons
import io.dalnorio.rightcar.presentation.base.BaseBottomSheetDialogFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.errors.internet_connection.InternetConnectionErrorBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.errors.registration_need.RegistrationErrorBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.errors.undefined.UndefinedReasonsBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.window_info.WindowInfoBottomFragment

/**
 * Shows why a request failed: a bottom sheet for the causes that have one (no connection, a refusal the
 * registration can lift, the server's reasons), a snackbar for the rest.
 */
object BottomDialogsHelper {

    /**
     * No connection: the connection sheet, whose action is [onRetry]. A refusal (HTTP 422) where the caller
     * offers [onOpenProfile]: the registration sheet, whose action opens it. Reasons with a message: the
     * reasons sheet. Otherwise a snackbar with [customErrorText] or the failure's message, and [onRetry]
     * as its action.
     */
    fun showErrorCauseDialogSnackBar(
        result: NetworkResultNew<*>?,
        view: View,
        activity: FragmentActivity?,
        customErrorText: String? = null,
        onRetry: View.OnClickListener? = null,
        onOpenProfile: (() -> Unit)? = null
    ) {
        val failure = result?.failure
        val fragmentManager = activity?.supportFragmentManager
        when {
            fragmentManager != null && failure?.isNetworkError == true ->
                showOnce(fragmentManager, "bottom_object_internet_connection_error") {
                    InternetConnectionErrorBottomFragment.newInstance(onRetry)
                }
            fragmentManager != null && onOpenProfile != null && result?.isRentInvalidate() == true ->
                showOnce(fragmentManager, "bottom-registration_need_error") {
                    RegistrationErrorBottomFragment.newInstance({ onOpenProfile() })
                }
            fragmentManager != null && isReasonsContainsSupportedItems(failure?.reasons) ->
                showOnce(fragmentManager, "bottom-undefined_reasons_error") {
                    UndefinedReasonsBottomFragment.newInstance().apply { setResultReasons(failure?.reasons!!) }
                }
            else -> {
                val text = customErrorText ?: failure?.getExceptionMessage(view.context)?.message
                val snackBar = Snackbar.make(view, text.orEmpty(), Snackbar.LENGTH_LONG)
                if (onRetry != null) snackBar.setAction(R.string.action_update, onRetry)
                snackBar.show()
            }
        }
    }

    /**
     * True when the server gave at least one reason with a text to show.
     */
    fun isReasonsContainsSupportedItems(reasons: Reasons?): Boolean =
        reasons?.items.orEmpty().any { !it.message.isNullOrBlank() }

    /**
     * The info window of a geofence marker, as a bottom sheet.
     */
    fun showGeofenceInfoWindow(activity: FragmentActivity, title: String, text: String) {
        showOnce(activity.supportFragmentManager, "bottom-location-window_info") {
            WindowInfoBottomFragment.newInstance(title, text)
        }
    }

    private fun showOnce(fragmentManager: FragmentManager, tag: String, sheet: () -> BaseBottomSheetDialogFragment) {
        if (fragmentManager.findFragmentByTag(tag) == null) {
            sheet().show(fragmentManager, tag)
        }
    }
}
