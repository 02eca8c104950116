/*
 * Shows the about-service screen: the app version, a clickable powered-by line and three lists
 * (support contacts, social contacts, documents) whose row clicks go to ContactsViewModel. The
 * view model answers through LiveData. List values show or hide each section, negative results are
 * cleared and then ignored, end in logout or show an error snackbar with retry, and one-shot
 * values open email, phone, maps, links or documents before being cleared. Progress dialogs and
 * logout go through the host activity, which must implement OnFragmentInteractionListener.
 */
package io.dalnorio.rightcar.presentation.fragments.about_service.contacts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerFragment
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.FragmentAboutServiceBinding
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.getSpannableTextForPoweredBy
import io.dalnorio.rightcar.extensions.openMapsIntent
import io.dalnorio.rightcar.extensions.openUrl
import io.dalnorio.rightcar.extensions.toDp
import io.dalnorio.rightcar.utils.BuildConfigUtils
import io.dalnorio.rightcar.utils.ContactsUtils
import io.dalnorio.rightcar.utils.adapters.ContactsDocumentsAdapter
import io.dalnorio.rightcar.utils.adapters.ContactsItemsAdapter
import io.dalnorio.rightcar.utils.adapters.item_decoration.MySpaceItemDecoration
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import javax.inject.Inject

class ContactsFragment : DaggerFragment() {
    @Inject
    lateinit var viewModelFactory: ContactsViewModelFactory
    private lateinit var binding: FragmentAboutServiceBinding

    /**
     * Assigned in initViewModel, after the adapters are built. The adapters' click lambdas read it
     * only when a row is tapped, so building them first is fine.
     */
    lateinit var viewModel: ContactsViewModel

    private lateinit var adapterSocialContacts: ContactsItemsAdapter
    private lateinit var adapterSupportContacts: ContactsItemsAdapter
    private lateinit var adapterDocuments: ContactsDocumentsAdapter

    /**
     * Set in onAttach and cleared in onDetach. Every call goes through ?., so events arriving
     * while detached are dropped.
     */
    private var listener: OnFragmentInteractionListener? = null

    companion object {
        fun newInstance() = ContactsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        binding = FragmentAboutServiceBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: observers registered in initViewModel call updateData on the lateinit
        // adapters, which only initViews creates.
        initViews()
        initViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing at attach makes a host without the interface crash at once, instead of silently
        // losing progress and logout calls.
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
        with(binding.toolbarView) {
            setBackVisible(true)
            setOnBackClickListener {
                activity?.onBackPressed()
            }
        }
        binding.versionApp.text = getString(R.string.pattern_version, BuildConfigUtils.versionName)
        binding.poweredBy.apply {
            text = requireContext().getSpannableTextForPoweredBy()
            setOnClickListener {
                activity?.let {
                    it.openUrl("https://provider.example")
                }
            }
        }

        adapterSocialContacts = ContactsItemsAdapter {
            viewModel.handleOnContactItemClick(it)
        }
        adapterSupportContacts = ContactsItemsAdapter {
            viewModel.handleOnContactItemClick(it)
        }
        adapterDocuments = ContactsDocumentsAdapter {
            viewModel.handleOnDocumentItemClick(it)
        }
        // Both contact lists share the horizontal spacing, and the documents list gets the
        // vertical one.
        val itemDecorationHor = MySpaceItemDecoration(
            4.toDp(binding.root.context),
            MySpaceItemDecoration.Orientation.HORIZONTAL
        )
        val itemDecorationVer = MySpaceItemDecoration(
            8.toDp(binding.root.context),
            MySpaceItemDecoration.Orientation.VERTICAL
        )

        binding.contactsRV.apply {
            adapter = adapterSupportContacts
            addItemDecoration(itemDecorationHor)
            isNestedScrollingEnabled = false
        }

        binding.socialRV.apply {
            adapter = adapterSocialContacts
            addItemDecoration(itemDecorationHor)
            isNestedScrollingEnabled = false
        }

        binding.documentsRV.apply {
            adapter = adapterDocuments
            addItemDecoration(itemDecorationVer)
            isNestedScrollingEnabled = false
        }
    }

    private fun initViewModel() {
        // The factory is injected by DaggerFragment during onAttach. Scoping to this fragment
        // keeps the view model across view recreation.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(ContactsViewModel::class.java)
        // A null text or one that resolves to blank hides the dialog, so clearing the text is how
        // loading ends.
        viewModel.progressDialogText.observe(viewLifecycleOwner) { data ->
            val text = data?.getText(binding.root.context)
            if (!text.isNullOrBlank()) {
                listener?.showProgressDialog(text)
            } else {
                listener?.hideProgressDialog()
            }
        }
        // Every branch clears the result first, so a redelivery to a new view does not repeat the
        // logout or snackbar. The snackbar's retry reloads contacts and documents together.
        viewModel.contactsNegativeResultLiveData.observe(viewLifecycleOwner) { nrn ->
            nrn ?: return@observe
            if (nrn.isSuccess) {
                viewModel.clearContactsErrorResult()
            } else if (nrn.isTokenInvalidate) {
                viewModel.clearContactsErrorResult()
                listener?.logout()
            } else {
                viewModel.clearContactsErrorResult()
                BottomDialogsHelper.showErrorCauseDialogSnackBar(
                    nrn, binding.root, activity, null,
                    {
                        viewModel.loadContactsAndDocumentsData(false)
                    }
                )
            }
        }
        // Same handling as the contacts result, but the retry reloads only the documents.
        viewModel.documentsNegativeResultLiveData.observe(viewLifecycleOwner) { nrn ->
            nrn ?: return@observe
            if (nrn.isSuccess) {
                viewModel.clearDocumentsNegativeResultLiveData()
            } else if (nrn.isTokenInvalidate) {
                viewModel.clearDocumentsNegativeResultLiveData()
                listener?.logout()
            } else {
                viewModel.clearDocumentsNegativeResultLiveData()
                BottomDialogsHelper.showErrorCauseDialogSnackBar(
                    nrn, binding.root, activity, null,
                    {
                        viewModel.loadDocuments()
                    }
                )
            }
        }
        // A null or empty list hides the whole section. Otherwise the !! cannot fail because the
        // check just excluded null.
        viewModel.socialCardItems.observe(viewLifecycleOwner) { data ->
            if (data.isNullOrEmpty().not()) {
                adapterSocialContacts.updateData(data!!)
                binding.socialLayout.changeVisibility(true)
            } else {
                binding.socialLayout.changeVisibility(false)
            }
        }
        viewModel.supportCardItems.observe(viewLifecycleOwner) { data ->
            if (data.isNullOrEmpty().not()) {
                adapterSupportContacts.updateData(data!!)
                binding.contactLayout.changeVisibility(true)
            } else {
                binding.contactLayout.changeVisibility(false)
            }
        }
        viewModel.documentCardItems.observe(viewLifecycleOwner) { data ->
            if (data.isNullOrEmpty().not()) {
                adapterDocuments.updateData(data!!)
                binding.documentsLayout.changeVisibility(true)
            } else {
                binding.documentsLayout.changeVisibility(false)
            }
        }
        viewModel.openEmailIntent.observe(viewLifecycleOwner) { email ->
            if (!email.isNullOrBlank()) {
                ContactsUtils.openEmailApp(binding.root, email, activity)
                viewModel.clearOpenEmailIntent()
            }
        }
        // Same one-shot pattern as the email event, handed to the phone app.
        viewModel.openPhoneIntent.observe(viewLifecycleOwner) { phoneNumber ->
            if (!phoneNumber.isNullOrBlank()) {
                ContactsUtils.openPhoneApp(binding.root.context, phoneNumber)
                viewModel.clearOpenPhoneIntent()
            }
        }
        // The pair's first and second values go to openMapsIntent in that order. A null pair,
        // including the cleared state, is skipped.
        viewModel.openMapsIntent.observe(viewLifecycleOwner) {
            it ?: return@observe
            activity?.openMapsIntent(it.first, it.second)
            viewModel.clearOpenAddressIntent()
        }
        // Telegram and other links share openSocialAppLinks and differ only in the true flag
        // passed here.
        viewModel.openTelegramApplicationIntent.observe(viewLifecycleOwner) { link ->
            if (!link.isNullOrBlank()) {
                ContactsUtils.openSocialAppLinks(binding.root.context, link, true)
                viewModel.clearOpenTelegramApplicationIntent()
            }
        }
        viewModel.openAnotherApplicationIntent.observe(viewLifecycleOwner) { link ->
            if (!link.isNullOrBlank()) {
                ContactsUtils.openSocialAppLinks(binding.root.context, link, false)
                viewModel.clearOpenAnotherApplicationIntent()
            }
        }
        // A null document, such as the cleared value, is ignored, so each document opens once per
        // click.
        viewModel.openDocumentIntent.observe(viewLifecycleOwner) { document ->
            document ?: return@observe
            ContactsUtils.openInnerDocument(activity as Context, document)
            viewModel.clearOpenDocumentIntent()
        }
    }

    /**
     * The host activity's contract. The fragment shows and hides progress and ends the session
     * only through it.
     */
    interface OnFragmentInteractionListener {
        fun showProgressDialog(message: String?)
        fun hideProgressDialog()
        fun logout()
    }
}
