/*
 * Handles the phone step of login with the LoginUnionViewModel owned by LoginActivity, so the
 * number and the results persist across the login fragments. On view creation it marks this screen
 * as current and fills the field with the stored number. The button stores the trimmed number and
 * starts the sign-up request, and the documents link asks the view model to prepare the documents
 * list.
 */
package io.dalnorio.rightcar.presentation.fragments.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import io.dalnorio.rightcar.databinding.FragmentLoginPhoneBinding
import io.dalnorio.rightcar.presentation.activities.login.LoginActivity
import io.dalnorio.rightcar.presentation.activities.login.LoginUnionViewModel
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper

/**
 * First login step: the phone number and the request for a code; the documents link opens the
 * documents sheet; a refused request shows its failure. Shares the activity's LoginUnionViewModel.
 */
class LoginPhoneFragment : Fragment() {

    companion object {
        fun newInstance() = LoginPhoneFragment()
    }

    private lateinit var binding: FragmentLoginPhoneBinding
    private lateinit var viewModel: LoginUnionViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginPhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast fails if any other activity hosts this fragment, because the shared view model
        // factory comes from LoginActivity.
        val activity = requireActivity() as LoginActivity
        viewModel = ViewModelProvider(activity, activity.viewModelFactory)[LoginUnionViewModel::class.java]
        viewModel.setCurrentScreenLoginPhone()
        binding.etNumber.setText(viewModel.getPhoneNumber())
        binding.btnGetSms.setOnClickListener {
            viewModel.setPhoneNumber(binding.etNumber.text?.toString().orEmpty().trim())
            viewModel.startSignUpRequest(eventFromView = true)
        }
        binding.tvAcceptanceWithDocs.setOnClickListener { viewModel.prepareDocumentsList() }
        viewModel.signUpNegativeResultLiveData.observe(viewLifecycleOwner) { result ->
            if (result == null || result.isSuccess) return@observe
            // The stored result is cleared before the snackbar is shown, because LiveData hands
            // its latest value to each new observer, such as one added by a re-created view.
            viewModel.clearSignUpNegativeResultLiveData()
            BottomDialogsHelper.showErrorCauseDialogSnackBar(result, binding.root, activity)
        }
    }
}
