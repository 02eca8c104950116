/*
 * Puts the data access of the main rent screen behind one injectable class. The suspend loaders
 * delegate to the rental repository or the gateway. The profile and preference values are read
 * once, when the instance is built. Logout hands its work to a background thread instead of
 * running it on the caller.
 */
package io.dalnorio.rightcar.presentation.activities.main_kick

import io.dalnorio.rightcar.data.repositories.ProfileRepository
import io.dalnorio.rightcar.data.repositories.RentalRepository
import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper
import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType

import javax.inject.Inject

/**
 * Сценарии главного экрана аренды поверх Repository/GatewayNew/PreferencesHelper.
 */
class MainRentUseCase @Inject constructor(
    private val repository: Repository,
    private val preferencesHelper: PreferencesHelper,
    private val gatewayNew: GatewayNew,
    private val rentalRepository: RentalRepository,
    private val profileRepository: ProfileRepository,
) {
    val profile = repository.getProfile()
    val selectedObjectIdLiveData = preferencesHelper.selectedObjectIdLiveData
    /**
     * Both deeplink getters run once during construction, so each property keeps the value it saw
     * then for the whole life of this instance.
     */
    val isPaymentsDeeplinkStart = preferencesHelper.getIsPaymentsDeeplinkStartAndClean()
    val isPushesDeeplinkStart = preferencesHelper.getIsPushesDeeplinkStartAndClean()
    val isPaymentsWalletEnabled = preferencesHelper.isPaymentsWalletEnabled()

    suspend fun loadFreeObjects() = rentalRepository.loadFreeObjects()
    suspend fun loadPersonalObjects() = rentalRepository.loadPersonalObjects()
    suspend fun loadCommonGeofences() = gatewayNew.getGeofences()
    suspend fun loadStations() = gatewayNew.getStations()
    suspend fun getCompaniesWithFilter() = rentalRepository.loadCompanies(true)
    suspend fun loadStationsByObjectId(objectId: Long) = gatewayNew.getObjectStations(objectId)

    fun clearSelectedObjectId() {
        // Writes -1 through the same preferences helper that supplies selectedObjectIdLiveData.
        preferencesHelper.setSelectedObjectId(-1)
    }

    fun logout() {
        // Deleting the profile and clearing the token run on a new plain thread, so logout returns
        // before either finishes. The profile is deleted before the token is cleared.
        Thread {
            repository.deleteProfile()
            preferencesHelper.clearToken()
        }.start()
    }

    fun updateCurrentObjectRentFlowType(objectRentFlowType: ObjectRentFlowType) {
        rentalRepository.updateCurrentObjectRentFlowType(objectRentFlowType)
    }


    fun getAllSubscriptionsSetupFlow() = profileRepository.getAllSubscriptionsSetupFlow()
}
