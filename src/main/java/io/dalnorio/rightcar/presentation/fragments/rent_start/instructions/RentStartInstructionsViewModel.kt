/*
 * Drives the rent-start instructions screen: startRent moves the object out of its reserved state,
 * either to rated or to taken depending on the constructor flag. Each transition shows a progress
 * dialog and runs the gateway call on the IO dispatcher. It then reports the outcome as an
 * analytics event. On success it signals onMapReturnIntent; on failure it records the error under
 * a key whose retry callback, registered in init, calls startRent again. The dialog is cleared
 * after either outcome, and updateInstructionHideSettings separately stores whether these
 * instructions should be hidden.
 */
package io.dalnorio.rightcar.presentation.fragments.rent_start.instructions

import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper
import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import io.dalnorio.rightcar.utils.analytics.events.rental.FlowSharingRentalAnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class RentStartInstructionsViewModel(
    private val objectInfo: ObjectInfo,
    private val isRatedStateEnabled: Boolean,
    private val gatewayNew: GatewayNew,
    private val preferencesHelper: PreferencesHelper
) : BaseViewModel() {
    private val _onMapReturnIntent = SingleLiveEvent<Boolean>()
    val onMapReturnIntent: SingleLiveEvent<Boolean> = _onMapReturnIntent
    fun clearOnMapReturnIntent() = _onMapReturnIntent.call()

    /**
     * Both keys lead to startRent, which re-reads isRatedStateEnabled, so a retry always takes the
     * same branch as the request that failed.
     */
    init {
        // Retry callbacks for failed rent start requests
        networkErrorResultsManager.updateRequestCallbacks(
            mapOf(
                "reserved_to_rated" to { startRent() },
                "reserved_to_taken" to { startRent() }
            )
        )
    }

    fun startRent() {
        val id = objectInfo.id
        if (isRatedStateEnabled) {
            startReservedToRated(id)
        }  else {
            startReservedToTaken(id)
        }
    }

    private fun startReservedToTaken(objectId: Long) {
        showProgressDialog()
        launchAtViewModelScope {
            // Calling async and then awaiting it at once only moves the gateway call onto
            // Dispatchers.IO; nothing else runs in parallel with it.
            val resultDeferred = async(Dispatchers.IO) {
                gatewayNew.reservedToTaken(objectId)
            }
            val result = resultDeferred.await()

            startSendingAnalyticsCustomEvent(
                FlowSharingRentalAnalyticsEvent.generateReservedToTakenRequestExecuteEvent(
                    FlowSharingRentalAnalyticsEvent.chapterNameForKickSharing,
                    result.isSuccess,
                    result.getExceptionMessageForAnalytics(),
                    "instructions_screen"
                )
            )

            if (result.isSuccess) {
                // A null value counts as false, so the event is posted only when it is not already
                // true, avoiding a second emission after a repeated success.
                if (!(_onMapReturnIntent.value ?: false)) {
                    _onMapReturnIntent.postValue(true)
                }
            } else {
                // This key must stay identical to the one registered in init so that the retry
                // callback for this request can be matched.
                addNewRequestError(result.failure, "reserved_to_taken")
            }

            clearProgressDialog()
        }
    }

    private fun startReservedToRated(objectId: Long) {
        showProgressDialog()
        launchAtViewModelScope {
            val resultDeferred = async(Dispatchers.IO) {
                gatewayNew.reservedToRated(objectId)
            }
            val result = resultDeferred.await()

            startSendingAnalyticsCustomEvent(
                FlowSharingRentalAnalyticsEvent.generateReservedToRatedRequestExecuteEvent(
                    FlowSharingRentalAnalyticsEvent.chapterNameForKickSharing,
                    result.isSuccess,
                    result.getExceptionMessageForAnalytics(),
                    "instructions_screen"
                )
            )

            if (result.isSuccess) {
                if (!(_onMapReturnIntent.value ?: false)) {
                    _onMapReturnIntent.postValue(true)
                }
            } else {
                addNewRequestError(result.failure, "reserved_to_rated")
            }

            clearProgressDialog()
        }
    }

    fun updateInstructionHideSettings(isHideInstructions: Boolean) {
        launchAtViewModelScope {
            val resultDeferred = async(Dispatchers.IO) {
                preferencesHelper.setInstructionsNeedHideAtStartRent(isHideInstructions)
            }

            // Waiting here keeps the coroutine alive until the preference write finishes, without
            // blocking the caller of updateInstructionHideSettings.
            resultDeferred.await()
        }
    }
}
