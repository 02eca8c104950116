/*
 * Builds a fragment-scoped SupportViewModel from the Contacts set by newInstance and shows each
 * contact as a button that opens the phone or email app. For each button, the text, the visibility
 * and the click all use one value read once, so a hidden button has no action.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.support

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.AndroidSupportInjection
import io.dalnorio.rightcar.databinding.BottomSheetFragmentSupportBinding
import io.dalnorio.rightcar.domain.models.contacts.Contacts
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.presentation.base.BaseBottomSheetDialogFragment
import io.dalnorio.rightcar.utils.ContactsUtils
import javax.inject.Inject

/**
 * Support contacts of the service or of one vehicle: a call and an email action, each shown only
 * when the contacts have it. The contacts live in a field only, so a recreated sheet closes.
 */
class SupportBottomSheetFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelInnerFactory: SupportViewModelFactory.Factory

    private lateinit var viewModel: SupportViewModel

    private lateinit var binding: BottomSheetFragmentSupportBinding

    /**
     * Set only by newInstance; it is kept neither in arguments nor in saved state.
     */
    private var contacts: Contacts? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetFragmentSupportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitExpandedState(binding.root, true)

        // A local copy lets the smart cast to non-null hold for the rest of the method.
        val contacts = contacts
        if (contacts == null) {
            dismiss()
            return
        }
        // The assisted factory binds these contacts; the model is kept in this fragment's store.
        viewModel = ViewModelProvider(this, viewModelInnerFactory.create(contacts))[SupportViewModel::class.java]

        val phone = viewModel.supportPhone
        binding.primaryButton.changeText(phone)
        // A null phone, whether missing or blank, hides the button, and the let in the listener
        // makes a tap do nothing.
        binding.primaryButton.changeVisibility(phone != null)
        binding.primaryButton.setOnClickListener { phone?.let { ContactsUtils.openPhoneApp(requireContext(), it) } }

        val email = viewModel.supportEmail
        binding.sendEmailButton.changeText(email)
        binding.sendEmailButton.changeVisibility(email != null)
        // The email call receives the root view and the activity, which may be null.
        binding.sendEmailButton.setOnClickListener { email?.let { ContactsUtils.openEmailApp(binding.root, it, activity) } }

        binding.dialogClose.setOnClickListener { dismiss() }
    }

    companion object {
        fun newInstance(contacts: Contacts) = SupportBottomSheetFragment().apply {
            this.contacts = contacts
        }
    }
}
