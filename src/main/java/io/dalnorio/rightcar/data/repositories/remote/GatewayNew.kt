/*
 * The remote calls for account, setup, registration documents, the map, stations, sharing rents,
 * bank cards and the wallet. Each suspend method sends one request and returns its outcome as a
 * NetworkResultNew, so callers check success and read data or failure there. GatewayNewImpl builds
 * the multipart parts and adds the device fields. The rent calls are meant to follow the object's
 * state, for example reserved, then rated or taken, then stopped. Nothing is cached here; the
 * local DAOs hold what callers decide to save.
 */
package io.dalnorio.rightcar.data.repositories.remote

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

/**
 * The account, setup, registration, map and sharing-rent calls, each one Api request given as a
 * NetworkResultNew. RestGateway holds the booking and history calls.
 */
interface GatewayNew {

    /**
     * When pushToken is null, GatewayNewImpl sends the device token and its error as empty
     * strings; it also adds the device model, OS version and GL ES version.
     */
    suspend fun auth(
        username: String,
        password: String,
        pushToken: ResultTokenWithErrorData?
    ): NetworkResultNew<AuthData>

    /**
     * A null codeReceiveVariant lets the server choose how the code is sent.
     */
    suspend fun signup(
        phone: String,
        codeReceiveVariant: AuthVariantSealed?,
        resend: String,
        pushToken: ResultTokenWithErrorData?,
        captchaResult: ResultTokenWithErrorData,
        attestationResult: ResultTokenWithErrorData,
        deviceInfoModel: String,
        deviceInfoOSVersion: String
    ): NetworkResultNew<SignUpData>

    /**
     * token goes out as the Authorization header exactly as stored.
     */
    suspend fun getProfile(token: String, queryParameters: String): NetworkResultNew<ProfileData>

    /**
     * The code is sent as given; the reply is a plain Message.
     */
    suspend fun sendPromoCode(promoCode: String): NetworkResultNew<Message>

    /**
     * GatewayNewImpl sends the device type with every setup request.
     */
    suspend fun getSetupV2(): NetworkResultNew<SetupResponseV2>

    /**
     * The registration setup when no level is given; see the by-level variants below.
     */
    suspend fun getSetupRegistrationRequired(): NetworkResultNew<RegisterSetupV2>

    /**
     * Unlike getSetupRegistrationByLevel, this takes a non-null level.
     */
    suspend fun getSetupRegistrationRequiredByLevel(registrationLevel: String): NetworkResultNew<RegisterSetupV2>

    /**
     * A null level is sent as an empty type.
     */
    suspend fun getSetupRegistrationByLevel(registrationLevel: String?): NetworkResultNew<RegisterSetupV2>

    /**
     * Fields go as text parts and images (part name to file path) as file parts; null values are
     * left out. The endpoint follows isDocumentsRequired and whether a level is given.
     */
    suspend fun sendDocumentsNew(
        fields: Map<String, String?>,
        imagesWithPath: Map<String, String?>,
        registrationLevel: String?,
        isDocumentsRequired: Boolean
    ): NetworkResultNew<RegResultMessage>

    /**
     * The contacts for one object.
     */
    suspend fun getContacts(objectId: Long): NetworkResultNew<Contacts>

    /**
     * GatewayNewImpl sends a null object id, so the request is not tied to an object.
     */
    suspend fun getContacts(): NetworkResultNew<Contacts>

    /**
     * The acceptance statement of the object, the same type that the rating calls return.
     */
    suspend fun getReceipt(objectId: Long): NetworkResultNew<AcceptanceStatement>

    suspend fun getRegions(): NetworkResultNew<Regions>

    /**
     * Only the server is told; the region columns of the cached profile are changed by
     * ProfileDAO.updateProfileRegion.
     */
    suspend fun changeRegion(regionId: Int): NetworkResultNew<Message>

    suspend fun getGeofences(): NetworkResultNew<Geofence>

    /**
     * companies and models are the stored filters (comma-separated ids); empty ones are still
     * sent.
     */
    suspend fun getFreeObjects(companies: String, models: String): NetworkResultNew<ObjectsFreeCoordsData>

    /**
     * The objects the user currently holds, as opposed to the free ones.
     */
    suspend fun getPersonalObjects(): NetworkResultNew<ObjectsMyInfoData>

    suspend fun getCompanies(): NetworkResultNew<CompaniesResponse>

    suspend fun getStations(): NetworkResultNew<StationsData>

    suspend fun getObjectStations(objectId: Long): NetworkResultNew<StationsData>

    /**
     * The objects at one station; getObjectStations goes the other way, from an object to its
     * stations.
     */
    suspend fun getStationObjects(stationId: Long): NetworkResultNew<StationObjectsData>

    /**
     * The three photo calls return the same ServerImagesData type, for a station, a geo point or a
     * route.
     */
    suspend fun getStationPhotos(stationId: Long): NetworkResultNew<ServerImagesData>

    suspend fun getGeoPointPhotos(geoPointId: String): NetworkResultNew<ServerImagesData>

    suspend fun getRoutePhotos(routeId: String): NetworkResultNew<ServerImagesData>

    /**
     * The files of the user's documents, as opposed to sending them with sendDocumentsNew.
     */
    suspend fun getDocuments(): NetworkResultNew<Files>

    /**
     * The nonce the server issues for a device attestation.
     */
    suspend fun getAttestationServerNonce(): NetworkResultNew<AttestationServerNonceData>

    suspend fun getActiveSubscriptions(): NetworkResultNew<SubscriptionsListData>

    /**
     * Looks up an object by the scanned code and returns its info.
     */
    suspend fun requestQrCode(qrCode: String): NetworkResultNew<ObjectInfoData>

    /**
     * command is passed through unchanged.
     */
    suspend fun sendObjectCommand(objectId: Long, command: String): NetworkResultNew<Message>

    /**
     * Stops the rent of the object; confirm is sent as given.
     */
    suspend fun cancelObjectRent(objectId: Long, confirm: Long): NetworkResultNew<RentSummary>

    /**
     * Validates the rent stop of the object and returns only a Message; cancelObjectRent performs
     * the stop.
     */
    suspend fun rentStopValidate(objectId: Long): NetworkResultNew<Message>

    /**
     * Both this call and cancelObjectRent return a RentSummary.
     */
    suspend fun cancelReserveObject(objectId: Long): NetworkResultNew<RentSummary>

    /**
     * Only the object id is sent; no amount goes with the request.
     */
    suspend fun payRentalDebtor(objectId: Long): NetworkResultNew<Message>

    /**
     * The rent-stop photos: part name to file path.
     */
    suspend fun sendObjectRentFeedback(objectId: Long, photos: Map<String, String>): NetworkResultNew<Message>

    /**
     * Sends the inspection rating: comments each as their own part, photos as part name to file
     * path, comment as the main text.
     */
    suspend fun makeBadRateObjectFilesPath(
        objectId: Long,
        rate: Int,
        comments: List<String>,
        photos: Map<String, String>,
        comment: String
    ): NetworkResultNew<AcceptanceStatement>

    /**
     * The three state calls move an object from rated or reserved to another state; only
     * reservedToRated returns an acceptance statement.
     */
    suspend fun ratedToTaken(objectId: Long): NetworkResultNew<Message>

    suspend fun reservedToTaken(objectId: Long): NetworkResultNew<Message>

    suspend fun reservedToRated(objectId: Long): NetworkResultNew<AcceptanceStatement>

    /**
     * Only the server is told; the cached profile email is changed by
     * ProfileDAO.updateProfileEmail.
     */
    suspend fun changeEmail(email: String): NetworkResultNew<Message>

    suspend fun getHelp(): NetworkResultNew<Help>

    suspend fun getBankCards(): NetworkResultNew<BankCards>

    /**
     * setBankCardAsMain and deleteBankCard both take the card id as a string.
     */
    suspend fun setBankCardAsMain(cardId: String): NetworkResultNew<Message>

    suspend fun deleteBankCard(cardId: String): NetworkResultNew<Message>

    /**
     * pageContentType is passed through unchanged; the reply is a RedirectUrl.
     */
    suspend fun addNewBankCard(pageContentType: String): NetworkResultNew<RedirectUrl>

    suspend fun getWalletAccounts(): NetworkResultNew<WalletAccounts>

    suspend fun getWalletPackets(): NetworkResultNew<WalletPackets>

    /**
     * autoPayDebtors is sent with the packet id.
     */
    suspend fun buyWalletPacket(packetId: String, autoPayDebtors: Boolean): NetworkResultNew<AccountPacketBuy>

    /**
     * The refund information for one account; refundFromWalletAccount below performs the refund.
     */
    suspend fun getAccountRefundInformation(accountId: String): NetworkResultNew<WalletAccountRefundInfo>

    suspend fun refundFromWalletAccount(accountId: String): NetworkResultNew<Message>
}
