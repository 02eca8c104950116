/*
 * Presents the profile management screen, with back, logout and account-delete actions, and routes
 * their outcomes to the hosting activity. Logout and deletion each go through a confirmation
 * dialog. A confirmed deletion calls the view model, whose progress text toggles the toolbar
 * loader. Its result event then opens a success alert, a reasons dialog or an error snackbar. The
 * host must implement OnFragmentInteractionListener, which carries logout and the reasons dialog
 * out of the fragment.
 */
package io.dalnorio.rightcar.presentation.fragments.profile.profile_management

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerFragment
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.FragmentProfileManagementBinding
import io.dalnorio.rightcar.domain.models.error.Reasons
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import io.dalnorio.rightcar.utils.dialogs.MaterialDialogsHelper
import javax.inject.Inject

class ProfileManagementFragment : DaggerFragment() {
    @Inject lateinit var viewModelFactory: ProfileManagementViewModelFactory

    companion object {
        fun newInstance() = ProfileManagementFragment()
    }

    private lateinit var binding: FragmentProfileManagementBinding
    /**
     * Set in onAttach and cleared in onDetach; every call goes through a safe call, so callbacks
     * arriving while detached are dropped instead of crashing.
     */
    private var listener: OnFragmentInteractionListener? = null
    private lateinit var viewModel: ProfileManagementViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileManagementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are wired before the view model is assigned, but both run in this one call, so
        // viewModel is set before any click can reach showProfileRemoveDialog.
        initViews()
        initViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast at attach time: a host that is not a listener throws RuntimeException rather
        // than silently losing logout and error navigation.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private fun initViews() {
        binding.toolbarView.setOnBackClickListener {
            activity?.onBackPressed()
        }

        binding.logout.setOnClickListener {
            showLogoutDialog()
        }

        binding.delete.setOnClickListener {
            showProfileRemoveDialog()
        }
    }

    private fun initViewModel() {
        viewModel =
            ViewModelProvider(this, viewModelFactory)[ProfileManagementViewModel::class.java]

        // Observing with viewLifecycleOwner ties the subscription to the view, so re-creating the
        // view does not stack duplicate observers.
        viewModel.progressDialogText.observe(viewLifecycleOwner) { text ->
            val realText = text?.getText(binding.root.context)
            // Null text, an empty string or whitespace-only text all hide the loader; any visible
            // text shows it.
            if (realText.isNullOrBlank()) {
                hideToolbarLoader()
            } else {
                showToolbarLoader()
            }
        }

        viewModel.showProfileRemoveResultEvent.observe(viewLifecycleOwner) { profileDeleteResult ->
            if (profileDeleteResult != null) {
                viewModel.clearShowProfileRemoveResultEvent()
                if (profileDeleteResult.isSuccess) {
                    openAlertDialogForSuccessProfileRemove()
                } else {
                    val reasons = profileDeleteResult.failure?.reasons
                    if (reasons != null) {
                        openBottomDialogForProfileRemoveReasons(reasons)
                    } else {
                        BottomDialogsHelper.showErrorCauseDialogSnackBar(
                            profileDeleteResult, binding.root, activity
                        )
                    }
                }
            }
        }
    }

    private fun openBottomDialogForProfileRemoveReasons(reasons: Reasons) {
        listener?.openProfileDeleteErrorReasons(
            title = binding.root.context.resources.getString(R.string.profile_remove_error_dialog_title),
            reasons = reasons
        )
    }

    private fun openAlertDialogForSuccessProfileRemove() {
        MaterialDialogsHelper.createAndShowAlertDialog(
            context = binding.root.context,
            title = binding.root.context.resources.getString(R.string.profile_remove_success_dialog_title),
            positiveAction = binding.root.context.resources.getString(R.string.profile_remove_success_dialog_button)
        ) {
            // Account removal succeeded, so pressing the alert's button hands logout to the host.
            listener?.logout()
        }
    }

    private fun showToolbarLoader() {
        binding.toolbarView.setProgressVisible(true)
    }

    private fun hideToolbarLoader() {
        binding.toolbarView.setProgressVisible(false)
    }

    private fun showLogoutDialog() {
        MaterialDialogsHelper.createAndShowAlertDialog(
            context = requireContext(),
            title = resources.getString(R.string.profile_exit_question),
            positiveAction = resources.getString(R.string.action_quit),
            negativeAction = resources.getString(R.string.action_no)
        ) {
            listener?.logout()
        }
    }

    private fun showProfileRemoveDialog() {
        MaterialDialogsHelper.createAndShowAlertDialog(
            context = requireContext(),
            title = resources.getString(R.string.profile_remove_question_dialog_title),
            content = resources.getString(R.string.profile_remove_question_dialog_text),
            positiveAction = resources.getString(R.string.profile_remove_question_dialog_positive),
            negativeAction = resources.getString(R.string.action_no)
        ) {
            // Removal starts only from this positive-action callback.
            viewModel.removeAccountInfo()
        }
    }

    interface OnFragmentInteractionListener {
        fun logout()
        fun openProfileDeleteErrorReasons(title: String, reasons: Reasons)
        fun showProgressDialog(message: String?)
        fun hideProgressDialog()
    }
}
