/*
 * Shows the user's profile screen, with name, phone, email and a list of registration levels,
 * using data from ProfileViewModel, which reloads it on every onResume. The host activity must
 * implement OnFragmentInteractionListener, or onAttach throws. Every navigation step and logout
 * goes through that listener. initViews wires the clicks and the adapter, then initViewModel binds
 * the observers. Error and open-registration events are cleared on the view model once read, and
 * null values are skipped.
 */
package io.dalnorio.rightcar.presentation.fragments.profile.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import dagger.android.support.DaggerFragment
import io.dalnorio.rightcar.databinding.FragmentProfileBinding
import io.dalnorio.rightcar.domain.models.inner.profile.ProfileRegistrationInfo
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.toDp
import io.dalnorio.rightcar.utils.adapters.ProfileRegistrationsAdapter
import io.dalnorio.rightcar.utils.adapters.item_decoration.MySpaceItemDecoration
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import javax.inject.Inject

class ProfileFragment : DaggerFragment() {

    private lateinit var binding: FragmentProfileBinding

    private lateinit var registrationAdapter: ProfileRegistrationsAdapter

    /**
     * Set in onAttach and cleared in onDetach, so every call uses ?. and clicks that arrive while
     * detached do nothing.
     */
    private var listener: OnFragmentInteractionListener? = null

    @Inject
    lateinit var viewModelFactory: ProfileViewModelFactory
    private lateinit var viewModel: ProfileViewModel


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must come first because the registrations observer writes into
        // registrationAdapter, a lateinit created there.
        initViews()
        initViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so coming back from a screen opened through
        // the listener refreshes the profile.
        viewModel.loadProfile()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast at attach time rather than silently dropping navigation later.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    private fun initViews() {
        binding.toolbarView.setOnBackClickListener {
            activity?.onBackPressed()
        }
        // Clicks are sent to the view model, and it may answer through openRegistrationNewEvent.
        registrationAdapter = ProfileRegistrationsAdapter(clickCallback = {
            viewModel.handleRegistrationAdapterClick(it)
        })
        val gapInDp = 8.toDp(binding.root.context)
        val itemDecoration =
            MySpaceItemDecoration(gapInDp, MySpaceItemDecoration.Orientation.VERTICAL)
        with(binding.registrationRecycler) {
            adapter = registrationAdapter
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(itemDecoration)
        }
        binding.emailCard.setOnClickListener {
            listener?.openEmailChangePassword()
        }
        binding.manageAccount.setOnClickListener {
            listener?.openProfileManagementScreen()
        }

    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(ProfileViewModel::class.java)

        viewModel.progressDialogText.observe(viewLifecycleOwner) { message ->
            if (message?.getText(binding.root.context).isNullOrBlank()) {
                hideToolbarLoader()
            } else {
                showToolbarLoader()
            }
        }

        viewModel.loadProfileInfoRequestError.observe(viewLifecycleOwner) { loadingError ->
            if (loadingError == null) return@observe
            // Cleared before the result is handled, so a later re-observation does not show the
            // same error again.
            viewModel.clearLoadProfileInfoRequestError()
            if (!loadingError.isSuccess) {
                // An invalidated token hands off to the host's logout instead of showing a
                // snackbar. Results with isSuccess true are ignored.
                if (loadingError.isTokenInvalidate) {
                    listener?.logout()
                } else {
                    BottomDialogsHelper.showErrorCauseDialogSnackBar(
                        loadingError,
                        binding.root,
                        activity,
                        null,
                        {
                            // This retry action runs the same reload as onResume.
                            viewModel.loadProfile()
                        }
                    )
                }
            }
        }

        viewModel.localProfileLiveData.observe(viewLifecycleOwner) { it ->
            if (it == null) return@observe
            binding.profileUserName.text = it.name
            binding.phoneCard.setValueText(it.getPhoneNumber())
            val email = it.getEmailForShow(requireContext())
            binding.emailCard.setValueText(email)

        }

        viewModel.profileRegistrationLevelsLiveData.observe(
            viewLifecycleOwner
        ) { registrations ->
            if (registrations == null) return@observe
            // An empty list only hides the recycler and leaves the adapter's old items in place. A
            // non-empty list shows it again and replaces the data.
            if (registrations.isEmpty()) {
                binding.registrationRecycler.changeVisibility(visibilityAction = false)
            } else {
                binding.registrationRecycler.changeVisibility(visibilityAction = true)
                registrationAdapter.updateData(registrations)
            }
        }

        viewModel.openRegistrationNewEvent.observe(viewLifecycleOwner) {
            it ?: return@observe
            listener?.openRegistrationScreen(it)
            // Cleared after navigating, so the same registration is not opened twice when the
            // observer fires again.
            viewModel.clearOpenRegistrationNewEvent()
        }

        viewModel.registrationSetupNetworkError.observe(viewLifecycleOwner) {
            it ?: return@observe
            // Cleared even for a successful result, which is then dropped. Unlike the profile
            // error, this snackbar has no retry action.
            viewModel.clearRegistrationSetupNetworkError()
            if (it.isSuccess) return@observe
            BottomDialogsHelper.showErrorCauseDialogSnackBar(
                it,
                binding.root,
                activity
            )
        }
    }

    private fun showToolbarLoader() {
        binding.toolbarView.setProgressVisible(true)
    }

    private fun hideToolbarLoader() {
        binding.toolbarView.setProgressVisible(false)
    }

    companion object {

        fun newInstance() = ProfileFragment()
    }

    /**
     * Callbacks the host activity must provide. This fragment calls the email, management,
     * registration and logout ones.
     */
    interface OnFragmentInteractionListener {
        fun openEmailChangePassword()
        fun openProfileManagementScreen()
        fun openRegistrationScreen(profileRegistrationInfo: ProfileRegistrationInfo)
        fun logout()
        fun showProgressDialog(text: String?)
        fun hideProgressDialog()
    }
}
