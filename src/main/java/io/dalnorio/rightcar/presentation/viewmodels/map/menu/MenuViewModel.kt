/*
 * Drives the map side menu: it exposes subscription and wallet flags, a switcher between booking
 * and sharing rent flows, and a one-shot event that asks the screen to move to another flow. Init
 * starts two collectors on the use case's flows that keep both UI states and the cached current
 * flow in step. The switch handlers check the cached flow and post the target through
 * startNextFlow, while setActiveFlow caches the chosen flow and passes it to the use case to
 * store.
 */
package io.dalnorio.rightcar.presentation.viewmodels.map.menu

import androidx.lifecycle.MutableLiveData
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import io.dalnorio.rightcar.presentation.usecases.MenuSettingsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import timber.log.Timber

class MenuViewModel(
    private val useCase: MenuSettingsUseCase
) : BaseViewModel() {

    /**
     * Written by setActiveFlow and by the switcher collector, which sets it to the first available
     * flow; the switch handlers read it to decide whether to act.
     */
    private var currentRentFlowType: ObjectRentFlowType =
        ObjectRentFlowType.Undefined()

    private val _menuUiState = MutableStateFlow(MenuUiState())
    val menuUiState: MutableStateFlow<MenuUiState> get() = _menuUiState

    private val _menuBoshSwitcherUiState = MutableStateFlow(MenuBoshSwitcher())
    val menuBoshSwitcherUiState: MutableStateFlow<MenuBoshSwitcher> get() = _menuBoshSwitcherUiState

    private val _subscriptionBtnVisible = MutableLiveData<Boolean>()
    val subscriptionBtnVisible: MutableLiveData<Boolean> get() = _subscriptionBtnVisible

    private val _onAnotherFlowSwitchEvent = SingleLiveEvent<ObjectRentFlowType>()
    val onAnotherFlowSwitchEvent: SingleLiveEvent<ObjectRentFlowType> get() = _onAnotherFlowSwitchEvent

    fun clearOnAnotherFlowSwitchEvent() {
        _onAnotherFlowSwitchEvent.call()
    }

    init {
        Timber.e("MenuViewModel init")

        handleSubscriptionInfo()
        handleMenuBoshSwitcher()
    }

    fun setActiveFlow(currentRentFlowType: ObjectRentFlowType) {
        this.currentRentFlowType = currentRentFlowType

        launchAtViewModelScope {
            useCase.updateAvailableFlowsInPrefs(currentRentFlowType)
        }
    }

    /**
     * Acts only while booking is active, and takes the first non-booking entry from the current
     * list of available flows; if there is none, nothing is posted.
     */
    fun onMenuBoshSwitchSharing() {
        if (currentRentFlowType is ObjectRentFlowType.Booking) {
            launchAtViewModelScope {
                useCase.availableFlowsAsFlow.first()
                    .firstOrNull { it !is ObjectRentFlowType.Booking }
                    ?.let {
                        startNextFlow(it)
                    }
            }
        }
    }

    fun onMenuBoshSwitchBooking() {
        if (currentRentFlowType !is ObjectRentFlowType.Booking) {
            startNextFlow(ObjectRentFlowType.Booking())
        }
    }

    /**
     * Skips posting when the event already holds an equal value, so repeated taps for the same
     * target do not emit it again.
     */
    private fun startNextFlow(nextFlow: ObjectRentFlowType) {
        if (_onAnotherFlowSwitchEvent.value != nextFlow) {
            _onAnotherFlowSwitchEvent.postValue(nextFlow)
        }
    }

    private fun handleMenuBoshSwitcher() {
        launchAtViewModelScope {
            useCase.availableFlowsAsFlow.collect { currentFlows ->
                val hasBookingFlow = currentFlows.any { it is ObjectRentFlowType.Booking }
                // Example: [CarSharing, Booking] gives a visible switcher with sharing active, and
                // the cached flow becomes CarSharing; [Booking] alone hides the switcher.
                val hasOtherAvailableFlow = currentFlows.any { it is ObjectRentFlowType.KickSharing || it is ObjectRentFlowType.CarSharing}
                // The list's first entry is treated as the active flow, both here and for the
                // cached value below.
                val isSharingActive = currentFlows.first() !is ObjectRentFlowType.Booking

                currentRentFlowType = currentFlows.first()

                if (hasOtherAvailableFlow && hasBookingFlow) {
                    _menuBoshSwitcherUiState.update {
                        it.copy(
                            isVisible = true,
                            isSharingActive = isSharingActive
                        )
                    }
                } else {
                    _menuBoshSwitcherUiState.update {
                        it.copy(
                            isVisible = false
                        )
                    }
                }
            }
        }
    }

    private fun handleSubscriptionInfo() {
        launchAtViewModelScope {

            useCase.subscriptionDataEntity.collect {
                // A null entity makes both flags false; only the first bought subscription is
                // checked for being active.
                val isSubscriptionVisible = it?.subscriptionsInServiceEnabled ?: false
                val isSubscriptionActive = it?.subscriptionsBought?.firstOrNull()?.isActiveJustNow() ?: false

                _menuUiState.update { state ->
                    state.copy(
                        isSubscriptionEnabled = isSubscriptionVisible,
                        isSubscriptionActive = isSubscriptionActive,
                        isPaymentsWalletEnabled = useCase.isPaymentsWalletEnabled.first()
                    )
                }

                // Example: enabled with no active subscription gives true; an active subscription
                // hides the button.
                _subscriptionBtnVisible.postValue(isSubscriptionVisible && !isSubscriptionActive)
            }
        }
    }

    /**
     * All flags default to false until the collectors emit.
     */
    data class MenuBoshSwitcher(
        val isVisible: Boolean = false,
        val isSharingActive: Boolean = false
    )

    data class MenuUiState(
        val isSubscriptionEnabled: Boolean = false,
        val isSubscriptionActive: Boolean = false,
        val isPaymentsWalletEnabled: Boolean = false
    )
}
