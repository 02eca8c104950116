/*
 * Takes the ObjectInfo from the arguments and builds KickSharingPreRentFinishViewModel for it
 * through the injected factory. After that it only renders what the view model emits and forwards
 * taps to it. A state flow drives the description, the mechanic lock code and the lock open
 * button. One-shot LiveData carry the command result, the go-ahead to the rent stop screen, the
 * progress text and analytics events; each value is cleared in the view model before it is acted
 * on, so a view that observes again doesn't act twice.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.pre_rent_finish

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.AndroidSupportInjection
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.BottomSheetFragmentKickSharingRentPreFinishBinding
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.getSpannableTextForMechanicLock
import io.dalnorio.rightcar.extensions.launchWhenAtLeastLifecycleStateStarted
import io.dalnorio.rightcar.presentation.base.BaseBottomSheetDialogFragment
import io.dalnorio.rightcar.utils.BuildConfigUtils
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import io.dalnorio.rightcar.utils.dialogs.SnackBarUtils
import javax.inject.Inject

/**
 * Step before a kick-sharing rent finish: how to park the vehicle, the mechanic lock code or the
 * lock open command, then on to the rent stop photos. The host must implement
 * OnFragmentInteractionListener.
 */
class KickSharingPreRentFinishBottomFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelInnerFactory: KickSharingPreRentFinishViewModelFactory.Factory

    private lateinit var viewModel: KickSharingPreRentFinishViewModel

    private lateinit var binding: BottomSheetFragmentKickSharingRentPreFinishBinding

    var listener: OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelInnerFactory is filled before
        // onViewCreated needs it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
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

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetFragmentKickSharingRentPreFinishBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitExpandedState(binding.root, true)

        // Arguments are read with a safe call, so a sheet with no arguments, or with a value of
        // another type, closes instead of failing.
        val objectInfo = arguments?.let {
            if (BuildConfigUtils.isAtLeastT33()) it.getParcelable(EXTRA_OBJECT_INFO, ObjectInfo::class.java)
            else it.getParcelable<Parcelable>(EXTRA_OBJECT_INFO) as? ObjectInfo
        }
        if (objectInfo == null) {
            dismiss()
            return
        }
        // create(objectInfo) is used only when no view model exists yet for this fragment; after
        // recreation ViewModelProvider returns the old instance, object included.
        viewModel = ViewModelProvider(
            this, viewModelInnerFactory.create(objectInfo)
        )[KickSharingPreRentFinishViewModel::class.java]

        initObservers()

        binding.bottomDialogAction.setOnClickListener { viewModel.sendCommandLockOpenToServer() }
        // Going on is routed through the view model, which answers through
        // openRentStopScreenIntent below.
        binding.actionNext.setOnClickListener { viewModel.startOpenRentStopScreenIntent() }
        binding.bottomDialogActionClose.setOnClickListener { dismiss() }
    }

    private fun initObservers() {
        launchWhenAtLeastLifecycleStateStarted {
            // Every state rewrites all of these views, so a state without a code or a command
            // hides their views again.
            viewModel.screenUiState.collect { state ->
                binding.bottomDialogContent.setText(state.descriptionDialogStringRes)
                val lockCode = state.mechanicLockCode
                // The code is built into the pattern string and then styled at the pixel size of
                // R.dimen.text_size_20. A null or blank code skips this step, and the view is
                // hidden below.
                if (!lockCode.isNullOrBlank()) {
                    val sizeLock = resources.getDimensionPixelSize(R.dimen.text_size_20)
                    binding.objectMechanicLockCodeText.text =
                        getString(R.string.object_info_rented_state_rental_mechanic_lock_code_text_pattern, lockCode)
                            .getSpannableTextForMechanicLock(lockCode, sizeLock)
                }
                binding.objectMechanicLockCodeText.changeVisibility(!lockCode.isNullOrBlank())
                binding.bottomDialogAction.text = state.lockOpenCommand?.title
                binding.bottomDialogAction.changeVisibility(state.lockOpenCommand != null)
            }
        }

        viewModel.lockOpenCommandRequestSingleData.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            // Null means there is nothing to handle, as right after clearing. The value is cleared
            // first, so a recreated view doesn't show the snackbar again.
            viewModel.clearLockOpenCommandRequestSingleData()
            if (result.isSuccess) {
                val message = result.data?.message
                if (!message.isNullOrBlank()) {
                    SnackBarUtils.showSnackBar(binding.root, message)
                }
            } else {
                // The lambda passed last sends the command again when the error UI invokes it.
                BottomDialogsHelper.showErrorCauseDialogSnackBar(
                    result, binding.root, activity, null, { viewModel.sendCommandLockOpenToServer() }
                )
            }
        }

        viewModel.openRentStopScreenIntent.observe(viewLifecycleOwner) { objectInfo ->
            objectInfo ?: return@observe
            // The value is cleared before the host is called and the sheet then closes, so the
            // rent stop screen opens once per emission.
            viewModel.clearOpenRentStopScreenIntent()
            listener?.openRentStopActivity(objectInfo)
            dismiss()
        }

        viewModel.progressDialogText.observe(viewLifecycleOwner) { message ->
            val messageText = message?.getText(binding.root.context)
            // The text is resolved with the view's context. Null or blank text hides the host's
            // progress dialog; anything else shows it.
            if (!messageText.isNullOrBlank()) {
                listener?.showProgressDialog(messageText)
            } else {
                listener?.hideProgressDialog()
            }
        }

        viewModel.sendAnalyticsCustomEvent.observe(viewLifecycleOwner) { event ->
            if (event != null) {
                // The event is cleared first, like the other one-shot values, so each event is
                // logged once.
                viewModel.clearSendAnalyticsCustomEvent()
                sendFragmentAnalyticEvent(event)
            }
        }
    }

    interface OnFragmentInteractionListener {
        fun openRentStopActivity(objectInfo: ObjectInfo)
        fun showProgressDialog(message: String?)
        fun hideProgressDialog()
    }

    companion object {
        private const val EXTRA_OBJECT_INFO = "object_info"

        fun newInstance(objectInfo: ObjectInfo) = KickSharingPreRentFinishBottomFragment().apply {
            arguments = bundleOf(EXTRA_OBJECT_INFO to objectInfo)
        }
    }
}
