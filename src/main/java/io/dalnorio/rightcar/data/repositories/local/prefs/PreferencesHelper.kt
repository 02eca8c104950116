/*
 * Declares the app's key-value settings: auth token, language, region, model filters for three
 * modes, the selected object, server-driven feature flags and one-shot deeplink markers. Most
 * values are plain getter and setter pairs. A few are also exposed as LiveData so screens can
 * react to changes, and specific setters are the only path that updates those streams.
 * PreferencesHelperImpl in the same package keeps all of these values in one SharedPreferences
 * file.
 */
package io.dalnorio.rightcar.data.repositories.local.prefs

import androidx.lifecycle.LiveData
import io.dalnorio.rightcar.domain.models.region.Region
import io.dalnorio.rightcar.domain.models.setup.MobileAppSetup

@Suppress("TooManyFunctions")
interface PreferencesHelper {
    /**
     * In the implementation this is true once the token key exists, whatever its value, and only
     * clearToken makes it false again.
     */
    val isAuth: Boolean

    val token: String

    fun setToken(token: String)

    fun clearToken()

    val selectedLanguage: String

    fun setSelectedLanguage(language: String)

    val region: String?

    fun setRegion(region: String?)

    val regionName: String

    val regionCode: String

    /**
     * Changes only through setRegionToPrefs. The region string set by setRegion is a separate key
     * and does not affect this stream, regionName or regionCode.
     */
    val regionNameLiveData: LiveData<String>

    fun setRegionToPrefs(region: Region?)

    /**
     * Both compares and saves. A true result means the value differed from the stored one and has
     * now been written. False means nothing was written.
     */
    fun isFilterCompanyChange(newFilter: String): Boolean

    fun getFilterCompanies(): String?

    fun getFilterCarSharingModels(): String

    fun setFilterCarSharingModels(filterModelsId: String)

    fun getFilterCarSharingModelNames(): String

    fun setFilterCarSharingModelNames(filterModelNames: String)

    /**
     * Each activated stream tracks only whether the id string is non-empty. The names setters
     * never update it.
     */
    fun getFilterCarSharingIsActivated(): LiveData<Boolean>

    //==== Kick sharing

    fun getFilterKickSharingModels(): String

    fun setFilterKickSharingModels(filterModelsId: String)

    fun getFilterKickSharingModelNames(): String

    fun setFilterKickSharingModelNames(filterModelNames: String)

    fun getFilterKickSharingIsActivated(): LiveData<Boolean>

    //==== Booking

    fun getFilterBookingModels(): String

    fun setFilterBookingModels(filterModelsId: String)

    fun getFilterBookingModelNames(): String

    fun setFilterBookingModelNames(filterModelNames: String)

    fun getFilterBookingIsActivated(): LiveData<Boolean>

    fun clearAllModelFilters()

    fun clearCarSharingModelFilter()

    fun clearKickSharingModelFilter()

    fun clearBookingModelFilter()

    val isFilterCompanyVisible: Boolean

    fun setFilterCompanyVisible(isFilterCompanyVisible: Boolean)

    val isThisTheFirstOpenApp: Boolean

    fun setThisTheFirstOpenApp(isThisTheFirstOpenApp: Boolean)

    val selectedObjectId: Long // -1 - не выбран, иначе ид конкретного объекта
    fun setSelectedObjectId(selectedId: Long)

    val selectedObjectIdLiveData: LiveData<Long>

    fun isPaymentsWalletEnabled(): Boolean

    fun setPaymentsWalletEnabled(value: Boolean)

    fun isMapRegionsButtonAllowed(): Boolean

    fun setMapRegionsButtonAllowed(value: Boolean)

    fun isVehicleGalleryShow(): Boolean

    fun setVehicleGalleryShow(value: Boolean)

    fun isMapFiltersButtonAllowed(): Boolean

    fun setMapFiltersButtonAllowed(value: Boolean)

    fun isInsuranceReserveSwitchDefaultActive(): Boolean

    fun setInsuranceReserveSwitchDefaultActive(value: Boolean)

    fun isRegistrationSkip(): Boolean

    fun setRegistrationSkip(value: Boolean)

    fun isBankCardAfterRegistrationStart(): Boolean

    fun setBankCardAfterRegistrationStart(value: Boolean)

    fun isBankCardUseWebView(): Boolean

    fun setBankCardUseWebView(value: Boolean)

    /**
     * Paired with the AndClean getters below: a true value set here is read back as true once and
     * then reset to false.
     */
    fun updateIsPaymentsDeeplinkStart(value: Boolean)

    fun updateIsPushNotificationsDeeplinkStart(value: Boolean)

    fun getIsPaymentsDeeplinkStartAndClean(): Boolean

    fun getIsPushesDeeplinkStartAndClean(): Boolean

    /**
     * Overwrites several of the boolean flags above in a single write. See the implementation for
     * exactly which ones.
     */
    fun initMobileSetup(mobileAppSetup: MobileAppSetup?)

    fun isInstructionsNeedHideAtStartRent(): Boolean

    fun setInstructionsNeedHideAtStartRent(value: Boolean)
}
