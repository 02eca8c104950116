/*
 * Prepares the pre-finish dialog for a kick-sharing rental and sends an open-lock command on
 * request. Construction fills ScreenUiState once from objectInfo. sendCommandLockOpenToServer
 * reads the command from that state, runs the request on the IO dispatcher, logs an analytics
 * event and posts the result as a one-shot event. Each one-shot event has a matching clear method
 * for the view to call after handling it, and the rent-stop intent just forwards objectInfo.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.pre_rent_finish

import androidx.annotation.StringRes
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.Command
import io.dalnorio.rightcar.domain.models.Message
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import io.dalnorio.rightcar.utils.analytics.events.rental.FlowSharingRentalAnalyticsEvent
import io.dalnorio.rightcar.utils.rental.vehicles.VehicleResourcesUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class KickSharingPreRentFinishViewModel(
    val objectInfo: ObjectInfo,
    val useCase: KickSharingPreRentFinishUseCase,
) : BaseViewModel() {

    /**
     * Defaults hold only until init runs. lockOpenCommand stays null for mechanic locks, and then
     * sendCommandLockOpenToServer does nothing.
     */
    data class ScreenUiState(
        @StringRes val descriptionDialogStringRes: Int = R.string.bottom_dialog_kick_sharing_pre_rent_finish_description_scooter,
        val mechanicLockCode: String? = null,
        val lockOpenCommand: Command? = null,
    )

    private val _screenUiState = MutableStateFlow(ScreenUiState())
    val screenUiState: StateFlow<ScreenUiState>
        get() = _screenUiState

    private val _lockOpenCommandRequestSingleData =
        SingleLiveEvent<NetworkResultNew<Message>>()
    val lockOpenCommandRequestSingleData: SingleLiveEvent<NetworkResultNew<Message>>
        get() = _lockOpenCommandRequestSingleData

    private val _openRentStopScreenIntent = SingleLiveEvent<ObjectInfo>()
    val openRentStopScreenIntent: SingleLiveEvent<ObjectInfo>
        get() = _openRentStopScreenIntent

    init {
        initShowedData()
    }

    /**
     * Runs once from init, and every field comes from objectInfo, so this class never changes the
     * state afterwards.
     */
    private fun initShowedData() = _screenUiState.update {
        it.copy(
            descriptionDialogStringRes = VehicleResourcesUtils.getPreRentKickSharingDescriptionStringRes(
                objectInfo.type
            ),
            mechanicLockCode = objectInfo.mechanicLockCode,
            // Mechanic locks are opened by code, so no open command is offered
            lockOpenCommand = if (objectInfo.isLockTypeMechanic) {
                null
            } else {
                objectInfo.getOnlyObjectKickActivateLockCommand()
            },
        )
    }

    fun sendCommandLockOpenToServer() {
        // Returns without a request or progress dialog when there is no command or its name is
        // null or blank.
        screenUiState.value.lockOpenCommand?.let { command ->
            if (!command.command.isNullOrBlank()) {
                launchAtViewModelScope {
                    showProgressDialog()
                    launch {
                        // The coroutine suspends until requestLockOpen returns, so the analytics
                        // event and the posting below always see the finished result.
                        val result = async(Dispatchers.IO) {
                            requestLockOpen(
                                useCase,
                                command
                            )
                        }.await()

                        startSendingAnalyticsCustomEvent(
                            FlowSharingRentalAnalyticsEvent.generateCommandRequestExecuteEvent(
                                chapter = FlowSharingRentalAnalyticsEvent.chapterNameForKickSharing,
                                isSuccess = result.isSuccess,
                                errorMessage = result.getExceptionMessageForAnalytics(),
                                commandName = command.command,
                                sourceEvent = "kick_sharing_pre_rent_finish",
                            )
                        )

                        // Posting is skipped when the event already holds a result equal to this
                        // one, so an identical response is not delivered twice.
                        if (_lockOpenCommandRequestSingleData.value != result) {
                            _lockOpenCommandRequestSingleData.postValue(result)
                        }

                        // Reached after posting whether the result reports success or failure.
                        clearProgressDialog()
                    }
                }
            }
        }
    }

    fun clearLockOpenCommandRequestSingleData() {
        _lockOpenCommandRequestSingleData.call()
    }

    /**
     * Sends the same objectInfo the view model was built with, unchanged.
     */
    fun startOpenRentStopScreenIntent() {
        _openRentStopScreenIntent.postValue(objectInfo)
    }

    fun clearOpenRentStopScreenIntent() {
        _openRentStopScreenIntent.call()
    }

}
