/*
 * Collects what the car-sharing main screen needs from the repositories and preferences. Values
 * fixed at construction sit beside getters that query the cache again on every read. Callers run
 * the suspend loaders first and then read the cached filtered lists. Logout and the rent flow type
 * update only forward to the stored dependencies.
 */
package io.dalnorio.rightcar.presentation.activities.main_carsharing

import io.dalnorio.rightcar.data.repositories.ProfileRepository
import io.dalnorio.rightcar.data.repositories.RentalRepository
import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType

import javax.inject.Inject

class MainRentUseCase @Inject constructor(
    private val repository: Repository,
    private val preferencesHelper: PreferencesHelper,
    private val rentalRepository: RentalRepository,
    private val profileRepository: ProfileRepository,
) {
    /**
     * These four values are evaluated once, when the use case is constructed, so they do not
     * follow later changes in the repository or preferences.
     */
    val profile = repository.getProfile()
    val isPaymentsDeeplinkStart = preferencesHelper.getIsPaymentsDeeplinkStartAndClean()
    val isPushesDeeplinkStart = preferencesHelper.getIsPushesDeeplinkStartAndClean()

    val isPaymentsWalletEnabled = preferencesHelper.isPaymentsWalletEnabled()

    /**
     * Custom getters call the repository on every access, so after a load finishes the caller sees
     * the refreshed cache.
     */
    val filteredCompaniesData get() = rentalRepository.getFilteredCompaniesData()
    val cachedFreeObjectsFilteredList get() = rentalRepository.getCachedFreeObjectsFilteredList()
    val cachedPersonalObjectsFilteredList get() = rentalRepository.getCachedPersonalObjectsFilteredList()
    val cachedAnotherPersonalObjectsFilteredList get() = rentalRepository.getCachedAnotherPersonalObjectsFilteredList()

    suspend fun loadFreeObjects() = rentalRepository.loadFreeObjects()
    suspend fun loadPersonalObjects() = rentalRepository.loadPersonalObjects()
    suspend fun loadCommonGeofences() = rentalRepository.loadGeofences()
    suspend fun loadFilterCompanies() = rentalRepository.loadCompanies()

    /**
     * Profile deletion and token clearing run on a new thread, so this returns before either
     * finishes and callers cannot wait for them.
     */
    fun logout() {
        Thread {
            repository.deleteProfile()
            preferencesHelper.clearToken()
        }.start()
    }

    fun getAllSubscriptionsSetupFlow() = profileRepository.getAllSubscriptionsSetupFlow()

    fun updateCurrentObjectRentFlowType(objectRentFlowType: ObjectRentFlowType) {
        rentalRepository.updateCurrentObjectRentFlowType(objectRentFlowType)
    }
}
