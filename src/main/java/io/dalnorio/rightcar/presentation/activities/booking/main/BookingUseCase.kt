/*
 * Supplies the data the booking view model reads. The profile LiveData comes from the repository,
 * the subscriptions flow from the profile repository, and three flags from preferences. Each flag
 * is read once, when the use case is constructed, and logout clears the stored profile and token.
 */
package io.dalnorio.rightcar.presentation.activities.booking.main

import androidx.lifecycle.LiveData

import io.dalnorio.rightcar.data.repositories.ProfileRepository
import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper
import io.dalnorio.rightcar.domain.entities.ProfileDataEntity
import io.dalnorio.rightcar.domain.entities.subscription.SubscriptionsDataEntity

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class BookingUseCase @Inject constructor(
    private val repository: Repository,
    private val preferencesHelper: PreferencesHelper,
    private val profileRepository: ProfileRepository,
) {

    val profile: LiveData<ProfileDataEntity> = repository.getProfile()

    val isPaymentsWalletEnabled: Boolean = preferencesHelper.isPaymentsWalletEnabled()
    /**
     * Read only at construction, so a value stored later is not seen by this instance, while each
     * new instance reads again.
     */
    val isPaymentsDeeplinkStart = preferencesHelper.getIsPaymentsDeeplinkStartAndClean()
    val isPushesDeeplinkStart = preferencesHelper.getIsPushesDeeplinkStartAndClean()

    fun getAllSubscriptionsSetupFlow(): Flow<List<SubscriptionsDataEntity>> = profileRepository.getAllSubscriptionsSetupFlow()

    fun logout() {
        // Deletion and token clearing run on a new plain thread, so logout returns before they
        // finish and callers have no way to wait for completion.
        Thread {
            repository.deleteProfile()
            preferencesHelper.clearToken()
        }.start()
    }
}
