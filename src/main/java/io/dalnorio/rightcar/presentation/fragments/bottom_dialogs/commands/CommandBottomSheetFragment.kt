/*
 * Shows a bottom sheet that confirms and sends one command for either a sharing or a booking
 * object. The data comes from one of two parcelable arguments. The fragment reads that argument
 * and passes it to a CommandViewModel built by an injected factory. It then draws the view model's
 * UI state flow and reacts to its LiveData results. A successful send marks the host's object list
 * for refreshing, and onDismiss passes this on through OnFragmentInteractionListener, which
 * onAttach requires the host context to implement. A failed send shows an error snackbar whose
 * retry sends the command again.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.commands

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import dagger.android.support.AndroidSupportInjection

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.databinding.BottomSheetFragmentCommandSenderBinding
import io.dalnorio.rightcar.domain.models.Message
import io.dalnorio.rightcar.domain.models.MessageInner
import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemFullData
import io.dalnorio.rightcar.domain.models.inner.navigation.CommandBookingData
import io.dalnorio.rightcar.domain.models.inner.navigation.CommandSharingData
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.getSpannableTextForMechanicLock
import io.dalnorio.rightcar.extensions.launchWhenAtLeastLifecycleStateStarted
import io.dalnorio.rightcar.presentation.base.BaseBottomSheetDialogFragment
import io.dalnorio.rightcar.utils.BuildConfigUtils
import io.dalnorio.rightcar.utils.CrashlyticsUtils
import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticEvent
import io.dalnorio.rightcar.utils.analytics.events.rental.FlowSharingRentalAnalyticsEvent
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import io.dalnorio.rightcar.utils.dialogs.SnackBarUtils

import javax.inject.Inject

class CommandBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * Assigned only in initViewModel, and only when at least one command argument is present.
     */
    lateinit var viewModel: CommandViewModel

    @Inject
    lateinit var viewModelFactoryInner: CommandViewModelFactory.Factory

    /**
     * Set to true only after a successful send and reset by the left button. onDismiss reads it to
     * decide whether the host reloads its objects.
     */
    private var isUpdateObjectsNeed = false

    var listener: OnFragmentInteractionListener? = null

    lateinit var binding: BottomSheetFragmentCommandSenderBinding

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetFragmentCommandSenderBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewModel()

        initViews()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModelFactoryInner is ready before
        // initViewModel uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // The host context becomes the listener. Any other context fails here at attach time
        // instead of on a later callback.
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

    override fun onDismiss(dialog: DialogInterface) {
        // Checked before super.onDismiss on every dismissal path. These are a successful send, the
        // left button and an outside cancel, and only the first leaves the flag true.
        if (isUpdateObjectsNeed) {
            listener?.updateObjectsList()
        }
        super.onDismiss(dialog)
    }

    private fun initViewModel() {
        // On API 33 and above the typed getParcelable overload is used. Below that, the deprecated
        // untyped call is followed by a safe cast, so a value of another type becomes null instead
        // of throwing.
        val commandSharingData =
                if (BuildConfigUtils.isAtLeastT33()) {
                    arguments?.getParcelable(
                            EXTRA_SHARING_COMMAND_DATA, CommandSharingData::class.java
                    )
                } else {
                    @Suppress("DEPRECATION") arguments?.getParcelable(EXTRA_SHARING_COMMAND_DATA)
                        as? CommandSharingData
                }
        val commandBookingData =
                if (BuildConfigUtils.isAtLeastT33()) {
                    arguments?.getParcelable(
                            EXTRA_BOOKING_COMMAND_DATA, CommandBookingData::class.java
                    )
                } else {
                    @Suppress("DEPRECATION") arguments?.getParcelable(EXTRA_BOOKING_COMMAND_DATA)
                        as? CommandBookingData
                }

        // With neither argument present, a non-fatal is reported and the sheet closes. The early
        // return skips creating and observing the view model.
        if (commandSharingData == null && commandBookingData == null) {
            CrashlyticsUtils.sendThrowableNonFatal(
                    "CommandBottomSheetFragment init empty $commandSharingData; $commandBookingData"
            )
            dismiss()

            return
        }

        // Scoped to this fragment, so the view model outlives view recreation. The factory gets
        // both values, and normally one of them is null.
        viewModel = ViewModelProvider(
                this, viewModelFactoryInner.create(commandSharingData, commandBookingData)
        )[CommandViewModel::class.java]

        // Result of the message-returning send. After handling, the clear call keeps a replayed
        // value from being handled again when a new view observes it.
        viewModel.commandSendingRequestSingleData
            .observe(viewLifecycleOwner) { networkResultNew: NetworkResultNew<Message>? ->
                if (networkResultNew == null) {
                    return@observe
                }
                if (networkResultNew.isSuccess) {
                    // Empty when there is no data, or null when data has no message. Either way
                    // isNullOrBlank skips the snackbar.
                    val message =
                            if (networkResultNew.data != null) networkResultNew.data?.message
                            else ""
                    if (!message.isNullOrBlank()) {
                        SnackBarUtils.showSnackBar(binding.root, message)
                    }
                    isUpdateObjectsNeed = true
                    viewModel.clearCommandSendingRequestSingleData()
                    dismiss()
                } else {
                    viewModel.clearCommandSendingRequestSingleData()
                    // The error is cleared first, and the dialog's retry action resends through
                    // the same path as the right button.
                    BottomDialogsHelper.showErrorCauseDialogSnackBar(
                            networkResultNew, binding.root, activity, null, { sendCommandRequestRequest() }
                    )
                }
            }

        // Result of the send that returns a booking. Success follows the same refresh-and-dismiss
        // path but shows no snackbar.
        viewModel.commandNewSendingRequestSingleData
            .observe(viewLifecycleOwner) { networkResultNew: NetworkResultNew<BookingItemFullData>? ->
                if (networkResultNew == null) {
                    return@observe
                }
                if (networkResultNew.isSuccess) {
                    isUpdateObjectsNeed = true
                    viewModel.clearCommandNewSendingRequestSingleData()
                    dismiss()
                } else {
                    viewModel.clearCommandNewSendingRequestSingleData()
                    BottomDialogsHelper.showErrorCauseDialogSnackBar(
                            networkResultNew, binding.root, activity, null, { sendCommandRequestRequest() }
                    )
                }
            }

        // Non-blank text means a request is running, so the send button is disabled against a
        // second tap and the host shows progress. Null or blank text re-enables the button and
        // hides it.
        viewModel.progressDialogText.observe(viewLifecycleOwner) { message: MessageInner? ->
            val messageText = message?.getText(binding.root.context)
            if (messageText?.isNotBlank() == true) {
                binding.bottomDialogButtonRight.isEnabled = false
                listener?.showProgressDialog(messageText)
            } else {
                binding.bottomDialogButtonRight.isEnabled = true
                listener?.hideProgressDialog()
            }
        }

        // Clearing before sending stops a replayed value from logging the same event twice.
        viewModel.sendAnalyticsCustomEvent.observe(viewLifecycleOwner) { event: AnalyticEvent? ->
            if (event != null) {
                viewModel.clearSendAnalyticsCustomEvent()
                sendFragmentAnalyticEvent(event)
            }
        }

        launchWhenAtLeastLifecycleStateStarted {

            // Each state rewrites the title, the description, the lock-code line and the send
            // button label as a whole.
            viewModel.commandBottomDialogUiState.collect { commandBottomDialogUiState ->
                binding.bottomDialogTitle.changeText(commandBottomDialogUiState.dialogTitle)
                binding.bottomDialogContent.changeText(commandBottomDialogUiState.dialogDescription)
                val lockCode = commandBottomDialogUiState.lockCode

                // The lock line shows only for a non-blank code. Null or blank hides it.
                if (!lockCode.isNullOrBlank()) {
                    binding.bottomDialogContentForLock.text = getTextForLock(lockCode)
                    binding.bottomDialogContentForLock.changeVisibility(true)
                } else {
                    binding.bottomDialogContentForLock.changeVisibility(false)
                }
                binding.bottomDialogButtonRight.changeText(
                        commandBottomDialogUiState.commandTitle
                )

            }
        }
        viewModel.sendAnalyticsCustomEvent.observe(viewLifecycleOwner) { event: AnalyticEvent? ->
            if (event != null) {
                viewModel.clearSendAnalyticsCustomEvent()
                sendFragmentAnalyticEvent(event)
            }
        }

    }

    /**
     * Wires the two buttons. The right one sends and the left one cancels.
     */
    private fun initViews() {
        binding.bottomDialogButtonLeft.setOnClickListener {
            // Cancelling clears the refresh flag so this dismissal does not reload the host's
            // list. The cancel analytics event is sent before the sheet closes.
            isUpdateObjectsNeed = false
            sendAnalyticEventDismissDialog()
            dismiss()
        }

        binding.bottomDialogButtonRight.setOnClickListener { sendCommandRequestRequest() }
    }

    /**
     * Shared by the right button and by the retry action of both error snackbars.
     */
    private fun sendCommandRequestRequest() {
        viewModel.sendCommand()
    }

    /**
     * Puts the code into the localized pattern, then styles the code's part of the text with the
     * 20-size pixel dimension through the extension.
     */
    private fun getTextForLock(code: String): SpannableString {
        val sizeLock = resources.getDimensionPixelSize(R.dimen.text_size_20)
        val lockNumber = getString(R.string.object_info_rented_state_rental_mechanic_lock_code_text_pattern, code)

        return lockNumber.getSpannableTextForMechanicLock(code, sizeLock)
    }

    /**
     * Reads the same two arguments as initViewModel. Sharing analytics data wins over booking
     * data, and no event is sent when neither carries any.
     */
    private fun sendAnalyticEventDismissDialog() {
        val commandSharingData =
                if (BuildConfigUtils.isAtLeastT33()) {
                    arguments?.getParcelable(
                            EXTRA_SHARING_COMMAND_DATA, CommandSharingData::class.java
                    )
                } else {
                    @Suppress("DEPRECATION") arguments?.getParcelable(EXTRA_SHARING_COMMAND_DATA)
                        as? CommandSharingData
                }
        val commandBookingData =
                if (BuildConfigUtils.isAtLeastT33()) {
                    arguments?.getParcelable(
                            EXTRA_BOOKING_COMMAND_DATA, CommandBookingData::class.java
                    )
                } else {
                    @Suppress("DEPRECATION") arguments?.getParcelable(EXTRA_BOOKING_COMMAND_DATA)
                        as? CommandBookingData
                }
        // The inner let just returns analyticsBundleData, so this is null when the sharing data or
        // its analytics data is null.
        val commandSharingAnalyticsData =
                commandSharingData?.let { commandData ->
                    commandData.analyticsBundleData?.let { return@let it }
                }
        val commandBookingAnalyticsData = commandBookingData?.analyticsBundleData
        val commandAnalyticsData = commandSharingAnalyticsData ?: commandBookingAnalyticsData

        if (commandAnalyticsData != null)
            sendFragmentAnalyticEvent(
                    FlowSharingRentalAnalyticsEvent.generateCommandDescriptionCancelScreenEvent(
                            commandAnalyticsData.chapter, commandAnalyticsData.sourceEventNotNull
                    )
            )
    }

    /**
     * Implemented by the host activity. It refreshes the list after a successful send and shows or
     * hides the progress dialog while a request runs.
     */
    interface OnFragmentInteractionListener {
        fun updateObjectsList()
        fun showProgressDialog(message: String?)
        fun hideProgressDialog()
    }

    companion object {

        /**
         * Bundle keys shared by the factory methods and the argument readers.
         */
        private const val EXTRA_BOOKING_COMMAND_DATA = "booking_command_data"
        private const val EXTRA_SHARING_COMMAND_DATA = "sharing_command_data"

        /**
         * Each factory sets exactly one of the two arguments, leaving the other null as
         * initViewModel expects.
         */
        fun newInstanceBooking(
                commandBookingData: CommandBookingData
        ): CommandBottomSheetFragment {
            val args = bundleOf(EXTRA_BOOKING_COMMAND_DATA to commandBookingData)
            val commandBottomSheetFragment = CommandBottomSheetFragment()
            commandBottomSheetFragment.arguments = args

            return commandBottomSheetFragment
        }

        fun newInstanceSharing(
                commandSharingData: CommandSharingData
        ): CommandBottomSheetFragment {
            val args = bundleOf(EXTRA_SHARING_COMMAND_DATA to commandSharingData)
            val commandBottomSheetFragment = CommandBottomSheetFragment()
            commandBottomSheetFragment.arguments = args

            return commandBottomSheetFragment
        }
    }
}
