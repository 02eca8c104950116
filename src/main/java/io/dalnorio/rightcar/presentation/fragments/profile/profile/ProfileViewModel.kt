/*
 * Drives the profile screen. It turns the locally stored profile into a list of registration rows,
 * refreshes the profile from the network, and turns a tapped row into an open-registration event.
 * When a row's setup is missing, that setup is fetched first. Failures and the open request reach
 * the UI through SingleLiveEvent fields, each paired with a clear method that invokes call() on
 * it. Network work runs on Dispatchers.IO inside launchAtViewModelScope, between
 * showProgressDialog and clearProgressDialog.
 */
package io.dalnorio.rightcar.presentation.fragments.profile.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.entities.ProfileDataEntity
import io.dalnorio.rightcar.domain.models.inner.profile.ProfileRegistrationInfo
import io.dalnorio.rightcar.domain.models.inner.profile.ProfileRegistrationView
import io.dalnorio.rightcar.domain.models.setup.rental.RegisterSetupV2
import io.dalnorio.rightcar.domain.profile.ProfileData
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ProfileViewModel(private val useCase: ProfileUseCase) : BaseViewModel() {

    val localProfileLiveData: LiveData<ProfileDataEntity> = useCase.localProfileLiveData
    /**
     * Recomputed on each local profile emission. A null entity yields null. Otherwise the first
     * row is the base level, with a null level name and true as its last argument, followed by one
     * row per registration level in list order.
     */
    val profileRegistrationLevelsLiveData: LiveData<List<ProfileRegistrationView>?> =
        localProfileLiveData.map { profileDataEntity ->
            if (profileDataEntity != null) {
                val profileRegistrationViewItems = ArrayList<ProfileRegistrationView>()
                val baseRegistrationInfo = ProfileRegistrationInfo(
                    registrationLevel = null,
                    isRegistrationNeed = profileDataEntity.isRegistrationNeed(),
                    isRegistrationResendNeed = profileDataEntity.isRegistrationResendNeed()
                )
                profileRegistrationViewItems.add(
                    ProfileRegistrationView.generateProfileRegistrationView(
                        baseRegistrationInfo,
                        profileDataEntity.getRegistrationDescriptionText(),
                        true
                    )
                )
                val registrationLevels = profileDataEntity.getRegistrationLevels()
                if (!registrationLevels.isNullOrEmpty()) {
                    // Computed once from the base row and not changed inside the loop, so every
                    // level row gets the same last argument. Example: if the base row still needs
                    // registration or a resend, this is true and each level row gets false; if it
                    // needs neither, each gets true.
                    var allRegistrationLevelsSuccess =
                        baseRegistrationInfo.isRegistrationNeed() || baseRegistrationInfo.isRegistrationResendNeed()
                    registrationLevels.forEach { registrationLevelData ->
                        val registrationInfo = ProfileRegistrationInfo(
                            registrationLevelData.getLabelName(),
                            registrationLevelData.isRegistrationNeed(),
                            registrationLevelData.isRegistrationResendNeed()
                        )
                        profileRegistrationViewItems.add(
                            ProfileRegistrationView.generateProfileRegistrationView(
                                registrationInfo,
                                registrationLevelData.getDescription(),
                                !allRegistrationLevelsSuccess
                            )
                        )
                    }
                }
                return@map profileRegistrationViewItems
            } else {
                return@map null
            }

        }
    /**
     * Only a failed profile result is posted here.
     */
    private val _loadProfileInfoRequestError =
        SingleLiveEvent<NetworkResultNew<ProfileData>>()

    val loadProfileInfoRequestError
        get() = _loadProfileInfoRequestError

    fun clearLoadProfileInfoRequestError() {
        _loadProfileInfoRequestError.call()
    }

    private val _registrationSetupNetworkError =
        SingleLiveEvent<NetworkResultNew<RegisterSetupV2>>()

    val registrationSetupNetworkError
        get() = _registrationSetupNetworkError

    fun clearRegistrationSetupNetworkError() {
        _registrationSetupNetworkError.call()
    }

    private val _openRegistrationNewEvent =
        SingleLiveEvent<ProfileRegistrationInfo?>()

    val openRegistrationNewEvent
        get() = _openRegistrationNewEvent

    /**
     * The dialog is shown inside the coroutine and cleared after the await on both success and
     * failure. A successful result is not used by this method.
     */
    fun loadProfile() {
        launchAtViewModelScope {
            showProgressDialog()
            val profileResult = async(Dispatchers.IO) {
                useCase.loadProfile()
            }.await()
            if (!profileResult.isSuccess) {
                _loadProfileInfoRequestError.postValue(profileResult)
            }
            clearProgressDialog()
        }
    }

    /**
     * Needing registration is checked before needing a resend, so a row with both flags takes the
     * first branch. A setup already saved on the info, or the base level, opens at once; any other
     * level fetches its setup first. For a resend, a saved resend setup opens at once, otherwise
     * it is fetched. A row needing neither does nothing.
     */
    fun handleRegistrationAdapterClick(profileRegistrationInfo: ProfileRegistrationInfo) {
        if (profileRegistrationInfo.isRegistrationNeed()) {
            if (profileRegistrationInfo.getRegistrationSetup() != null) {
                startOpenRegistrationNewEvent(profileRegistrationInfo)
            } else if (profileRegistrationInfo.isBaseRegistrationLevel) {
                startOpenRegistrationNewEvent(profileRegistrationInfo)
            } else {
                loadSetupRegistration(profileRegistrationInfo)
            }
        } else if (profileRegistrationInfo.isRegistrationResendNeed()) {
            if (profileRegistrationInfo.getRegistrationResendSetup() != null) {
                startOpenRegistrationNewEvent(profileRegistrationInfo)
            } else {
                loadSetupRegistrationRequired(profileRegistrationInfo)
            }
        }
    }

    private fun loadSetupRegistration(profileRegistrationInfo: ProfileRegistrationInfo) {
        val registrationLevelName = profileRegistrationInfo.levelName
        // A null or blank level name sends no request and shows no loader.
        if (!registrationLevelName.isNullOrBlank()) {
            // Unlike loadProfile, the dialog is shown before the coroutine starts.
            showProgressDialog()
            launchAtViewModelScope {
                val setupResult = async(Dispatchers.IO) {
                    useCase.loadSetupRegistration(registrationLevelName)
                }.await()
                if (setupResult.isSuccess) {
                    // The fetched setup is stored on the same info object before it is posted, so
                    // a later tap on that row finds it and skips the request.
                    profileRegistrationInfo.saveRegistrationSetup(setupResult.data)
                    startOpenRegistrationNewEvent(profileRegistrationInfo)
                } else {
                    _registrationSetupNetworkError.postValue(setupResult)
                }
                clearProgressDialog()
            }
        }
    }

    private fun loadSetupRegistrationRequired(profileRegistrationInfo: ProfileRegistrationInfo) {
        // The level name is not checked here, unlike in loadSetupRegistration, so a null or blank
        // name is still sent to the use case.
        showProgressDialog()
        val registrationLevelName = profileRegistrationInfo.levelName
        launchAtViewModelScope {
            val setupResult = async(Dispatchers.IO) {
                useCase.loadSetupRegistrationRequired(registrationLevelName)
            }.await()
            if (setupResult.isSuccess) {
                profileRegistrationInfo.saveRegistrationResendSetup(setupResult.data)
                startOpenRegistrationNewEvent(profileRegistrationInfo)
            } else {
                _registrationSetupNetworkError.postValue(setupResult)
            }
            clearProgressDialog()
        }
    }

    private fun startOpenRegistrationNewEvent(profileRegistrationInfo: ProfileRegistrationInfo) {
        // postValue can be called from any thread; observers receive the value on the main thread.
        _openRegistrationNewEvent.postValue(profileRegistrationInfo)
    }

    fun clearOpenRegistrationNewEvent() {
        _openRegistrationNewEvent.call()
    }
}
