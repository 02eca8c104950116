/*
 * Declares account-side operations: authentication and sign-up, profile and bonus data,
 * subscription purchase and prolongation, referral links, promo codes, registration setup and
 * document upload, plus app-state flags. Network operations are suspend functions that return
 * NetworkResultNew. The deep-link flags are plain setters, and subscription setup data is exposed
 * as Flow streams for observation. clearProfileLocalDataWithToken returns nothing, so it reports
 * no result to callers.
 */
package io.dalnorio.rightcar.data.repositories

import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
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

import kotlinx.coroutines.flow.Flow

interface ProfileRepository {

    suspend fun auth(username: String, password: String): NetworkResultNew<AuthData>

    suspend fun getProfile(): NetworkResultNew<ProfileData>

    suspend fun getProfileSubscriptionsForBuy(): NetworkResultNew<SubscriptionsListData>

    suspend fun getProfileSubscriptionsActive(): NetworkResultNew<SubscriptionsListData>

    suspend fun cancelProlongationProfileSubscription(subscriptionId: Long): NetworkResultNew<MessageNew>

    suspend fun makeActiveProlongationProfileSubscription(subscriptionId: Long): NetworkResultNew<MessageNew>

    suspend fun buyProfileSubscription(subscriptionId: Long): NetworkResultNew<MessageNew>

    suspend fun getProfileBonusData(): NetworkResultNew<ProfileBonusData>

    suspend fun getReferralLinksListData(): NetworkResultNew<ReferralLinksListData>

    suspend fun profileDeleteRemote(): NetworkResultNew<Message>

    suspend fun clearProfileLocalDataWithToken()

    suspend fun sendPromoCode(promoCode: String): NetworkResultNew<Message>

    /**
     * codeReceiveVariant defaults to null, so callers may omit it. The captcha and attestation
     * outcomes are passed as ResultTokenWithErrorData rather than as plain tokens.
     */
    suspend fun signUp(
        phone: String,
        captchaResult: ResultTokenWithErrorData,
        attestationResult: ResultTokenWithErrorData,
        codeReceiveVariant: AuthVariantSealed? = null,
    ): NetworkResultNew<SignUpData>

    suspend fun getSetupV2(): NetworkResultNew<SetupResponseV2>

    suspend fun getSetupRegistrationRequired(registrationLevel: String?): NetworkResultNew<RegisterSetupV2>

    suspend fun getSetupRegistrationByLevel(registrationLevel: String?): NetworkResultNew<RegisterSetupV2>

    /**
     * Fields and image paths are maps from String keys to nullable values. registrationLevel is
     * nullable here, as in the two setup calls above.
     */
    suspend fun sendDocumentsNew(
        fields: Map<String, String?>,
        imagesWithPath: Map<String, String?>,
        registrationLevel: String?,
        isDocumentsRequired: Boolean,
    ): NetworkResultNew<RegResultMessage>


    /**
     * These two setters are not suspend, so code outside a coroutine can call them.
     */
    fun updateIsPaymentsDeeplinkStart(isDeepLinkPayments: Boolean)
    fun updateIsPushNotificationsDeeplinkStart(isDeepLinkPushes: Boolean)

    /**
     * This stream may emit null, while getAllSubscriptionsSetupFlow always emits a non-null list.
     */
    fun getFirstSubscriptionsSetupFlow(): Flow<SubscriptionsDataEntity?>
    fun getSubscriptionsSetupCommonText(): Flow<String?>
    fun getAllSubscriptionsSetupFlow(): Flow<List<SubscriptionsDataEntity>>
    /**
     * Unlike the deep-link setters above, both first-open calls suspend, so callers need a
     * coroutine scope.
     */
    suspend fun isThisTheFirstOpenApp(): Boolean
    suspend fun setIsThisTheFirstOpenApp(value: Boolean)
}
