package io.dalnorio.rightcar.presentation.fragments.history

import androidx.fragment.app.Fragment
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper

/**
 * Shows a history screen's loading through its host's progress dialog and its request errors as a
 * snackbar whose action repeats the failed request; an invalid token goes to logout instead when
 * the host has one.
 */
fun Fragment.observeProgressAndErrors(
    viewModel: BaseViewModel,
    showProgress: (String?) -> Unit,
    hideProgress: () -> Unit,
    logout: (() -> Unit)? = null
) {
    viewModel.progressDialogText.observe(viewLifecycleOwner) { message ->
        if (message == null) hideProgress() else showProgress(message.getText(context))
    }

    viewModel.currentRequestError.observe(viewLifecycleOwner) { error ->
        error ?: return@observe
        if (logout != null && error.failure.isTokenInvalidate()) {
            viewModel.clearCurrentError(error.requestTag)
            logout()
        } else {
            BottomDialogsHelper.showErrorCauseDialogSnackBar(
                error.failureAsNetworkResult, requireView(), activity, null,
                { viewModel.applyRequestErrorCallback(error.requestTag) }
            )
        }
    }
}
