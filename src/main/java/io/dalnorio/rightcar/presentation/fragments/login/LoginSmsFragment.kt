/*
 * Handles the code step of login on the same activity-owned LoginUnionViewModel as the phone step.
 * Every edit of the code field is passed to the view model, and reaching CODE_LENGTH characters
 * calls signIn. A code delivered through lastSmsCode is written into the field and so takes the
 * same path. The resend timer, the resend buttons and the visibility of the additional resend
 * option follow the view model's LiveData.
 */
package io.dalnorio.rightcar.presentation.fragments.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.FragmentLoginCodeBinding
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.presentation.activities.login.LoginActivity
import io.dalnorio.rightcar.presentation.activities.login.LoginUnionViewModel

/**
 * Second login step: the code from the SMS (typed or read by the SMS receiver) signs in once it
 * has six digits; after the countdown the code can be sent again by the offered ways.
 */
class LoginSmsFragment : Fragment() {

    companion object {
        private const val CODE_LENGTH = 6

        fun newInstance() = LoginSmsFragment()
    }

    private lateinit var binding: FragmentLoginCodeBinding
    private lateinit var viewModel: LoginUnionViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as LoginActivity
        viewModel = ViewModelProvider(activity, activity.viewModelFactory)[LoginUnionViewModel::class.java]
        viewModel.setCurrentScreenLoginSms()
        binding.authCodeDescription.text = viewModel.getPhoneNumber()

        binding.codeInput.doAfterTextChanged { text ->
            val code = text?.toString().orEmpty()
            viewModel.updateVerificationCode(code)
            // The check is for an exact length, so signIn runs each time the text becomes six
            // characters, for example after deleting one digit and typing it again. Seven
            // characters do not trigger it.
            if (code.length == CODE_LENGTH) viewModel.signIn()
        }
        binding.authResendCodeVariantMain.setOnClickListener { viewModel.startSignUpMainRequest() }
        binding.authResendCodeVariantAdditional.setOnClickListener { viewModel.startSignUpAdditionalRequest() }

        viewModel.lastSmsCode.observe(viewLifecycleOwner) { code ->
            if (!code.isNullOrBlank()) binding.codeInput.setText(code)
        }
        viewModel.authInfoUILiveData.observe(viewLifecycleOwner) { info ->
            binding.authResendCodeVariantAdditional.changeVisibility(info?.additionalVariant != null)
        }
        viewModel.smsTimerLiveData.observe(viewLifecycleOwner) { secondsLeft ->
            val isWaiting = secondsLeft > 0
            binding.timerForResendCode.changeVisibility(isWaiting)
            binding.timerForResendCode.text = getString(R.string.auth_code_resend_text_timer_pattern, secondsLeft)
            binding.authResendCodeVariantMain.isEnabled = !isWaiting
            binding.authResendCodeVariantAdditional.isEnabled = !isWaiting
        }
    }
}
