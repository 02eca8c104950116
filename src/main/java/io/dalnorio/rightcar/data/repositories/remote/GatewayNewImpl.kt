/*
 * Carries out GatewayNew against the Retrofit Api, adding what the server needs beyond the
 * caller's arguments: the fixed device type, the device details and the push token, captcha and
 * attestation results flattened into fields. Multipart requests get their parts built from maps of
 * values and file paths before the request is made. sendDocumentsNew also picks one of four
 * document endpoints from its arguments. The context goes to BaseRepository and is read only by
 * the GL ES getter, on each call. The class holds no other state, so calls can run in any order.
 */
package io.dalnorio.rightcar.data.repositories.remote

import android.app.ActivityManager
import android.content.Context
import io.dalnorio.rightcar.data.repositories.remote.api.Api
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.AcceptanceStatement
import io.dalnorio.rightcar.domain.models.AuthData
import io.dalnorio.rightcar.domain.models.AuthVariantSealed
import io.dalnorio.rightcar.domain.models.Message
import io.dalnorio.rightcar.domain.models.RegResultMessage
import io.dalnorio.rightcar.domain.models.ServerImagesData
import io.dalnorio.rightcar.domain.models.SignUpData
import io.dalnorio.rightcar.domain.models.bankcards.BankCards
import io.dalnorio.rightcar.domain.models.bankcards.RedirectUrl
import io.dalnorio.rightcar.domain.models.help.Help
import io.dalnorio.rightcar.domain.models.wallet.AccountPacketBuy
import io.dalnorio.rightcar.domain.models.wallet.WalletAccountRefundInfo
import io.dalnorio.rightcar.domain.models.wallet.WalletAccounts
import io.dalnorio.rightcar.domain.models.wallet.WalletPackets
import io.dalnorio.rightcar.domain.models.contacts.Contacts
import io.dalnorio.rightcar.domain.models.documents.Files
import io.dalnorio.rightcar.domain.models.filters.CompaniesResponse
import io.dalnorio.rightcar.domain.models.geofence.Geofence
import io.dalnorio.rightcar.domain.models.inner.ResultTokenWithErrorData
import io.dalnorio.rightcar.domain.models.objects.free.ObjectsFreeCoordsData
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfoData
import io.dalnorio.rightcar.domain.models.objects.my.ObjectsMyInfoData
import io.dalnorio.rightcar.domain.models.region.Regions
import io.dalnorio.rightcar.domain.models.rentSummary.RentSummary
import io.dalnorio.rightcar.domain.models.setup.SetupResponseV2
import io.dalnorio.rightcar.domain.models.setup.captcha.AttestationServerNonceData
import io.dalnorio.rightcar.domain.models.setup.rental.RegisterSetupV2
import io.dalnorio.rightcar.domain.models.stations.StationObjectsData
import io.dalnorio.rightcar.domain.models.stations.StationsData
import io.dalnorio.rightcar.domain.models.subscriptions.SubscriptionsListData
import io.dalnorio.rightcar.domain.profile.ProfileData
import io.dalnorio.rightcar.presentation.base.BaseRepository
import io.dalnorio.rightcar.utils.DeviceInfoUtils
import io.dalnorio.rightcar.utils.RetrofitUtils
import java.io.File
import javax.inject.Inject

/**
 * Each method wraps one Api call in safeApiCallNew, as RestGatewayImpl does. The sharing-rent
 * calls send the object id in both the older id field and object_id.
 */
class GatewayNewImpl @Inject constructor(
    context: Context,
    private val api: Api
) : BaseRepository(context), GatewayNew {

    /**
     * The OpenGL ES version the device supports, sent with the login.
     */
    private val glEsVersion: String
        get() = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .deviceConfigurationInfo.glEsVersion

    /**
     * The device model and OS come from DeviceInfoUtils here, while signup gets them as parameters
     * from its caller.
     */
    override suspend fun auth(
        username: String,
        password: String,
        pushToken: ResultTokenWithErrorData?
    ): NetworkResultNew<AuthData> = safeApiCallNew {
        // getResultToken and getErrorMessage can give null, so orEmpty turns a missing token or
        // error into an empty string, as when pushToken itself is null.
        api.auth(
            userName = username,
            password = password,
            deviceType = DEVICE_TYPE,
            deviceToken = pushToken?.getResultToken().orEmpty(),
            deviceTokenError = pushToken?.getErrorMessage().orEmpty(),
            deviceInfoModel = DeviceInfoUtils.getDeviceInfoModel(),
            deviceInfoOs = DeviceInfoUtils.getDeviceInfoOSVersion(),
            deviceInfoGlEsVersion = glEsVersion
        )
    }

    /**
     * resend has no field in the v2 sign-up form, so it is not sent. Empty tokens are sent as
     * empty fields; error texts only when present.
     */
    override suspend fun signup(
        phone: String,
        codeReceiveVariant: AuthVariantSealed?,
        resend: String,
        pushToken: ResultTokenWithErrorData?,
        captchaResult: ResultTokenWithErrorData,
        attestationResult: ResultTokenWithErrorData,
        deviceInfoModel: String,
        deviceInfoOSVersion: String
    ): NetworkResultNew<SignUpData> = safeApiCallNew {
        // captchaResult and attestationResult are never null, so only their tokens need orEmpty; a
        // null codeReceiveVariant gives a null type.
        api.signup(
            phone = phone,
            codeReceiveVariant = codeReceiveVariant?.type,
            deviceType = DEVICE_TYPE,
            deviceToken = pushToken?.getResultToken().orEmpty(),
            deviceTokenError = pushToken?.getErrorMessage().orEmpty(),
            captcha = captchaResult.getResultToken().orEmpty(),
            captchaError = captchaResult.getErrorMessage(),
            attestation = attestationResult.getResultToken().orEmpty(),
            attestationError = attestationResult.getErrorMessage(),
            deviceInfoModel = deviceInfoModel,
            deviceInfoOs = deviceInfoOSVersion
        )
    }

    /**
     * Named arguments are needed because the Api takes the query and the token in the other order
     * from this method.
     */
    override suspend fun getProfile(token: String, queryParameters: String): NetworkResultNew<ProfileData> =
        safeApiCallNew { api.getProfileNew(query = queryParameters, token = token) }

    override suspend fun sendPromoCode(promoCode: String): NetworkResultNew<Message> =
        safeApiCallNew { api.sendPromoCode(promoCode) }

    /**
     * The three setup calls below all pass DEVICE_TYPE as the device type.
     */
    override suspend fun getSetupV2(): NetworkResultNew<SetupResponseV2> =
        safeApiCallNew { api.getSetup(DEVICE_TYPE) }

    override suspend fun getSetupRegistrationRequired(): NetworkResultNew<RegisterSetupV2> =
        safeApiCallNew { api.getSetupRegistrationRequired(DEVICE_TYPE) }

    override suspend fun getSetupRegistrationRequiredByLevel(registrationLevel: String): NetworkResultNew<RegisterSetupV2> =
        safeApiCallNew { api.getSetupRegistrationRequiredByLevel(registrationLevel, DEVICE_TYPE) }

    /**
     * orEmpty only replaces null: a blank level such as " " is sent unchanged.
     */
    override suspend fun getSetupRegistrationByLevel(registrationLevel: String?): NetworkResultNew<RegisterSetupV2> =
        safeApiCallNew { api.getSetupRegistrationByLevel(registrationLevel.orEmpty(), DEVICE_TYPE) }

    /**
     * Required documents go to documents-required (with the level as type when one is given);
     * otherwise a level sends them to documents-object-model-level, and no level to documents.
     */
    override suspend fun sendDocumentsNew(
        fields: Map<String, String?>,
        imagesWithPath: Map<String, String?>,
        registrationLevel: String?,
        isDocumentsRequired: Boolean
    ): NetworkResultNew<RegResultMessage> {
        // Entries with null values are dropped first, so the !! that follows cannot throw; for
        // example {"name" to "A", "inn" to null} gives one text part, "name". The keys come from a
        // Map, so associate never sees a duplicate.
        val textParts = fields.entries
            .filter { it.value != null }
            .associate { it.key to RetrofitUtils.createPartFromString(it.value!!) }
        // Each remaining entry becomes a file part named by its key, from the file at its path.
        val fileParts = imagesWithPath.entries
            .filter { it.value != null }
            .map { RetrofitUtils.prepareFilePart(it.key, File(it.value!!)) }

        // The parts are built before and outside safeApiCallNew, so only the request itself runs
        // inside it.
        return safeApiCallNew {
            when {
                // This case must stay first: it takes required documents with a null or blank
                // level, so the !! in the next case only ever sees a non-blank level. For example
                // (true, "") goes to sendDocumentsRequired and (true, "2") to
                // sendDocumentsRequiredByLevel with "2".
                isDocumentsRequired && registrationLevel.isNullOrBlank() ->
                    api.sendDocumentsRequired(textParts, fileParts)
                isDocumentsRequired ->
                    api.sendDocumentsRequiredByLevel(registrationLevel!!, textParts, fileParts)
                // Reached only when documents are not required: (false, "2") goes to
                // sendDocumentsByLevel, and (false, null) or (false, "") fall through to
                // sendDocuments.
                !registrationLevel.isNullOrBlank() ->
                    api.sendDocumentsByLevel(registrationLevel, textParts, fileParts)
                else -> api.sendDocuments(textParts, fileParts)
            }
        }
    }

    override suspend fun getContacts(objectId: Long): NetworkResultNew<Contacts> =
        safeApiCallNew { api.getContacts(objectId) }

    /**
     * A null object id asks for contacts that are not tied to an object.
     */
    override suspend fun getContacts(): NetworkResultNew<Contacts> =
        safeApiCallNew { api.getContacts(null) }

    override suspend fun getReceipt(objectId: Long): NetworkResultNew<AcceptanceStatement> =
        safeApiCallNew { api.getReceipt(objectId) }

    override suspend fun getRegions(): NetworkResultNew<Regions> =
        safeApiCallNew { api.getRegionsC() }

    override suspend fun changeRegion(regionId: Int): NetworkResultNew<Message> =
        safeApiCallNew { api.changeRegionC(regionId) }

    override suspend fun getGeofences(): NetworkResultNew<Geofence> =
        safeApiCallNew { api.getGeofences() }

    /**
     * The filter strings are passed unchanged, empty or not.
     */
    override suspend fun getFreeObjects(companies: String, models: String): NetworkResultNew<ObjectsFreeCoordsData> =
        safeApiCallNew { api.getFreeObjectsWithFilterV2(companies, models) }

    override suspend fun getPersonalObjects(): NetworkResultNew<ObjectsMyInfoData> =
        safeApiCallNew { api.getPersonalObjectsV2() }

    override suspend fun getCompanies(): NetworkResultNew<CompaniesResponse> =
        safeApiCallNew { api.getCompaniesC() }

    override suspend fun getStations(): NetworkResultNew<StationsData> =
        safeApiCallNew { api.getAvailableStations() }

    override suspend fun getObjectStations(objectId: Long): NetworkResultNew<StationsData> =
        safeApiCallNew { api.getObjectStations(objectId) }

    override suspend fun getStationObjects(stationId: Long): NetworkResultNew<StationObjectsData> =
        safeApiCallNew { api.getStationObjects(stationId) }

    override suspend fun getStationPhotos(stationId: Long): NetworkResultNew<ServerImagesData> =
        safeApiCallNew { api.getStationPhotos(stationId) }

    override suspend fun getGeoPointPhotos(geoPointId: String): NetworkResultNew<ServerImagesData> =
        safeApiCallNew { api.getGeoPointPhotos(geoPointId) }

    override suspend fun getRoutePhotos(routeId: String): NetworkResultNew<ServerImagesData> =
        safeApiCallNew { api.getRoutePhotos(routeId) }

    override suspend fun getDocuments(): NetworkResultNew<Files> =
        safeApiCallNew { api.getDocuments() }

    /**
     * The device type goes in both query parameters the endpoint reads.
     */
    override suspend fun getAttestationServerNonce(): NetworkResultNew<AttestationServerNonceData> =
        safeApiCallNew { api.generateNonce(DEVICE_TYPE, DEVICE_TYPE) }

    override suspend fun getActiveSubscriptions(): NetworkResultNew<SubscriptionsListData> =
        safeApiCallNew { api.getProfileSubscriptionsActive() }

    override suspend fun requestQrCode(qrCode: String): NetworkResultNew<ObjectInfoData> =
        safeApiCallNew { api.findObjectFromQR(qrCode) }

    /**
     * The id is turned into strings here, while objectRentStop and reserveObjectCancel take it as
     * a Long.
     */
    override suspend fun sendObjectCommand(objectId: Long, command: String): NetworkResultNew<Message> =
        safeApiCallNew { api.sendObjectCommand(objectId.toString(), objectId.toString(), command) }

    /**
     * confirm is passed as the third argument, after the id given twice.
     */
    override suspend fun cancelObjectRent(objectId: Long, confirm: Long): NetworkResultNew<RentSummary> =
        safeApiCallNew { api.objectRentStop(objectId, objectId, confirm) }

    override suspend fun rentStopValidate(objectId: Long): NetworkResultNew<Message> =
        safeApiCallNew { api.rentStopValidateC(objectId) }

    override suspend fun cancelReserveObject(objectId: Long): NetworkResultNew<RentSummary> =
        safeApiCallNew { api.reserveObjectCancel(objectId, objectId) }

    override suspend fun payRentalDebtor(objectId: Long): NetworkResultNew<Message> =
        safeApiCallNew { api.payRentalDebtor(objectId) }

    override suspend fun sendObjectRentFeedback(objectId: Long, photos: Map<String, String>): NetworkResultNew<Message> {
        // The photos are mapped in the map's iteration order, and each entry becomes a file part
        // named by its key; an empty map sends only the object id.
        val photoParts = photos.map { RetrofitUtils.prepareFilePart(it.key, File(it.value)) }

        return safeApiCallNew {
            // The object id goes as a text part because the request is multipart.
            api.sendObjectRentFeedbackC(RetrofitUtils.createPartFromString(objectId.toString()), photoParts)
        }
    }

    override suspend fun makeBadRateObjectFilesPath(
        objectId: Long,
        rate: Int,
        comments: List<String>,
        photos: Map<String, String>,
        comment: String
    ): NetworkResultNew<AcceptanceStatement> {
        // Each comment becomes its own text part in list order; an empty list sends no comment
        // parts, while the main comment is always sent.
        val commentParts = comments.map { RetrofitUtils.createPartFromString(it) }
        val photoParts = photos.map { RetrofitUtils.prepareFilePart(it.key, File(it.value)) }

        return safeApiCallNew {
            // The rate and id are numbers, so they are turned into strings for their text parts.
            api.makeBadRateObject(
                objectId = RetrofitUtils.createPartFromString(objectId.toString()),
                rate = RetrofitUtils.createPartFromString(rate.toString()),
                comments = commentParts,
                photos = photoParts,
                mainComment = RetrofitUtils.createPartFromString(comment)
            )
        }
    }

    override suspend fun ratedToTaken(objectId: Long): NetworkResultNew<Message> =
        safeApiCallNew { api.ratedToTaken(objectId) }

    /**
     * reservedToTaken calls the Api's objectsTakenQuick.
     */
    override suspend fun reservedToTaken(objectId: Long): NetworkResultNew<Message> =
        safeApiCallNew { api.objectsTakenQuick(objectId) }

    override suspend fun reservedToRated(objectId: Long): NetworkResultNew<AcceptanceStatement> =
        safeApiCallNew { api.reservedToRated(objectId) }

    override suspend fun changeEmail(email: String): NetworkResultNew<Message> =
        safeApiCallNew { api.changeEmail(email) }

    override suspend fun getHelp(): NetworkResultNew<Help> =
        safeApiCallNew { api.getHelp() }

    override suspend fun getBankCards(): NetworkResultNew<BankCards> =
        safeApiCallNew { api.getBankCards() }

    override suspend fun setBankCardAsMain(cardId: String): NetworkResultNew<Message> =
        safeApiCallNew { api.setBankCardAsMain(cardId) }

    override suspend fun deleteBankCard(cardId: String): NetworkResultNew<Message> =
        safeApiCallNew { api.deleteBankCard(cardId) }

    override suspend fun addNewBankCard(pageContentType: String): NetworkResultNew<RedirectUrl> =
        safeApiCallNew { api.addNewBankCard(pageContentType) }

    override suspend fun getWalletAccounts(): NetworkResultNew<WalletAccounts> =
        safeApiCallNew { api.getWalletAccounts() }

    override suspend fun getWalletPackets(): NetworkResultNew<WalletPackets> =
        safeApiCallNew { api.getWalletPackets() }

    override suspend fun buyWalletPacket(packetId: String, autoPayDebtors: Boolean): NetworkResultNew<AccountPacketBuy> =
        safeApiCallNew { api.buyWalletPacket(packetId, autoPayDebtors) }

    override suspend fun getAccountRefundInformation(accountId: String): NetworkResultNew<WalletAccountRefundInfo> =
        safeApiCallNew { api.getAccountRefundInformation(accountId) }

    override suspend fun refundFromWalletAccount(accountId: String): NetworkResultNew<Message> =
        safeApiCallNew { api.refundFromWalletAccount(accountId) }

    private companion object {
        /**
         * DEVICE_TYPE is sent by auth, signup, the setup calls and the attestation nonce request.
         */
        const val DEVICE_TYPE = "android"
    }
}
