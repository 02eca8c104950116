/*
 * Runs the start-up checks as a chain of coroutines, each starting the next on success: loadSetup,
 * then loadProfile, then loadNotifications, which posts the Main event. A refused token at setup
 * or profile posts Login at once. Any other failure goes to addNewRequestError with the step's
 * tag, and the map registered in init lets that tag restart just that step. loadSetup writes
 * registrationSkip and loadProfile reads it, so the profile step relies on setup having succeeded
 * first. Every request runs on Dispatchers.IO, and each outcome is posted to
 * openNextActivityEvent.
 */
package io.dalnorio.rightcar.presentation.activities.splash

import io.dalnorio.rightcar.data.repositories.NotificationRepository
import io.dalnorio.rightcar.data.repositories.ProfileRepository
import io.dalnorio.rightcar.data.repositories.RentalFlowsRepository
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Chooses the first screen: the setup is loaded first (it stores the registration skip the login
 * reads), then how-to-use on the first open, else the profile decides login (no valid token),
 * registration (documents needed and no skip) or the main screen of the first available rent flow.
 * Each failed request can be retried by its tag.
 */
class SplashScreenViewModel(
    private val isNeedOpenHowToUse: Boolean,
    private val profileRepository: ProfileRepository,
    private val rentalFlowsRepository: RentalFlowsRepository,
    private val notificationRepository: NotificationRepository
) : BaseViewModel() {

    /**
     * A one-off navigation event. clearOpenNextActivityEvent sets it to null, so observers can
     * receive a null value.
     */
    val openNextActivityEvent = SingleLiveEvent<ActivityNext>()

    /**
     * Defaults to true, so registration is not forced until a setup answer says otherwise.
     */
    private var registrationSkip = true

    init {
        // Registered before the first loadSetup, so a failure of that very first request already
        // has its retry.
        networkErrorResultsManager.updateRequestCallbacks(
            mapOf(
                "setup" to { loadSetup() },
                "profile" to { loadProfile() },
                "notifications" to { loadNotifications() },
            )
        )
        loadSetup()
    }

    fun updateIsPaymentsDeeplinkStart(isDeepLinkPayments: Boolean) {
        profileRepository.updateIsPaymentsDeeplinkStart(isDeepLinkPayments)
    }

    fun updateIsPushNotificationsDeeplinkStart(isDeepLinkPushes: Boolean) {
        profileRepository.updateIsPushNotificationsDeeplinkStart(isDeepLinkPushes)
    }

    fun clearOpenNextActivityEvent() {
        // Replaces the pending event with null.
        openNextActivityEvent.call()
    }

    /**
     * The pull-to-refresh starts the whole decision again.
     */
    fun handleRefreshButtonEvent() {
        // Restarts from setup even when only a later step failed.
        loadSetup()
    }

    private fun loadSetup() {
        launchAtViewModelScope {
            val setupNR = async(Dispatchers.IO) { profileRepository.getSetupV2() }.await()
            if (setupNR.isSuccess) {
                // A missing registration block or a missing flag counts as a skip.
                registrationSkip = setupNR.data?.registration?.registrationSkip ?: true
                // The first-open flag is read only when the caller asks for how-to-use. With
                // isNeedOpenHowToUse false, the repository is not queried.
                val isFirstOpen = isNeedOpenHowToUse &&
                    async(Dispatchers.IO) { profileRepository.isThisTheFirstOpenApp() }.await()
                if (isFirstOpen) {
                    // The flag is cleared and awaited before the event is posted, so how-to-use is
                    // shown once.
                    async(Dispatchers.IO) { profileRepository.setIsThisTheFirstOpenApp(false) }.await()
                    openNextActivityEvent.postValue(ActivityNext.HowToUse())
                } else {
                    loadProfile()
                }
            } else if (setupNR.isTokenInvalidate) {
                openNextActivityEvent.postValue(ActivityNext.Login())
            } else {
                addNewRequestError(setupNR.failure, "setup")
            }
        }
    }

    private fun loadProfile() {
        launchAtViewModelScope {
            val profileNR = async(Dispatchers.IO) { profileRepository.getProfile() }.await()
            when {
                profileNR.isSuccess -> {
                    // isDocuments != true also treats a missing profile or a null flag as no
                    // documents. For example, skip false with isDocuments null leads to
                    // Registration.
                    if (!registrationSkip && profileNR.data?.profile?.isDocuments != true)
                        openNextActivityEvent.postValue(ActivityNext.Registration())
                    else
                        loadNotifications()
                }
                profileNR.isTokenInvalidate -> openNextActivityEvent.postValue(ActivityNext.Login())
                else -> addNewRequestError(profileNR.failure, "profile")
            }
        }
    }

    private fun loadNotifications() {
        launchAtViewModelScope {
            val notificationNR = async(Dispatchers.IO) { notificationRepository.getNotifications() }.await()
            if (notificationNR.isSuccess) {
                // Takes the first available flow. first() throws on an empty list, so at least one
                // flow must be available.
                val flow = async(Dispatchers.IO) { rentalFlowsRepository.getAvailableFlows() }.await().first()
                openNextActivityEvent.postValue(ActivityNext.Main(flow))
            } else {
                addNewRequestError(notificationNR.failure, "notifications")
            }
        }
    }
}
