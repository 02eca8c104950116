/*
 * Backs the main booking screen by mirroring the use case's profile as a name-and-phone pair and
 * passing through its flags and subscriptions flow. It also holds a navigation-intent flag in a
 * StateFlow. init observes the profile LiveData with observeForever, which is why onCleared must
 * remove the observer, since otherwise the LiveData keeps a reference to this view model after it
 * is cleared. openDriverNavigation raises the flag and clearOpenDriverIntent lowers it, so a
 * collector can act on it once and then reset it.
 */
package io.dalnorio.rightcar.presentation.activities.booking.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import io.dalnorio.rightcar.domain.entities.ProfileDataEntity
import io.dalnorio.rightcar.domain.entities.subscription.SubscriptionsDataEntity
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.ui_states.MainRentScreenIntentsUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class BookingViewModel(private val useCase: BookingUseCase): BaseViewModel() {

    private val _profileNamePhoneLiveData = MutableLiveData<Pair<String, String>>()
    val profileNamePhoneLiveData
        get() = _profileNamePhoneLiveData

    val isPaymentsWalletEnabled = useCase.isPaymentsWalletEnabled
    val isPaymentsDeeplinkStart = useCase.isPaymentsDeeplinkStart
    val isPushesDeeplinkStart = useCase.isPushesDeeplinkStart

    private val _mainRentScreenIntentsUiState = MutableStateFlow(MainRentScreenIntentsUiState())
    val mainRentScreenIntentsUiState: StateFlow<MainRentScreenIntentsUiState>
        get() = _mainRentScreenIntentsUiState

    /**
     * Null entities are ignored, and a pair is posted only when it differs from the current value,
     * so repeated identical profile emissions do not notify observers again.
     */
    private val observerProfile = Observer<ProfileDataEntity> { profileEntity ->
        profileEntity?.let {
            // A null name becomes an empty string, so a profile with no name and a phone P yields
            // the pair ("", P).
            val name = it.name ?: ""
            val phone = it.getPhoneNumber()
            val value = Pair(name, phone)
            if (_profileNamePhoneLiveData.value != value) {
                _profileNamePhoneLiveData.postValue(value)
            }
        }
    }

    init {
        // An empty map registers no request callbacks with the inherited network-error manager.
        networkErrorResultsManager.updateRequestCallbacks(
            mapOf()
        )
        initObservers()
    }

    fun getAllSubscriptionsSetupFlow(): Flow<List<SubscriptionsDataEntity>> {
        return useCase.getAllSubscriptionsSetupFlow()
    }

    fun clearAuth() {
        useCase.logout()
    }

    fun openDriverNavigation() {
        // Skips the update when the flag is already true, so no new state object is built for a
        // repeated request.
        if (_mainRentScreenIntentsUiState.value.openDriverNavigationIntent != true) {
            _mainRentScreenIntentsUiState.update { rideRentScreenIntentsUiState ->
                rideRentScreenIntentsUiState.copy(
                    openDriverNavigationIntent = true
                )
            }
        }
    }

    fun clearOpenDriverIntent() {
        // Sets the flag to false whatever its current value, and copy leaves the other fields of
        // the state unchanged.
        _mainRentScreenIntentsUiState.update { rideRentScreenIntentsUiState ->
            rideRentScreenIntentsUiState.copy(
                openDriverNavigationIntent = false
            )
        }
    }

    private fun initObservers() {
        useCase.profile.observeForever(observerProfile)
    }

    private fun clearObservers() {
        useCase.profile.removeObserver(observerProfile)
    }

    override fun onCleared() {
        // This is the only place the forever observer is detached from the profile LiveData.
        clearObservers()
        super.onCleared()
    }
}
