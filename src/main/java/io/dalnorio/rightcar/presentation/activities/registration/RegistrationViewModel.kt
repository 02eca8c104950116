/*
 * Decides where the user goes after registration. The activity sets isLoginBack first.
 * handleNextStep then checks for a linked card and the saved preference concurrently on the IO
 * dispatcher and posts one ActivityNext to a SingleLiveEvent the activity observes. clearAuth
 * separately deletes the profile and token on a background thread.
 */
package io.dalnorio.rightcar.presentation.activities.registration

import io.dalnorio.rightcar.data.repositories.RentalFlowsRepository
import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class RegistrationViewModel(
    internal val preferencesHelper: PreferencesHelper,
    internal val repository: Repository,
    private val rentalFlowsRepository: RentalFlowsRepository
) : BaseViewModel() {

    /**
     * While this stays false, handleNextStep emits OnBackPress whatever the card state.
     */
    private var isLoginBack = false

    fun updateIsLoginBack(isLoginBack: Boolean) {
        this.isLoginBack = isLoginBack
    }

    fun clearAuth() {
        // A plain thread is not tied to the view model's scope. Inside it the profile is deleted
        // before the token is cleared.
        Thread {
            repository.deleteProfile()
            preferencesHelper.clearToken()
        }.start()
    }

    private val _openNextActivityEvent = SingleLiveEvent<ActivityNext>()
    internal val openNextActivityEvent: SingleLiveEvent<ActivityNext>
        get() = _openNextActivityEvent

    fun handleNextStep() {
        launchAtViewModelScope {
            // Both lookups start before either is awaited, so they run concurrently.
            val cardsAddRequestDef = async(Dispatchers.IO) {
                repository.isProfileHasCard()
            }
            val isNextAddBankCardDef = async(Dispatchers.IO) {
                preferencesHelper.isBankCardAfterRegistrationStart()
            }
            // если карта уже привязана, экран добавления карты не нужен;
            // иначе решает флаг, сохранённый в настройках.
            val isNextAddBankCard =
                if (cardsAddRequestDef.await())
                    false
                else isNextAddBankCardDef.await()
            // Example: with isLoginBack true, no card and the preference true, the result is
            // BankCards with the first available flow. If a card exists, the result is Main.
            when {
                !isLoginBack -> {
                    updateNextEvent(ActivityNext.OnBackPress())
                }
                isLoginBack && isNextAddBankCard -> {
                    // карта не привязана и нужно перейти к её добавлению
                    updateNextEvent(ActivityNext.BankCards(rentalFlowsRepository.getAvailableFlows().first()))
                }
                isLoginBack -> {
                    updateNextEvent(ActivityNext.Main(rentalFlowsRepository.getAvailableFlows().first()))
                }
            }
        }
    }

    private fun updateNextEvent(activityNext: ActivityNext) {
        // postValue is asynchronous, so the comparison sees the last value already delivered, not
        // one still pending.
        if (_openNextActivityEvent.value != activityNext)
            _openNextActivityEvent.postValue(activityNext)
    }

    fun clearOpenNextActivityEvent() {
        // The activity calls this after consuming an event, so the next equal step is not
        // suppressed.
        _openNextActivityEvent.call()
    }
}
