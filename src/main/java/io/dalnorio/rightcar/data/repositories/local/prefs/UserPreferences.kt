/*
 * Declares a coroutine-based settings store in which every value is read as a Flow, so collectors
 * receive updates. Writes go through suspend functions, most of which return a Boolean. It covers
 * the current region, the booking interval and start date, parking zone visibility and map state,
 * flags received from the server, the available flows as a single string, and the result of push
 * token generation.
 */
package io.dalnorio.rightcar.data.repositories.local.prefs

import io.dalnorio.rightcar.domain.models.inner.MapGeofencePointsState
import io.dalnorio.rightcar.domain.models.inner.ResultTokenWithErrorData
import io.dalnorio.rightcar.domain.models.region.Region
import kotlinx.coroutines.flow.Flow

interface UserPreferences {

    val currentRegionTitle: Flow<String>
    val currentRegionCode: Flow<String>

    suspend fun updateRegionInfo(region: Region): Boolean

    val regionId: Flow<String>

    suspend fun updateRegionId(selectedRegionId: String): Boolean

    val bookingSelectedIntervalId: Flow<String>

    suspend fun updateBookingSelectedIntervalId(selectedIntervalId: String): Boolean

    suspend fun resetBookingSelectedIntervalId(): Boolean

    val bookingDateStart: Flow<String>

    suspend fun updateBookingDateStart(selectedDate: String): Boolean

    suspend fun resetBookingDateStart(): Boolean

    val parkingZonesVisibility: Flow<Boolean>

    suspend fun setMapParkingZonesVisible(isVisible: Boolean): Boolean

    val parkingZonesMapState: Flow<MapGeofencePointsState>

    suspend fun setMapParkingStateInit(
        isVisible: Boolean,
        isZonesVisible: Boolean,
    ): Boolean

    /**
     * Takes all seven server flags in one call. Of these, only isPaymentsWalletEnabled is exposed
     * as a Flow in this interface.
     */
    suspend fun saveMobileSetupFromServer(
        insuranceReserveActivate: Boolean,
        addCardAfterRegistrationStart: Boolean,
        addCardUseWebView: Boolean,
        vehicleGalleryShow: Boolean,
        isRegistrationSkip: Boolean,
        isWalletEnabled: Boolean,
        isSubscriptionsEnabled: Boolean,
    ): Boolean

    val availableFlowsAsString: Flow<String>

    suspend fun saveAvailableFlows(availableFlows: String)

    val isPaymentsWalletEnabled: Flow<Boolean>

    suspend fun saveTokenPushGenerationResult(tokenWithErrorData: ResultTokenWithErrorData)

    val tokenPushResult: Flow<ResultTokenWithErrorData>

}
