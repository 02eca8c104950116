/*
 * Sends a new profile e-mail and reacts to the answer. The send button passes the trimmed input to
 * ChangeEmailViewModel.changeEmail, and the toolbar spinner follows the view model's progress
 * text. The one-shot result then decides what happens. A success shows a toast and goes back. An
 * invalid token asks the host to log out. Any other failure is shown as an error snackbar.
 */
package io.dalnorio.rightcar.presentation.fragments.profile.change_email

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerFragment
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.FragmentChangeEmailBinding
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import javax.inject.Inject

/**
 * Takes a new e-mail for the profile and sends it; on success it says so and goes back to the
 * profile, which reloads it.
 */
class ChangeEmailFragment : DaggerFragment() {

    companion object {
        fun newInstance() = ChangeEmailFragment()
    }

    @Inject
    lateinit var viewModelFactory: ChangeEmailViewModelFactory
    private lateinit var viewModel: ChangeEmailViewModel
    private lateinit var binding: FragmentChangeEmailBinding
    private var listener: OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host does not implement the interface, and the logout is then skipped.
        listener = context as? OnFragmentInteractionListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChangeEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarView.setTitleText(R.string.change_email_title)
        binding.toolbarView.setBackVisible(true)
        binding.toolbarView.setOnBackClickListener { activity?.onBackPressed() }
        viewModel = ViewModelProvider(this, viewModelFactory)[ChangeEmailViewModel::class.java]
        binding.sendEmailButton.setOnClickListener {
            viewModel.changeEmail(binding.inputTextView.text?.toString().orEmpty().trim())
        }
        viewModel.progressDialogText.observe(viewLifecycleOwner) {
            // The progress text is non-null only while the request runs, so the spinner shows for
            // exactly that time.
            binding.toolbarView.setProgressVisible(it != null)
        }
        viewModel.changeEmailResultEvent.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            // Cleared before handling so that one result gives one toast and one back step.
            viewModel.clearChangeEmailResultEvent()
            when {
                result.isSuccess -> {
                    Toast.makeText(requireContext(), R.string.change_email_success, Toast.LENGTH_SHORT).show()
                    activity?.onBackPressed()
                }
                // Checked after success and before the generic error, so an expired token leads to
                // logout rather than an error snackbar.
                result.isTokenInvalidate -> listener?.logout()
                else -> BottomDialogsHelper.showErrorCauseDialogSnackBar(result, binding.root, activity)
            }
        }
    }

    /**
     * Implemented by the host, which logs out when the token is no longer valid.
     */
    interface OnFragmentInteractionListener {
        fun logout()
    }
}
