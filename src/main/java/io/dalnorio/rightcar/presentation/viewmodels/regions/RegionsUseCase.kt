/*
 * Lets the region screens read the current region, fetch the region list and switch regions. The
 * current title and code come from user preferences, and the list comes from the gateway. A switch
 * first asks the server to change region. Only when that succeeds does it clear model filters and
 * write the new region into preferences, user preferences and the profile repository.
 */
package io.dalnorio.rightcar.presentation.viewmodels.regions

import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper
import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferences
import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.Message
import io.dalnorio.rightcar.domain.models.region.Region
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class RegionsUseCase @Inject constructor(
    private val gatewayNew: GatewayNew,
    private val repository: Repository,
    private val preferencesHelper: PreferencesHelper,
    private val userPreferences: UserPreferences
) {

    val currentRegionTitle = userPreferences.currentRegionTitle

    /**
     * first() suspends until the flow emits, then returns that one code and does not follow later
     * changes.
     */
    suspend fun getCurrentRegionCode() = userPreferences.currentRegionCode.first()

    suspend fun loadRegions() = gatewayNew.getRegions()

    suspend fun changeRegion(region : Region): NetworkResultNew<Message> {
        val nrn = gatewayNew.changeRegion(region.id.toInt())
        // On failure nothing local is changed, so preferences and profile keep the old region.
        if (!nrn.isSuccess) {
            return nrn
        }

        with(preferencesHelper) {
            clearAllModelFilters()
            setRegionToPrefs(region)
            userPreferences.updateRegionInfo(region)
            // A null title or code is stored as an empty string, while lat and lon are passed
            // through as they are.
            repository.updateProfileRegion(
                region.title ?: "",
                region.code ?: "",
                region.lat,
                region.lon
            )
        }
        return nrn
    }

}
