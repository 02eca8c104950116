/*
 * Persists user settings in one Preferences DataStore taken from the application context: the push
 * token result, region, booking date and interval, map parking flags, the wallet flag and an
 * available-flows string. Reads are exposed as Flows that are rebuilt on each property access over
 * dataStore.data. Some read a single key, and others go through the TokenPushResultFlow and
 * ParkingZonesMapStateFlow adapters, which map whole snapshots using the internal keys declared
 * here. The region and booking updaters return false and write nothing when their input is
 * rejected. For the single-value updaters, input is also rejected when it equals the stored value
 * read with first().
 */
package io.dalnorio.rightcar.data.repositories.local.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import io.dalnorio.rightcar.domain.models.inner.MapGeofencePointsState
import io.dalnorio.rightcar.domain.models.inner.ResultTokenWithErrorData
import io.dalnorio.rightcar.domain.models.region.Region
import io.dalnorio.rightcar.extensions.TimeExtensions
import io.dalnorio.rightcar.extensions.getValueFlow
import io.dalnorio.rightcar.extensions.setValue
import io.dalnorio.rightcar.extensions.setValues
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

@Singleton
class UserPreferencesImpl @Inject constructor(context: Context)  : UserPreferences {

    /**
     * Keys are internal so the collectors in this package read the same entries. The key strings
     * are the stored names, so changing one leaves data saved under the old name unread.
     */
    companion object {
        internal val KEY_TOKEN_PUSH_VALUE = stringPreferencesKey("key_token_push_value")
        internal val KEY_TOKEN_PUSH_GENERATE_ERROR = stringPreferencesKey("key_token_push_generate_error")
        internal val KEY_REGION_ID = stringPreferencesKey("key_region_id")
        internal val KEY_REGION_TITLE = stringPreferencesKey("key_region_title")
        internal val KEY_REGION_CODE = stringPreferencesKey("key_region_code")
        internal val KEY_BOOKING_DATE_START = stringPreferencesKey("key_booking_date_start")
        internal val KEY_BOOKING_SELECTED_INTERVAL_ID = stringPreferencesKey("key_booking_selected_interval_id")
        internal val KEY_MAP_PARKING_BTN_VISIBLE = booleanPreferencesKey("key_map_parking_btn_visible")
        internal val KEY_MAP_PARKING_ZONES_SHOWS = booleanPreferencesKey("key_map_parking_zones_showed")
        private val KEY_PAYMENTS_WALLET_ENABLED = booleanPreferencesKey("key_payments_wallet_enabled")
        private val KEY_AVAILABLE_FLOWS_AS_STRING = stringPreferencesKey("KEY_AVAILABLE_FLOWS_AS_STRING")
    }

    private val applicationContext = context.applicationContext
    /**
     * Using the application context means this singleton holds no reference to a shorter-lived
     * Activity context.
     */
    private val dataStore: DataStore<Preferences> = applicationContext.getDataStore()

    /**
     * Each access wraps dataStore.data in a new adapter. Nothing is read until it is collected,
     * and every later DataStore change produces a new mapped value.
     */
    override val tokenPushResult: Flow<ResultTokenWithErrorData>
        get() = TokenPushResultFlow(dataStore.data)

    /**
     * Null token or error is stored as "". On read, an empty token becomes the placeholder text
     * and the error comes back as "" instead of null.
     */
    override suspend fun saveTokenPushGenerationResult(tokenWithErrorData: ResultTokenWithErrorData) {
        dataStore.setValues(
            mapOf(
                Pair(KEY_TOKEN_PUSH_VALUE, tokenWithErrorData.getResultToken() ?: ""),
                Pair(KEY_TOKEN_PUSH_GENERATE_ERROR, tokenWithErrorData.getErrorMessage() ?: "")
            )
        )
    }

    override val regionId: Flow<String> get() = dataStore.getValueFlow(KEY_REGION_ID, "")

    override val currentRegionTitle: Flow<String> get() = dataStore.getValueFlow(KEY_REGION_TITLE, "")

    override val currentRegionCode: Flow<String> get() = dataStore.getValueFlow(KEY_REGION_CODE, "")

    /**
     * The fallback date is computed each time the getter runs, so an unset start date reads as the
     * current day at the moment of access.
     */
    override val bookingDateStart: Flow<String> get() = dataStore.getValueFlow(KEY_BOOKING_DATE_START, TimeExtensions.getCurrentDateDDMMYYYY())

    /**
     * All three fields are written in one edit transaction, so readers never see one region's id
     * with another's title. If any field is blank, for example when code is null, the method
     * returns false and nothing is written.
     */
    override suspend fun updateRegionInfo(region: Region): Boolean {
        val safeId = region.id.toString()
        val safeTitle = (region.title ?: "")
        val safeCode = (region.code ?: "")
        if (safeId.isBlank() || safeTitle.isBlank() || safeCode.isBlank()) return false
        dataStore.edit {
            it[KEY_REGION_ID] = safeId
            it[KEY_REGION_TITLE] = safeTitle
            it[KEY_REGION_CODE] = safeCode
        }
        return true
    }

    override suspend fun updateRegionId(selectedRegionId: String): Boolean {
        if (selectedRegionId.isBlank()) return false
        // The current id is read once before writing. If the current id is "5" and "5" is
        // selected, the method returns false and skips the edit. Title and code are left
        // unchanged.
        val currentId = regionId.first()
        val notChanged = selectedRegionId == currentId
        if (notChanged) return false
        dataStore.edit {
            it[KEY_REGION_ID] = selectedRegionId
        }
        return true
    }

    /**
     * An unset start date already reads as today, so resetting on an empty store returns false and
     * writes nothing.
     */
    override suspend fun resetBookingDateStart() = updateBookingDateStart(TimeExtensions.getCurrentDateDDMMYYYY())

    override suspend fun updateBookingDateStart(selectedDate: String): Boolean {
        if (selectedDate.isBlank()) return false
        val currentDate = bookingDateStart.first()
        val notChanged = (selectedDate == currentDate)
        if (notChanged) return false
        dataStore.edit {
            it[KEY_BOOKING_DATE_START] = selectedDate
        }
        return true
    }

    override val bookingSelectedIntervalId: Flow<String> get() = dataStore.getValueFlow(KEY_BOOKING_SELECTED_INTERVAL_ID, "")

    /**
     * The selection is cleared by writing "". On an empty store, or one already cleared, the
     * getter's "" fallback makes this return false.
     */
    override suspend fun resetBookingSelectedIntervalId() = updateBookingSelectedIntervalId("")

    /**
     * Blank input is accepted here, unlike the date and region updaters, because reset depends on
     * writing "".
     */
    override suspend fun updateBookingSelectedIntervalId(selectedIntervalId: String): Boolean {
        val currentIntervalId = bookingSelectedIntervalId.first()
        val notChanged = (selectedIntervalId == currentIntervalId)
        if (notChanged) return false
        dataStore.edit {
            it[KEY_BOOKING_SELECTED_INTERVAL_ID] = selectedIntervalId
        }
        return true
    }

    override suspend fun saveMobileSetupFromServer(
        insuranceReserveActivate: Boolean,
        addCardAfterRegistrationStart: Boolean,
        addCardUseWebView: Boolean,
        vehicleGalleryShow: Boolean,
        isRegistrationSkip: Boolean,
        isWalletEnabled: Boolean,
        isSubscriptionsEnabled: Boolean,
    ): Boolean {
        // Only isWalletEnabled is persisted. isPaymentsWalletEnabled reads it, with false until it
        // has been saved.
        dataStore.setValues(mapOf(Pair(KEY_PAYMENTS_WALLET_ENABLED, isWalletEnabled)))
        return true
    }

    /**
     * The fallback true matches the collector's default, so this flow and parkingZonesMapState
     * agree on an empty store.
     */
    override val parkingZonesVisibility: Flow<Boolean> get() = dataStore.getValueFlow(KEY_MAP_PARKING_ZONES_SHOWS, true)

    override val parkingZonesMapState: Flow<MapGeofencePointsState>
        get() = ParkingZonesMapStateFlow(dataStore.data)

    /**
     * The two flags are written by separate calls, not inside one edit block as in
     * updateRegionInfo.
     */
    override suspend fun setMapParkingStateInit(isVisible: Boolean, isZonesVisible: Boolean): Boolean {
        dataStore.setValue(KEY_MAP_PARKING_BTN_VISIBLE, isVisible)
        dataStore.setValue(KEY_MAP_PARKING_ZONES_SHOWS, isZonesVisible)
        return true
    }

    override suspend fun setMapParkingZonesVisible(isVisible: Boolean): Boolean {
        dataStore.setValue(KEY_MAP_PARKING_ZONES_SHOWS, isVisible)
        return true
    }

    override val isPaymentsWalletEnabled: Flow<Boolean> get() = dataStore.getValueFlow(KEY_PAYMENTS_WALLET_ENABLED, false)

    override val availableFlowsAsString: Flow<String>
        get() = dataStore.getValueFlow(KEY_AVAILABLE_FLOWS_AS_STRING, "")

    /**
     * The string is stored as given. availableFlowsAsString returns "" until it has been saved.
     */
    override suspend fun saveAvailableFlows(availableFlows: String) {
        dataStore.setValue(KEY_AVAILABLE_FLOWS_AS_STRING, availableFlows)
    }
}
