/*
 * Drives a bottom dialog that sends one remote command, either for a sharing object or for a
 * booking. The constructor fixes which path is used and builds the dialog text from whichever
 * navigation data is present. sendCommand then calls GatewayNew or RestGateway off the main
 * thread, wraps the call in the progress dialog, logs an analytics event, and posts the result to
 * one of two single-event streams. The view observes the stream for its path and calls the
 * matching clear method.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.commands

import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway
import io.dalnorio.rightcar.domain.models.Message
import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemFullData
import io.dalnorio.rightcar.domain.models.inner.navigation.CommandBookingData
import io.dalnorio.rightcar.domain.models.inner.navigation.CommandSharingData
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import io.dalnorio.rightcar.presentation.ui_states.CommandBottomDialogUiState
import io.dalnorio.rightcar.utils.analytics.events.rental.FlowSharingRentalAnalyticsEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow

class CommandViewModel(
    private val commandSharingData: CommandSharingData?,
    private val commandBookingData: CommandBookingData?,
    private val gatewayNew: GatewayNew,
    private val restGateway: RestGateway
) : BaseViewModel() {
    /**
     * Booking data wins: when both arguments are non-null the booking API is used, while the
     * dialog text below still prefers the sharing values.
     */
    private var isBookingApiUse: Boolean = commandBookingData != null

    /**
     * Each text field takes the sharing value, then the booking value, then an empty string.
     * lockCode only ever comes from sharing data, so it is null on the booking path.
     */
    private val _commandBottomDialogUiState = MutableStateFlow(
        CommandBottomDialogUiState(
            dialogTitle = commandSharingData?.dialogTitle
                ?: commandBookingData?.dialogTitle ?: "",
            dialogDescription = commandSharingData?.dialogDescription
                ?: commandBookingData?.dialogDescription ?: "",
            lockCode = commandSharingData?.lockCode,
            commandTitle = commandSharingData?.commandTitle
                ?: commandBookingData?.commandTitle ?: ""
        )
    )
    val commandBottomDialogUiState
        get() = _commandBottomDialogUiState
    private val _commandSendingRequestSingleData =
        SingleLiveEvent<NetworkResultNew<Message>>()
    val commandSendingRequestSingleData
        get() = _commandSendingRequestSingleData
    private val _commandNewSendingRequestSingleData =
        SingleLiveEvent<NetworkResultNew<BookingItemFullData>>()
    val commandNewSendingRequestSingleData
        get() = _commandNewSendingRequestSingleData

    fun sendCommand() {
        if (isBookingApiUse) {
            startNewApiVariant()
        } else {
            startOldApiVariant()
        }
    }

    /**
     * Returns with no progress dialog, analytics event or posted result when there is no sharing
     * data, the objectId is null, or the command name is null or blank.
     */
    private fun startOldApiVariant() {
        val objectId = commandSharingData?.objectId ?: return
        val command = commandSharingData.commandServerName
        if (!command.isNullOrBlank()) {
            launchAtViewModelScope {
                showProgressDialog()
                // The request runs on the IO dispatcher, and await resumes this coroutine
                // afterwards, so the progress and analytics steps stay on the launching scope.
                val commandRequestResult: NetworkResultNew<Message> = async(Dispatchers.IO) {
                    gatewayNew.sendObjectCommand(objectId, command)
                }.await()
                // The event is sent for both success and failure, carrying the command name and
                // any exception message from the result.
                startSendingAnalyticsCustomEvent(
                    FlowSharingRentalAnalyticsEvent.generateCommandRequestExecuteEvent(
                        commandSharingData.analyticsBundleData.chapter,
                        commandRequestResult.isSuccess,
                        commandRequestResult.getExceptionMessageForAnalytics(),
                        command,
                        commandSharingData.analyticsBundleData.sourceEventNotNull
                    )
                )
                clearProgressDialog()
                // A result equal, by equals, to the value already held is not posted again, so
                // observers are not fired twice for the same result.
                if (_commandSendingRequestSingleData.value != commandRequestResult) {
                    _commandSendingRequestSingleData.postValue(commandRequestResult)
                }
            }
        }
    }

    private fun startNewApiVariant() {
        // Unlike the sharing path, a blank booking id also stops the request, as does a null or
        // blank command name.
        val bookingId = commandBookingData?.bookingId ?: return
        val command = commandBookingData.commandServerName
        if (bookingId.isNotBlank() && !command.isNullOrBlank()) {
            launchAtViewModelScope {
                showProgressDialog()
                val commandRequestResult: NetworkResultNew<BookingItemFullData> = async(Dispatchers.IO) {
                    restGateway.bookingCommandSend(bookingId, command)
                }.await()
                startSendingAnalyticsCustomEvent(
                    FlowSharingRentalAnalyticsEvent.generateCommandRequestExecuteEvent(
                        commandBookingData.analyticsBundleData.chapter,
                        commandRequestResult.isSuccess,
                        commandRequestResult.getExceptionMessageForAnalytics(),
                        command,
                        commandBookingData.analyticsBundleData.sourceEventNotNull
                    )
                )
                clearProgressDialog()
                if (_commandNewSendingRequestSingleData.value != commandRequestResult) {
                    _commandNewSendingRequestSingleData.postValue(commandRequestResult)
                }
            }
        }
    }

    /**
     * Each clear method acts only on its own stream, so the view must call the one matching the
     * stream it observed.
     */
    fun clearCommandSendingRequestSingleData() {
        _commandSendingRequestSingleData.call()
    }

    fun clearCommandNewSendingRequestSingleData() {
        _commandNewSendingRequestSingleData.call()
    }
}
