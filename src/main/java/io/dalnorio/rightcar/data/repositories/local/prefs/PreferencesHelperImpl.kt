/*
 * Stores all app settings in one private SharedPreferences file whose name is injected. It mirrors
 * some of them into LiveData: the selected object id, the region title, and whether each of the
 * three model filters holds any ids. These streams are seeded from stored values when the
 * singleton is built. After that, only setSelectedObjectId, setRegionToPrefs and the three
 * model-id setters update them, so writing those keys any other way leaves the streams stale.
 * Every write uses edit().apply(), which updates the in-memory values at once and saves to disk in
 * the background. Reads fall back to a default chosen per key when the key was never written.
 */
package io.dalnorio.rightcar.data.repositories.local.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.dalnorio.rightcar.di.scopes.PreferencesInfo
import io.dalnorio.rightcar.di.scopes.TokenPrefix
import io.dalnorio.rightcar.domain.models.region.Region
import io.dalnorio.rightcar.domain.models.setup.MobileAppSetup
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PreferencesHelperImpl @Inject constructor(
    @PreferencesInfo preferencesName: String,
    @TokenPrefix tokenPrefix: String,
    context: Context
) : PreferencesHelper {

    private val mPreferences: SharedPreferences
    /**
     * Prepended to every token in setToken, so token reads back the prefixed string rather than
     * the raw value passed in.
     */
    private val mTokenPrefix: String
    private val mSelectedObjectIdLiveData = MutableLiveData<Long>()

    /**
     * Each of these holds whether that mode's id filter string is non-empty, not the ids
     * themselves. They are set from init and from the matching model-id setter.
     */
    private val mFilterCarSharingModelsAreNotEmptyLiveData = MutableLiveData<Boolean>()
    private val mFilterKickSharingModelsAreNotEmptyLiveData = MutableLiveData<Boolean>()
    private val mFilterBookingModelsAreNotEmptyLiveData = MutableLiveData<Boolean>()

    private val currentRegionNameLiveData = MutableLiveData<String>()

    /**
     * True as soon as the key exists, whatever its value. Only clearToken removes the key.
     */
    override val isAuth: Boolean
        get() = mPreferences.contains(TOKEN)

    override val selectedLanguage: String
        get() = mPreferences.getString(SELECTED_LANGUAGE, "en") ?: "en"

    /**
     * A missing key gives "msk". This key is separate from the region name and code written by
     * setRegionToPrefs.
     */
    override val region: String?
        get() = mPreferences.getString(REGION, "msk")

    override val regionName: String
        get() = mPreferences.getString(REGION_DEFAULT_NAME, "") ?: ""

    override val regionCode: String
        get() = mPreferences.getString(REGION_DEFAULT_CODE, "") ?: ""

    /**
     * Returns the stored value including mTokenPrefix, or an empty string when no token is saved.
     */
    override val token: String
        get() = mPreferences.getString(TOKEN, null) ?: ""

    override fun setToken(token: String) {
        mPreferences
            .edit()
            .putString(TOKEN, mTokenPrefix + token)
            .apply()
    }

    override val regionNameLiveData: LiveData<String>
        get() = currentRegionNameLiveData

    /**
     * This block must stay below the field declarations. Kotlin runs property initializers and
     * init blocks from top to bottom, so the LiveData fields above already exist here.
     * mPreferences is assigned first because every getter called below reads from it. postValue
     * delivers on the main thread later, so reading a stream's value right after construction can
     * still give null.
     */
    init {
        this.mPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        this.mTokenPrefix = tokenPrefix

        mSelectedObjectIdLiveData.postValue(selectedObjectId)
        mFilterCarSharingModelsAreNotEmptyLiveData.postValue(getFilterCarSharingModels().isNotEmpty())
        mFilterKickSharingModelsAreNotEmptyLiveData.postValue(getFilterKickSharingModels().isNotEmpty())
        mFilterBookingModelsAreNotEmptyLiveData.postValue(getFilterBookingModels().isNotEmpty())

        currentRegionNameLiveData.postValue(regionName)
    }

    override fun clearToken() {
        mPreferences.edit().remove(TOKEN).apply()
    }

    override fun setSelectedLanguage(language: String) {
        mPreferences
            .edit()
            .putString(SELECTED_LANGUAGE, language)
            .apply()
    }

    override fun setRegion(region: String?) {
        mPreferences
            .edit()
            .putString(REGION, region)
            .apply()
    }

    /**
     * A null region is ignored: nothing is stored and nothing is posted. Name and code go into one
     * edit so they are saved together. A null title is posted as an empty string.
     */
    override fun setRegionToPrefs(region: Region?) {
        if (region != null) {
            mPreferences.edit().apply {
                putString(REGION_DEFAULT_NAME, region.title)
                putString(REGION_DEFAULT_CODE, region.code)
                apply()
            }
            currentRegionNameLiveData.postValue(region.title.orEmpty())
        }
    }

    /**
     * Compares with the stored value and writes only when they differ. With nothing stored, the
     * comparison is against "", so an empty newFilter returns false and writes nothing. With "x"
     * stored and newFilter "y", it writes "y" and returns true.
     */
    override fun isFilterCompanyChange(newFilter: String): Boolean =
        if (newFilter == getFilterCompanies()) {
            false
        } else {
            mPreferences.edit().putString(OBJECT_FILTER_COMPANIES, newFilter).apply()
            true
        }

    override fun getFilterCompanies(): String? =
        mPreferences.getString(OBJECT_FILTER_COMPANIES, "")

    override fun getFilterCarSharingModels(): String =
        mPreferences.getString(OBJECT_CAR_SHARING_FILTER_MODEL, "") ?: ""

    /**
     * Writes the ids, then posts whether they are non-empty: "" posts false and any other string
     * posts true. The kick-sharing and booking setters below follow the same pattern.
     */
    override fun setFilterCarSharingModels(filterModelsId: String) {
        mPreferences.edit().putString(OBJECT_CAR_SHARING_FILTER_MODEL, filterModelsId).apply()
        mFilterCarSharingModelsAreNotEmptyLiveData.postValue(filterModelsId.isNotEmpty())
    }

    override fun getFilterCarSharingModelNames(): String =
        mPreferences.getString(OBJECT_CAR_SHARING_FILTER_MODEL_NAME, "") ?: ""

    /**
     * Names are stored under their own key and change no LiveData, so the activated flag follows
     * only the ids.
     */
    override fun setFilterCarSharingModelNames(filterModelNames: String) {
        mPreferences.edit().putString(OBJECT_CAR_SHARING_FILTER_MODEL_NAME, filterModelNames).apply()
    }

    override fun getFilterCarSharingIsActivated(): LiveData<Boolean> = mFilterCarSharingModelsAreNotEmptyLiveData

    override fun getFilterKickSharingModels(): String =
        mPreferences.getString(OBJECT_KICK_SHARING_FILTER_MODEL, "") ?: ""

    override fun setFilterKickSharingModels(filterModelsId: String) {
        mPreferences.edit().putString(OBJECT_KICK_SHARING_FILTER_MODEL, filterModelsId).apply()
        mFilterKickSharingModelsAreNotEmptyLiveData.postValue(filterModelsId.isNotEmpty())
    }

    override fun getFilterKickSharingModelNames(): String =
        mPreferences.getString(OBJECT_KICK_SHARING_FILTER_MODEL_NAME, "") ?: ""

    override fun setFilterKickSharingModelNames(filterModelNames: String) {
        mPreferences.edit().putString(OBJECT_KICK_SHARING_FILTER_MODEL_NAME, filterModelNames).apply()
    }

    override fun getFilterKickSharingIsActivated(): LiveData<Boolean> = mFilterKickSharingModelsAreNotEmptyLiveData

    override fun getFilterBookingModels(): String =
        mPreferences.getString(OBJECT_BOOKING_FILTER_MODEL, "") ?: ""

    override fun setFilterBookingModels(filterModelsId: String) {
        mPreferences.edit().putString(OBJECT_BOOKING_FILTER_MODEL, filterModelsId).apply()
        mFilterBookingModelsAreNotEmptyLiveData.postValue(filterModelsId.isNotEmpty())
    }

    override fun getFilterBookingModelNames(): String =
        mPreferences.getString(OBJECT_BOOKING_FILTER_MODEL_NAME, "") ?: ""

    override fun setFilterBookingModelNames(filterModelNames: String) {
        mPreferences.edit().putString(OBJECT_BOOKING_FILTER_MODEL_NAME, filterModelNames).apply()
    }

    override fun getFilterBookingIsActivated(): LiveData<Boolean> = mFilterBookingModelsAreNotEmptyLiveData

    /**
     * Each call opens its own edit, so this makes six separate applies. It also posts false to all
     * three activated streams through the id setters.
     */
    override fun clearAllModelFilters() {
        setFilterCarSharingModelNames("")
        setFilterCarSharingModels("")
        setFilterKickSharingModelNames("")
        setFilterKickSharingModels("")
        setFilterBookingModelNames("")
        setFilterBookingModels("")
    }

    override fun clearCarSharingModelFilter() {
        setFilterCarSharingModelNames("")
        setFilterCarSharingModels("")
    }

    override fun clearKickSharingModelFilter() {
        setFilterKickSharingModelNames("")
        setFilterKickSharingModels("")
    }

    override fun clearBookingModelFilter() {
        setFilterBookingModelNames("")
        setFilterBookingModels("")
    }

    override val isFilterCompanyVisible: Boolean
        get() = mPreferences.getBoolean(FILTER_SETTINGS_VISIBILITY, false)

    override fun setFilterCompanyVisible(isFilterCompanyVisible: Boolean) {
        mPreferences.edit().putBoolean(FILTER_SETTINGS_VISIBILITY, isFilterCompanyVisible).apply()
    }

    /**
     * Defaults to true until something stores false.
     */
    override val isThisTheFirstOpenApp: Boolean
        get() = mPreferences.getBoolean(IS_THE_FIRST_OPEN, true)

    override fun setThisTheFirstOpenApp(isThisTheFirstOpenApp: Boolean) {
        mPreferences.edit().putBoolean(IS_THE_FIRST_OPEN, isThisTheFirstOpenApp).apply()
    }

    /**
     * Returns -1 when no id was ever stored.
     */
    override val selectedObjectId: Long
        get() = mPreferences.getLong(MULTI_RENT_SELECTED_OBJECT_ID, -1)

    // -1 - не выбран, иначе ид конкретного объекта
    override fun setSelectedObjectId(selectedId: Long) {
        // Skips both the write and the post when the id is unchanged, so observers see only real
        // changes. Example: with -1 stored, setting 5 writes and posts 5; setting 5 again does
        // nothing.
        if (selectedId != selectedObjectId) {
            mPreferences.edit().putLong(MULTI_RENT_SELECTED_OBJECT_ID, selectedId).apply()
            mSelectedObjectIdLiveData.postValue(selectedId)
        }
    }

    override val selectedObjectIdLiveData: LiveData<Long>
        get() = mSelectedObjectIdLiveData

    override fun isPaymentsWalletEnabled(): Boolean =
        mPreferences.getBoolean(PAYMENTS_WALLET_ENABLED, false)

    override fun setPaymentsWalletEnabled(value: Boolean) {
        mPreferences.edit().putBoolean(PAYMENTS_WALLET_ENABLED, value).apply()
    }

    override fun isMapRegionsButtonAllowed(): Boolean =
        mPreferences.getBoolean(MAP_BUTTONS_REGIONS_SHOW, false)

    override fun setMapRegionsButtonAllowed(value: Boolean) {
        mPreferences.edit().putBoolean(MAP_BUTTONS_REGIONS_SHOW, value).apply()
    }

    override fun isVehicleGalleryShow(): Boolean =
        mPreferences.getBoolean(VEHICLE_GALLERY_SHOW, false)

    override fun setVehicleGalleryShow(value: Boolean) {
        mPreferences.edit().putBoolean(VEHICLE_GALLERY_SHOW, value).apply()
    }

    override fun isInsuranceReserveSwitchDefaultActive(): Boolean =
        mPreferences.getBoolean(INSURANCE_RESERVE_SWITCH_DEFAULT_ACTIVE, false)

    override fun setInsuranceReserveSwitchDefaultActive(value: Boolean) {
        mPreferences.edit().putBoolean(INSURANCE_RESERVE_SWITCH_DEFAULT_ACTIVE, value).apply()
    }

    override fun isMapFiltersButtonAllowed(): Boolean =
        mPreferences.getBoolean(MAP_BUTTONS_FILTER_SHOW, false)

    override fun setMapFiltersButtonAllowed(value: Boolean) {
        mPreferences.edit().putBoolean(MAP_BUTTONS_FILTER_SHOW, value).apply()
    }

    /**
     * Defaults to true, unlike the other feature flags in this class, which default to false.
     */
    override fun isRegistrationSkip(): Boolean =
        mPreferences.getBoolean(REGISTRATION_SKIP, true)

    override fun setRegistrationSkip(value: Boolean) {
        mPreferences.edit().putBoolean(REGISTRATION_SKIP, value).apply()
    }

    override fun isBankCardAfterRegistrationStart(): Boolean =
        mPreferences.getBoolean(ADD_CARD_AFTER_REGISTRATION, false)

    override fun setBankCardAfterRegistrationStart(value: Boolean) {
        mPreferences.edit().putBoolean(ADD_CARD_AFTER_REGISTRATION, value).apply()
    }

    override fun isBankCardUseWebView(): Boolean =
        mPreferences.getBoolean(ADD_CARD_USE_WEBVIEW, false)

    override fun setBankCardUseWebView(value: Boolean) {
        mPreferences.edit().putBoolean(ADD_CARD_USE_WEBVIEW, value).apply()
    }

    override fun updateIsPaymentsDeeplinkStart(value: Boolean) {
        mPreferences.edit().putBoolean(PAYMENTS_DEEPLINK_START, value).apply()
    }

    override fun updateIsPushNotificationsDeeplinkStart(value: Boolean) {
        mPreferences.edit().putBoolean(PUSHES_DEEPLINK_START, value).apply()
    }

    /**
     * One-shot read that returns the stored flag and resets it to false only when it was true.
     * After updateIsPaymentsDeeplinkStart(true), the first call returns true and later calls
     * return false until the flag is set again.
     */
    override fun getIsPaymentsDeeplinkStartAndClean(): Boolean {
        val result = mPreferences.getBoolean(PAYMENTS_DEEPLINK_START, false)
        if (result) {
            mPreferences.edit().putBoolean(PAYMENTS_DEEPLINK_START, false).apply()
        }
        return result
    }

    /**
     * Applies the same read-and-reset rule as the payments variant, to the push notifications key.
     */
    override fun getIsPushesDeeplinkStartAndClean(): Boolean {
        val result = mPreferences.getBoolean(PUSHES_DEEPLINK_START, false)
        if (result) {
            mPreferences.edit().putBoolean(PUSHES_DEEPLINK_START, false).apply()
        }
        return result
    }

    /**
     * Overwrites six flags in one edit from the server setup. A null setup, or a null field in it,
     * writes false instead of keeping the old value. The wallet, registration-skip and
     * instructions flags are not touched here and change only through their own setters.
     */
    override fun initMobileSetup(mobileAppSetup: MobileAppSetup?) {
        mPreferences.edit().apply {
            putBoolean(MAP_BUTTONS_FILTER_SHOW, mobileAppSetup?.mapFilterShowAllowed ?: false)
            putBoolean(VEHICLE_GALLERY_SHOW, mobileAppSetup?.vehicleGalleryShow ?: false)
            putBoolean(MAP_BUTTONS_REGIONS_SHOW, mobileAppSetup?.mapRegionsShowAllowed ?: false)
            putBoolean(INSURANCE_RESERVE_SWITCH_DEFAULT_ACTIVE, mobileAppSetup?.insuranceReserveActivate ?: false)
            putBoolean(ADD_CARD_AFTER_REGISTRATION, mobileAppSetup?.addCardAfterRegistrationStart ?: false)
            putBoolean(ADD_CARD_USE_WEBVIEW, mobileAppSetup?.addCardUseWebView ?: false)
            apply()
        }
    }

    override fun isInstructionsNeedHideAtStartRent(): Boolean =
        mPreferences.getBoolean(IS_INSTRUCTIONS_NEED_HIDE_AT_RENT_START, false)

    override fun setInstructionsNeedHideAtStartRent(value: Boolean) {
        mPreferences.edit().putBoolean(IS_INSTRUCTIONS_NEED_HIDE_AT_RENT_START, value).apply()
    }

    /**
     * Key names used inside the preferences file. Renaming one leaves values saved under the old
     * name unread by this class.
     */
    companion object {
        private const val TOKEN = "token"
        private const val SELECTED_LANGUAGE = "selected_language"

        private const val REGION = "region"
        private const val REGION_DEFAULT_NAME = "region_default_name"
        private const val REGION_DEFAULT_CODE = "region_default_code"
        private const val OBJECT_FILTER_COMPANIES = "object_filter_companies"
        private const val OBJECT_CAR_SHARING_FILTER_MODEL = "object_car_sharing_filter_models"
        private const val OBJECT_CAR_SHARING_FILTER_MODEL_NAME = "object_car_sharing_filter_model_names"
        private const val OBJECT_BOOKING_FILTER_MODEL = "object_booking_filter_models"
        private const val OBJECT_BOOKING_FILTER_MODEL_NAME = "object_booking_filter_model_names"
        private const val OBJECT_KICK_SHARING_FILTER_MODEL = "object_kick_sharing_filter_models"
        private const val OBJECT_KICK_SHARING_FILTER_MODEL_NAME = "object_kick_sharing_filter_model_names"
        private const val FILTER_SETTINGS_VISIBILITY = "filter_settings_visibility"
        private const val IS_THE_FIRST_OPEN = "is_the_first_open"

        private const val MULTI_RENT_SELECTED_OBJECT_ID = "multi_rent_selected_personal_object_id"

        private const val PAYMENTS_WALLET_ENABLED = "payments_wallet_enabled"
        private const val MAP_BUTTONS_REGIONS_SHOW = "map_regions_button_show"
        private const val VEHICLE_GALLERY_SHOW = "vehicle_gallery_show"
        private const val MAP_BUTTONS_FILTER_SHOW = "map_filter_button_show"
        private const val INSURANCE_RESERVE_SWITCH_DEFAULT_ACTIVE = "insurance_reserve_switch_active"
        private const val REGISTRATION_SKIP = "registration_skip"
        private const val ADD_CARD_AFTER_REGISTRATION = "add_card_after_registration"
        private const val ADD_CARD_USE_WEBVIEW = "add_card_use_webview"

        private const val PAYMENTS_DEEPLINK_START = "payments_deeplink_start"
        private const val PUSHES_DEEPLINK_START = "pushes_deeplink_start"

        private const val IS_INSTRUCTIONS_NEED_HIDE_AT_RENT_START = "is_instruction_need_hide"
    }

}
