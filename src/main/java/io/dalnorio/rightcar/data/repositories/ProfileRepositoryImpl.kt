/*
 * Implements the profile repository on top of two remote gateways, and copies selected results
 * into preferences, Room tables and the rental-flow generator. Each network result goes back to
 * the caller unchanged. Local writes happen only on success, except that a failed result flagged
 * as an invalidated token clears the token (setup) or the cached profile (profile). getSetupV2 and
 * getProfile write the most local state. auth stores the token, and getProfileSubscriptionsActive
 * updates the bought subscriptions. The Flow getters read the subscription data that these methods
 * store, through the DAO cached in init.
 */
package io.dalnorio.rightcar.data.repositories

import io.dalnorio.rightcar.data.repositories.local.db.AppRoomDatabase
import io.dalnorio.rightcar.data.repositories.local.db.subscription.SubscriptionDAO
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper
import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferences
import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway
import io.dalnorio.rightcar.domain.entities.subscription.SubscriptionsDataEntity
import io.dalnorio.rightcar.domain.models.AuthData
import io.dalnorio.rightcar.domain.models.AuthVariantSealed
import io.dalnorio.rightcar.domain.models.Message
import io.dalnorio.rightcar.domain.models.MessageNew
import io.dalnorio.rightcar.domain.models.RegResultMessage
import io.dalnorio.rightcar.domain.models.SignUpData
import io.dalnorio.rightcar.domain.models.history.bonuses.ProfileBonusData
import io.dalnorio.rightcar.domain.models.inner.ResultTokenWithErrorData
import io.dalnorio.rightcar.domain.models.referrallinks.ReferralLinksListData
import io.dalnorio.rightcar.domain.models.setup.SetupResponseV2
import io.dalnorio.rightcar.domain.models.setup.rental.RegisterSetupV2
import io.dalnorio.rightcar.domain.models.subscriptions.SubscriptionsListData
import io.dalnorio.rightcar.domain.profile.ProfileData
import io.dalnorio.rightcar.utils.DeviceInfoUtils
import io.dalnorio.rightcar.utils.FormatStringUtils
import io.dalnorio.rightcar.utils.db.mappers.ProfileMapper
import io.dalnorio.rightcar.utils.db.mappers.SetupMapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

/**
 * With singleton scope, the DAO lookup in init and the init log run once per injection graph
 * instead of once per injection.
 */
@Singleton
class ProfileRepositoryImpl @Inject constructor(
    private val restGateway: RestGateway,
    private val gatewayNew: GatewayNew,

    private val preferencesHelper: PreferencesHelper,
    private val userPreferences: UserPreferences,
    private val appRoomDatabase: AppRoomDatabase,

    private val rentalFlowsRepository: RentalFlowsRepository,

    ) : ProfileRepository {

    /**
     * Assigned once in init and never reassigned. The subscription writes and Flow getters below
     * use it.
     */
    private val subscriptionDao: SubscriptionDAO

    init {
        Timber.e("ProfileRepositoryImpl init")
        subscriptionDao = appRoomDatabase.subscriptionDao()
    }

    /**
     * Suspends until the push-token flow emits its first value, then sends it with the
     * credentials. The response is returned whatever its outcome.
     */
    override suspend fun auth(username: String, password: String): NetworkResultNew<AuthData> {
        val tokenPushResult = userPreferences.tokenPushResult.first()
        val response = gatewayNew.auth(username = username, password = password, pushToken = tokenPushResult)

        // A token is saved only when it is non-empty. A null or "" token leaves the previously
        // stored token in place, so the fallback "" below is never written.
        if (!response.data?.token.isNullOrEmpty()) {
            preferencesHelper.setToken(response.data?.token ?: "")
        }

        return response
    }

    /**
     * Collects the push token and the device model and OS version, and sends them with the fixed
     * resend value "3". Nothing is stored locally, whatever the result.
     */
    override suspend fun signUp(
        phone: String,
        captchaResult: ResultTokenWithErrorData,
        attestationResult: ResultTokenWithErrorData,
        codeReceiveVariant: AuthVariantSealed?
    ): NetworkResultNew<SignUpData> {
        val tokenPushResult = userPreferences.tokenPushResult.first()
        val deviceInfoModel = DeviceInfoUtils.getDeviceInfoModel()
        val deviceInfoOSVersion = DeviceInfoUtils.getDeviceInfoOSVersion()

        val response = gatewayNew.signup(
            phone = phone,
            codeReceiveVariant = codeReceiveVariant,
            resend = "3",
            pushToken = tokenPushResult,
            captchaResult = captchaResult,
            attestationResult = attestationResult,
            deviceInfoModel = deviceInfoModel,
            deviceInfoOSVersion = deviceInfoOSVersion
        )

        return response
    }

    /**
     * Pass-throughs with no caching or local writes.
     */
    override suspend fun getProfileBonusData(): NetworkResultNew<ProfileBonusData> {
        return restGateway.getProfileBonusData()
    }

    override suspend fun getReferralLinksListData(): NetworkResultNew<ReferralLinksListData> {
        return restGateway.getReferralLinksListData()
    }

    override suspend fun sendPromoCode(promoCode: String): NetworkResultNew<Message> {
        return gatewayNew.sendPromoCode(promoCode)
    }

    /**
     * On success, writes the setup into several preference stores and two Room tables before
     * returning the same result.
     */
    override suspend fun getSetupV2(): NetworkResultNew<SetupResponseV2> {
        val setupResponseV2Network = gatewayNew.getSetupV2()

        // On failure, the token is cleared only when the result is flagged as token-invalidated.
        // All earlier setup values in preferences and the database stay as they were.
        if (!setupResponseV2Network.isSuccess) {
            if (setupResponseV2Network.isTokenInvalidate) preferencesHelper.clearToken()

            return setupResponseV2Network
        }
        // The defaults apply when blocks are missing. With no registration block, registration
        // skip becomes true, and with no billing block the wallet becomes false.
        val registrationSkip = setupResponseV2Network.data?.registration?.registrationSkip ?: true
        val isPaymentWalletEnabled = setupResponseV2Network.data?.billingSetup?.walletAllowed ?: false
        val mobileAppSetupNetwork = setupResponseV2Network.data?.mobileAppSetup
        val subscriptionSetupNetwork = setupResponseV2Network.data?.subscriptionSetup

        preferencesHelper.setPaymentsWalletEnabled(isPaymentWalletEnabled)
        preferencesHelper.initMobileSetup(mobileAppSetupNetwork)
        preferencesHelper.setRegistrationSkip(registrationSkip)
        // Model filters, booking start date and selected interval are reset on every successful
        // setup, even if nothing changed on the server.
        preferencesHelper.clearAllModelFilters()

        userPreferences.resetBookingDateStart()
        userPreferences.resetBookingSelectedIntervalId()

        // The parking button and zones are shown on every successful setup, whatever the server
        // returned.
        userPreferences.setMapParkingStateInit(isVisible = true, isZonesVisible = true)

        // Each mobile flag is true only for an explicit true. If mobileAppSetup is null, all four
        // become false.
        userPreferences.saveMobileSetupFromServer(
            insuranceReserveActivate = mobileAppSetupNetwork?.insuranceReserveActivate == true,
            addCardAfterRegistrationStart = mobileAppSetupNetwork?.addCardAfterRegistrationStart == true,
            addCardUseWebView = mobileAppSetupNetwork?.addCardUseWebView == true,
            vehicleGalleryShow = mobileAppSetupNetwork?.vehicleGalleryShow == true,
            isRegistrationSkip = registrationSkip,
            isWalletEnabled = isPaymentWalletEnabled,
            isSubscriptionsEnabled = subscriptionSetupNetwork?.isSubscriptionsEnabled ?: false
        )

        // The non-null assertion depends on the success check above, because a successful result
        // is expected to carry data. The preference writes above have already run when this line
        // executes.
        appRoomDatabase.setupDao().insertSingleSetup(
            SetupMapper.mapSetupDataEntity(setupResponseV2Network.data!!)
        )

        // Missing subscription setup is stored as disabled, with "" as the common text.
        appRoomDatabase.subscriptionDao().insertSingleSubscriptionsSetup(
            SubscriptionsDataEntity(
                subscriptionsInServiceEnabled = subscriptionSetupNetwork?.isSubscriptionsEnabled ?: false,
                subscriptionsCommonText = subscriptionSetupNetwork?.subscriptionsCommonText ?: ""
            )
        )

        return setupResponseV2Network
    }

    /**
     * A null, empty or whitespace-only level uses the unfiltered endpoint. For example, "  " calls
     * getSetupRegistrationRequired, while "basic" goes to the by-level call.
     */
    override suspend fun getSetupRegistrationRequired(registrationLevel: String?): NetworkResultNew<RegisterSetupV2> {
        if (registrationLevel.isNullOrBlank()) {
            return gatewayNew.getSetupRegistrationRequired()
        }
        return gatewayNew.getSetupRegistrationRequiredByLevel(registrationLevel)
    }

    /**
     * Unlike the method above, the level is forwarded as-is, including null or blank.
     */
    override suspend fun getSetupRegistrationByLevel(registrationLevel: String?): NetworkResultNew<RegisterSetupV2> {
        return gatewayNew.getSetupRegistrationByLevel(registrationLevel)
    }

    override suspend fun sendDocumentsNew(
        fields: Map<String, String?>,
        imagesWithPath: Map<String, String?>,
        registrationLevel: String?,
        isDocumentsRequired: Boolean,
    ): NetworkResultNew<RegResultMessage> {
        return gatewayNew.sendDocumentsNew(
            fields = fields,
            imagesWithPath = imagesWithPath,
            registrationLevel = registrationLevel,
            isDocumentsRequired = isDocumentsRequired
        )
    }

    /**
     * Sends the stored token and a fixed list of expanded fields. On success, it caches the
     * profile and regenerates rental flows from its vehicles.
     */
    override suspend fun getProfile(): NetworkResultNew<ProfileData> {
        val token = preferencesHelper.token
        // The four names are joined with "," through FormatStringUtils and sent as one query
        // value.
        val queryParameters = getProfileQueryParametersAsQuery()

        val profileNetwork = gatewayNew.getProfile(
            token = token,
            queryParameters = queryParameters,
        ).apply {
            // apply is inline, so this return exits getProfile with the failed result. A
            // token-invalidated failure deletes the cached profile but leaves the stored token in
            // place, unlike getSetupV2.
            if (!isSuccess) {
                if (isTokenInvalidate) appRoomDatabase.profileDao().deleteProfile()
                return this
            }
        }

        // Reached only on success, where data is expected to be non-null.
        val networkData = profileNetwork.data!!
        val profileDataEntity = ProfileMapper.mapProfileDataToEntity(networkData)

        // The region code comes from the mapped entity, while the full region object goes to
        // preferences. userPreferences is updated only when that region is non-null.
        preferencesHelper.setRegion(profileDataEntity.regionCode)
        preferencesHelper.setRegionToPrefs(networkData.region)

        networkData.region?.let { userPreferences.updateRegionInfo(it) }

        // The profile is stored before the rental flows are generated. A null vehicle list
        // produces an empty list, so generation still runs.
        appRoomDatabase.profileDao().insertSingleProfile(profileDataEntity)

        // supported vehicles are taken from the mapped entity
        rentalFlowsRepository.generateRentFlowsByVehicles(profileDataEntity.getSupportedVehicles() ?: emptyList())


        return profileNetwork
    }

    private fun getProfileQueryParametersAsQuery(): String {
        val listParameters = listOf("region", "vehicles", "services", "levels")

        return FormatStringUtils.joinToString(",", listParameters)
    }

    /**
     * Deletes on the server only. The cached profile and token are removed separately by
     * clearProfileLocalDataWithToken.
     */
    override suspend fun profileDeleteRemote(): NetworkResultNew<Message> {
        return restGateway.profileDelete()
    }

    /**
     * On success, only the first active item is kept. For example, items [A, B] store [A], while a
     * null or empty list stores an empty list, clearing any bought entry. On failure the DAO is
     * not touched.
     */
    override suspend fun getProfileSubscriptionsActive(): NetworkResultNew<SubscriptionsListData> {
        val response = restGateway.getProfileSubscriptionsActive()

        if (response.isSuccess) {
            val item = response.data?.items?.firstOrNull()

            if (item == null) {
                subscriptionDao.updateSubscriptionsBought(emptyList())
            } else {
                val itemDataEntity = item.toSubscriptionData()
                subscriptionDao.updateSubscriptionsBought(listOf(itemDataEntity))
            }

        }

        return response
    }

    /**
     * Buying and prolongation changes are pass-throughs. They do not refresh the stored bought
     * subscriptions, which change only through getProfileSubscriptionsActive.
     */
    override suspend fun getProfileSubscriptionsForBuy(): NetworkResultNew<SubscriptionsListData> {
        return restGateway.getProfileSubscriptionsForBuy()
    }

    override suspend fun buyProfileSubscription(subscriptionId: Long): NetworkResultNew<MessageNew> {
        return restGateway.buyProfileSubscription(subscriptionId)
    }

    override suspend fun cancelProlongationProfileSubscription(subscriptionId: Long): NetworkResultNew<MessageNew> {
        return restGateway.cancelProlongationProfileSubscription(subscriptionId)
    }

    override suspend fun makeActiveProlongationProfileSubscription(subscriptionId: Long): NetworkResultNew<MessageNew> {
        return restGateway.makeActiveProlongationProfileSubscription(subscriptionId)
    }

    /**
     * Returns the DAO flow directly, with no mapping.
     */
    override fun getAllSubscriptionsSetupFlow(): Flow<List<SubscriptionsDataEntity>> {
        return subscriptionDao.getAllSubscriptionsSetupFlow()
    }

    override fun getFirstSubscriptionsSetupFlow(): Flow<SubscriptionsDataEntity?> {
        return subscriptionDao.getFirstSubscriptionsDataEntity()
    }

    override fun getSubscriptionsSetupCommonText(): Flow<String?> {
        return subscriptionDao.getSubscriptionsSetupCommonText()
    }

    /**
     * Reads and writes the first-open flag kept by preferencesHelper.
     */
    override suspend fun isThisTheFirstOpenApp(): Boolean {
        return preferencesHelper.isThisTheFirstOpenApp
    }

    override suspend fun setIsThisTheFirstOpenApp(value: Boolean) {
        preferencesHelper.setThisTheFirstOpenApp(value)
    }

    /**
     * Deletes the cached profile and then clears the token, and touches only local state.
     */
    override suspend fun clearProfileLocalDataWithToken() {
        appRoomDatabase.profileDao().deleteProfile()
        preferencesHelper.clearToken()
    }

    /**
     * The deeplink start flags are forwarded to preferencesHelper without any checks.
     */
    override fun updateIsPaymentsDeeplinkStart(isDeepLinkPayments: Boolean) {
        preferencesHelper.updateIsPaymentsDeeplinkStart(isDeepLinkPayments)
    }

    override fun updateIsPushNotificationsDeeplinkStart(isDeepLinkPushes: Boolean) {
        preferencesHelper.updateIsPushNotificationsDeeplinkStart(isDeepLinkPushes)
    }

}
