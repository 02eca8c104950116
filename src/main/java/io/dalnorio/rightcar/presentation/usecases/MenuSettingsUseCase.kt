/*
 * Exposes menu settings from the profile, rental-flow and user preference sources. It also keeps
 * the stored list of available rent flows ordered so that the current flow comes first.
 */
package io.dalnorio.rightcar.presentation.usecases

import io.dalnorio.rightcar.data.repositories.ProfileRepository
import io.dalnorio.rightcar.data.repositories.RentalFlowsRepository
import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferences
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class MenuSettingsUseCase @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val rentalFlowsRepository: RentalFlowsRepository,
    private val userPreferences: UserPreferences
) {

    val subscriptionDataEntity = profileRepository.getFirstSubscriptionsSetupFlow()

    val isPaymentsWalletEnabled = userPreferences.isPaymentsWalletEnabled

    val availableFlowsAsFlow: Flow<List<ObjectRentFlowType>> = rentalFlowsRepository.getAvailableFlowsAsFlow()

    suspend fun updateAvailableFlowsInPrefs(currentRentFlowType: ObjectRentFlowType) {
        rentalFlowsRepository.getAvailableFlows().let {
            // Nothing is saved if the current type is already first. Otherwise it is removed by
            // name and put back at index 0, so [A, B, C] with C current becomes [C, A, B].
            if (currentRentFlowType != it.first()) {
                val list: MutableList<ObjectRentFlowType> =
                    it.filter { item -> item.name != currentRentFlowType.name }.toMutableList()
                list.add(0, currentRentFlowType)
                rentalFlowsRepository.saveAvailableFlowsToDataStore(list)
            }
        }
    }
}
