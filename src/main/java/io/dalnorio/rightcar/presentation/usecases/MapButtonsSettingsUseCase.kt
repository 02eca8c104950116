/*
 * Supplies map button settings and handles region changes. Several values are read from
 * PreferencesHelper or UserPreferences once, when the use case is built. A region change is sent
 * through GatewayNew first, and local state is updated only after the request succeeds.
 */
package io.dalnorio.rightcar.presentation.usecases

import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper
import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferences
import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.Message
import io.dalnorio.rightcar.domain.models.region.Region
import io.dalnorio.rightcar.domain.models.region.Regions
import javax.inject.Inject

class MapButtonsSettingsUseCase @Inject constructor(
    private val gatewayNew: GatewayNew,
    private val repository: Repository,
    private val preferencesHelper: PreferencesHelper,
    private val userPreferences: UserPreferences
) {

    /**
     * Evaluated once at construction, so later preference changes do not show up in this value.
     */
    val isMapRegionsButtonAllowed = preferencesHelper.isMapRegionsButtonAllowed()

    val currentRegionNameLiveData = preferencesHelper.regionNameLiveData

    val regionNameFromPrefs = preferencesHelper.regionName

    /**
     * The custom getter reads the preference on every access instead of keeping the value from
     * construction.
     */
    val currentRegionCode: String
        get() = preferencesHelper.regionCode

    val isMapFiltersButtonAllowed = preferencesHelper.isMapFiltersButtonAllowed()

    val filterCarSharingIsActivated = preferencesHelper.getFilterCarSharingIsActivated()

    val filterKickSharingIsActivated = preferencesHelper.getFilterKickSharingIsActivated()

    val parkingZonesMapState = userPreferences.parkingZonesMapState

    suspend fun loadRegions(): NetworkResultNew<Regions> {
        return gatewayNew.getRegions()
    }

    suspend fun changeRegion(region: Region): NetworkResultNew<Message> {

        val profileChangeRegionResult = gatewayNew.changeRegion(region.id.toInt())

        // Filters, prefs, user preferences and the profile repository change only when the server
        // accepts the change; a failed result is returned with no local changes.
        if (profileChangeRegionResult.isSuccess) {

            preferencesHelper.clearAllModelFilters()

            preferencesHelper.setRegionToPrefs(region)

            userPreferences.updateRegionInfo(region)

            // A null title or code is stored as an empty string.
            repository.updateProfileRegion(
                region.title ?: "",
                region.code ?: "",
                region.lat,
                region.lon
            )
        }
        return profileChangeRegionResult
    }

    suspend fun updateParkingZonesState(isActivated: Boolean) {
        userPreferences.setMapParkingZonesVisible(isActivated)
    }
}
