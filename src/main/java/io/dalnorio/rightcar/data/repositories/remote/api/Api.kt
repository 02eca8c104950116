/*
 * Declares the Retrofit contract between the app and its rental backend: sign-up and login, the
 * profile and its subscriptions, vehicles on the map, reserving and renting them, bookings,
 * document upload, bank cards, the wallet and the setup data. A caller gets an implementation from
 * a Retrofit instance. Each call builds an HTTP request from the annotations, suspends until the
 * reply arrives, and decodes the body into the declared domain model using that instance's
 * converter. The interface holds no state. Related calls, such as the booking lifecycle, pass the
 * same id between them and usually return the same full model, so callers can refresh their view
 * after each step.
 */
package io.dalnorio.rightcar.data.repositories.remote.api

import io.dalnorio.rightcar.domain.models.AcceptanceStatement
import io.dalnorio.rightcar.domain.models.AmountDataInfo
import io.dalnorio.rightcar.domain.models.AuthData
import io.dalnorio.rightcar.domain.models.CarReserveContract
import io.dalnorio.rightcar.domain.models.InsuranceInfo
import io.dalnorio.rightcar.domain.models.Message
import io.dalnorio.rightcar.domain.models.MessageNew
import io.dalnorio.rightcar.domain.models.RegResultMessage
import io.dalnorio.rightcar.domain.models.ServerImagesData
import io.dalnorio.rightcar.domain.models.ServiceDebtInfo
import io.dalnorio.rightcar.domain.models.SignUpData
import io.dalnorio.rightcar.domain.models.bankcards.BankCards
import io.dalnorio.rightcar.domain.models.bankcards.RedirectUrl
import io.dalnorio.rightcar.domain.models.booking.config.server.BookingConfigData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingCreateBookingData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemFullData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingSearchObjectsData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingSearchSlotsData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingsListData
import io.dalnorio.rightcar.domain.models.contacts.Contacts
import io.dalnorio.rightcar.domain.models.documents.Files
import io.dalnorio.rightcar.domain.models.filters.CompaniesResponse
import io.dalnorio.rightcar.domain.models.geofence.Geofence
import io.dalnorio.rightcar.domain.models.google.GoogleDirectionsResponse
import io.dalnorio.rightcar.domain.models.help.Help
import io.dalnorio.rightcar.domain.models.history.bonuses.BonusesListData
import io.dalnorio.rightcar.domain.models.history.bonuses.ProfileBonusData
import io.dalnorio.rightcar.domain.models.history.fines.FineItemData
import io.dalnorio.rightcar.domain.models.history.fines.FinesListData
import io.dalnorio.rightcar.domain.models.history.push_notifications.PushNotificationItemData
import io.dalnorio.rightcar.domain.models.history.push_notifications.PushNotificationsListData
import io.dalnorio.rightcar.domain.models.history.rentals.RentalInvoiceData
import io.dalnorio.rightcar.domain.models.history.rentals.RentalItemData
import io.dalnorio.rightcar.domain.models.history.rentals.RentalObjectInfo
import io.dalnorio.rightcar.domain.models.history.rentals.RentalTrackResponse
import io.dalnorio.rightcar.domain.models.history.rentals.RentalsListData
import io.dalnorio.rightcar.domain.models.notifications.NotificationsListData
import io.dalnorio.rightcar.domain.models.objects.free.ObjectsFreeCoordsData
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfoData
import io.dalnorio.rightcar.domain.models.objects.my.ObjectsMyInfoData
import io.dalnorio.rightcar.domain.models.referrallinks.ReferralLinksListData
import io.dalnorio.rightcar.domain.models.region.Regions
import io.dalnorio.rightcar.domain.models.rentSummary.RentSummary
import io.dalnorio.rightcar.domain.models.setup.SetupResponseV2
import io.dalnorio.rightcar.domain.models.setup.captcha.AttestationServerNonceData
import io.dalnorio.rightcar.domain.models.setup.rental.RegisterSetupV2
import io.dalnorio.rightcar.domain.models.stations.StationObjectsData
import io.dalnorio.rightcar.domain.models.stations.StationsData
import io.dalnorio.rightcar.domain.models.subscriptions.SubscriptionsListData
import io.dalnorio.rightcar.domain.models.wallet.AccountPacketBuy
import io.dalnorio.rightcar.domain.models.wallet.WalletAccountRefundInfo
import io.dalnorio.rightcar.domain.models.wallet.WalletAccounts
import io.dalnorio.rightcar.domain.models.wallet.WalletPackets
import io.dalnorio.rightcar.domain.profile.ProfileData
import io.dalnorio.rightcar.domain.profile.ProfileServicesData
import io.dalnorio.rightcar.extensions.map.LatLngNew

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

/**
 * Every method is a suspend function that returns a body type. A reply outside the 2xx range
 * therefore surfaces as a Retrofit HttpException, and a network failure surfaces as an
 * IOException, so callers must catch both around each call.
 */
interface Api {

    /*signup/auth*/

    @POST("api/v1/yandex-taxi-bonus-payment")
    @FormUrlEncoded
    suspend fun getYandexTaxiBonuses(@Field("amount") amount: String
    ): Message

    /**
     * Retrofit omits form fields whose value is null. With the defaults, the request carries no
     * SignupForm[type], SignupForm[reCaptchaError] or SignupForm[attestationError] keys at all. If
     * codeReceiveVariant is "sms", only that extra key appears.
     */
    @POST("api/v2/signup")
    @FormUrlEncoded
    suspend fun signup(
        @Field("SignupForm[username]") phone: String,
        @Field("SignupForm[type]") codeReceiveVariant: String? = null,
        @Field("SignupForm[device_type]") deviceType: String,
        @Field("SignupForm[device_token]") deviceToken: String,
        @Field("SignupForm[deviceTokenGenerationError]") deviceTokenError: String,
        @Field("SignupForm[reCaptcha]") captcha: String,
        @Field("SignupForm[reCaptchaError]") captchaError: String? = null,
        @Field("SignupForm[attestation]") attestation: String,
        @Field("SignupForm[attestationError]") attestationError: String? = null,
        @Field("SignupForm[device_info_model]") deviceInfoModel: String,
        @Field("SignupForm[device_info_os]") deviceInfoOs: String
    ): SignUpData


    /**
     * Every parameter here is non-null, so all eight LoginForm keys are always sent. An empty
     * string still produces a key with an empty value rather than omitting it.
     */
    @POST("api/v1/auth")
    @FormUrlEncoded
    suspend fun auth(
        @Field("LoginForm[username]") userName: String,
        @Field("LoginForm[password]") password: String,
        @Field("LoginForm[device_type]") deviceType: String,
        @Field("LoginForm[device_token]") deviceToken: String,
        @Field("LoginForm[deviceTokenGenerationError]") deviceTokenError: String,
        @Field("LoginForm[device_info_model]") deviceInfoModel: String,
        @Field("LoginForm[device_info_os]") deviceInfoOs: String,
        @Field("LoginForm[device_info_GlEs_version]") deviceInfoGlEsVersion: String
    ): AuthData

    /*auth*/

    /*profile*/

    @GET("api/v2/profile")
    suspend fun getProfileNew(
        @Query("with") query: String,
        @Header("Authorization") token: String
    ): ProfileData

    /**
     * This is a POST with no parameters, so Retrofit sends it with an empty body.
     */
    @POST("api/v3/profile/delete")
    suspend fun profileDelete(): Message

    @GET("api/v1/services")
    suspend fun getProfileServices(): ProfileServicesData

    @GET("api/v3/profile/subscriptions-active")
    suspend fun getProfileSubscriptionsActive(): SubscriptionsListData

    @GET("api/v3/profile/subscriptions-for-buy")
    suspend fun getProfileSubscriptionsForBuy(): SubscriptionsListData

    /**
     * Although this is a POST, the subscription id goes in the URL as ?id=..., and the body stays
     * empty. The prolongation cancel and activate calls below follow the same pattern.
     */
    @POST("api/v3/profile/subscriptions-buy")
    suspend fun buyProfileSubscription(
        @Query("id") subscriptionId: Long
    ): MessageNew

    @POST("api/v3/profile/subscriptions-prolongation-cancel")
    suspend fun cancelProlongationProfileSubscription(
        @Query("id") subscriptionId: Long
    ): MessageNew

    @POST("api/v3/profile/subscriptions-prolongation-active")
    suspend fun makeActiveProlongationProfileSubscription(
        @Query("id") subscriptionId: Long
    ): MessageNew

    @GET("api/v3/profile/bonus")
    suspend fun getProfileBonusData(): ProfileBonusData

    /**
     * The notification id is sent as a query parameter on an otherwise empty POST, and the reply
     * is a MessageNew rather than a Message.
     */
    @POST("api/v3/notifications/read")
    suspend fun makeNotificationRead(
        @Query("id") notificationId: Long
    ): MessageNew

    /*profile*/


    /*main*/

    @POST("google/maps/api/directions/json")
    suspend fun getGoogleDirections(
        @Query("mode") mode: String,
        @Query("origin") origin: LatLngNew,
        @Query("destination") destination: LatLngNew,
        @Query("language") language: String
    ): GoogleDirectionsResponse

    /**
     * The form encoding percent-escapes the code, so spaces or symbols in user input reach the
     * server intact under promo_code.
     */
    @POST("api/v1/use-promo-code")
    @FormUrlEncoded
    suspend fun sendPromoCode(@Field("promo_code") promo: String): Message

    @GET("api/v2/geofences")
    suspend fun getGeofences(): Geofence

    @GET("api/v3/notifications")
    suspend fun getNotifications(
    ): NotificationsListData

    /**
     * The limit parameter maps to the per-page query key. For example, type "all", page 2 and
     * limit 20 produce ?type=all&page=2&per-page=20. The bonus, fine and rentals-archive lists
     * below use the same page and per-page pair.
     */
    @GET("api/v3/push-notifications")
    suspend fun getPushNotifications(
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("per-page") limit: Int
    ): PushNotificationsListData

    @GET("api/v3/push-notifications/view")
    suspend fun getPushNotificationView(
        @Query("id") notificationId: Long,
        @Query("expand") expand: String
    ): PushNotificationItemData

    /**
     * The expand value is sent verbatim, so the caller chooses which nested parts of the invoice
     * the server fills in.
     */
    @GET("api/v3/invoices/view")
    suspend fun getInvoicesView(
        @Query("id") invoiceId: Long,
        @Query("expand") expand: String
    ): RentalInvoiceData

    @GET("api/v3/invoices/bonuses")
    suspend fun getBonuses(
        @Query("page") page: Int,
        @Query("per-page") limit: Int
    ): BonusesListData

    @GET("api/v3/invoices/fines")
    suspend fun getFines(
        @Query("page") page: Int,
        @Query("per-page") limit: Int
    ): FinesListData

    /**
     * This hits the same path as getInvoicesView but decodes the reply into FineItemData. The two
     * methods differ only in the model that the JSON is mapped onto.
     */
    @GET("api/v3/invoices/view")
    suspend fun getFineInvoiceView(
        @Query("id") invoiceId: Long,
        @Query("expand") expand: String
    ): FineItemData

    /**
     * Unlike the other paged lists, this one also takes an expand string, which is appended after
     * page and per-page.
     */
    @GET("api/v3/rentals-archive")
    suspend fun getRentalsArchive(
        @Query("page") page: Int,
        @Query("per-page") limit: Int,
        @Query("expand") expand: String
    ): RentalsListData

    @GET("api/v3/rentals-archive/view")
    suspend fun getRentalArchiveView(
        @Query("id") rentalId: Long,
        @Query("expand") expand: String
    ): RentalItemData

    /**
     * The rental id selects the archived rental, and expand controls what object and model detail
     * comes back in RentalObjectInfo.
     */
    @GET("api/v3/rentals-archive/object")
    suspend fun getRentalArchiveObjectWithModel(
        @Query("id") rentalId: Long,
        @Query("expand") expand: String
    ): RentalObjectInfo

    @GET("api/v3/rentals-archive/insurance")
    suspend fun getRentalArchiveInsurance(
        @Query("id") rentalId: Long
    ): InsuranceInfo

    @GET("api/v3/rentals-archive/tracks")
    suspend fun getInvoicesTrackInfo(
        @Query("id") rentalId: Long
    ): RentalTrackResponse

    /**
     * Both keys are posted as form fields. carIdOld goes under id and objectId under object_id, so
     * callers must supply both values even when they coincide.
     */
    @FormUrlEncoded
    @POST("api/v1/object-rent")
    suspend fun inspectObject(
        @Field("id") carIdOld: Long,
        @Field("object_id") objectId: Long
    ): Message

    @GET("api/v3/objects/view")
    suspend fun getObjectInfoV2(
        @Query("id") objectIdOld: Long
    ): ObjectInfoData

    /**
     * The id travels in the URL query of an empty POST, unlike the form-field id used by
     * ratedToTaken below.
     */
    @POST("api/v2/objects-taken-quick")
    suspend fun objectsTakenQuick(
        @Query("id") objectIdOld: Long
    ): Message

    @FormUrlEncoded
    @POST("api/v1/object-taken")
    suspend fun ratedToTaken(
        @Field("id") carIdOld: Long
    ): Message

    @GET("api/v2/stations")
    suspend fun getAvailableStations(
    ): StationsData

    @GET("api/v2/stations-objects")
    suspend fun getStationObjects(
        @Query("id") stationId: Long
    ): StationObjectsData

    @GET("api/v2/objects-stations")
    suspend fun getObjectStations(
        @Query("id") objectId: Long
    ): StationsData

    /**
     * This call mixes a query and a form body. The object id goes in the URL, and the tariff
     * choice goes in the body. With timeId 5 and mileageId left null, the body holds rent_type,
     * tariff_id and time_id only.
     */
    @FormUrlEncoded
    @POST("api/v2/objects-calculate-tariff-constructor")
    suspend fun calculateTariffConstructorAmount(
        @Query("id") objectId: Long,
        @Field("rent_type") rentType: String,
        @Field("tariff_id") tariffId: Long,
        @Field("time_id") timeId: Long? = null,
        @Field("mileage_id") mileageId: Long? = null
    ): AmountDataInfo

    /**
     * The reply is decoded as a RentSummary rather than a plain Message, so callers can show the
     * summary of the cancelled reserve directly.
     */
    @FormUrlEncoded
    @POST("api/v1/object-reserve-cancel")
    suspend fun reserveObjectCancel(
        @Field("id") objectIdOld: Long,
        @Field("object_id") objectId: Long
    ): RentSummary

    /**
     * The ids are strings here while tariff_id is an Int and sign is a Long. lat and lon must
     * already be formatted as strings. Either tariff-constructor id is dropped from the body when
     * it is null.
     */
    @FormUrlEncoded
    @POST("api/v2/objects-reserve")
    suspend fun reserveObjectsWithConfirm(
        @Query("id") carIdOld: String,
        @Field("object_id") objectId: String,
        @Field("tariff_id") tariffId: Int,
        @Field("rent_type") rentType: String,
        @Field("sign") confirm: Long,
        @Field("insurance_id") insuranceId: String,
        @Field("lat") lat: String,
        @Field("lon") lon: String,
        @Field("time_id") tariffConstructorTimeId: Long? = null,
        @Field("mileage_id") tariffConstructorMileageId: Long? = null
    ): CarReserveContract

    /**
     * The returned AcceptanceStatement is the same model that getReceipt and makeBadRateObject
     * yield, so one screen can render any of them.
     */
    @POST("api/v2/objects-sign-act-quick")
    suspend fun reservedToRated(
        @Query("id") objectId: Long
    ): AcceptanceStatement

    @GET("api/v1/receipt")
    suspend fun getReceipt(
        @Query("object_id") objectId: Long
    ): AcceptanceStatement

    @FormUrlEncoded
    @POST("api/v1/object-rent-stop-validate")
    suspend fun rentStopValidateC(
        @Field("id") objectId: Long
    ): Message

    /**
     * Both filters are always sent. An empty string produces companies= or models= with an empty
     * value instead of omitting the key.
     */
    @GET("api/v2/objects")
    suspend fun getFreeObjectsWithFilterV2(
        @Query("companies") filterCompanies: String,
        @Query("models") filterModels: String
    ): ObjectsFreeCoordsData

    /**
     * All three values are posted as form fields. confirm is a Long under the confirm key, while
     * reserveObjectsWithConfirm sends its Long under sign.
     */
    @FormUrlEncoded
    @POST("api/v1/object-rent-stop")
    suspend fun objectRentStop(
        @Field("id") oldObjectId: Long,
        @Field("object_id") objectId: Long,
        @Field("confirm") confirm: Long
    ): RentSummary

    @GET("api/v1/regions")
    suspend fun getRegionsC(): Regions

    /**
     * The region id is posted under the nested form key ChangeRegionForm[region_id], and the Int
     * is sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("api/v1/change-region")
    suspend fun changeRegionC(
        @Field("ChangeRegionForm[region_id]") regionId: Int
    ): Message

    @GET("api/v1/companies")
    suspend fun getCompaniesC(): CompaniesResponse

    /**
     * The booking details go in the form body, while expand stays in the URL query. With the
     * default, the URL ends in ?expand=object,model,amount. A null regionId leaves region_id out
     * of the body.
     */
    @POST("api/v3/bookings/create")
    @FormUrlEncoded
    suspend fun createBooking(
        @Field("date") date: String,
        @Field("region_id") regionId: String? = null,
        @Field("interval_id") intervalId: String, //"HH:mm-HH:mm",
        @Field("object_id") objectId: String,
        @Field("slot_id") slotId: String,
        @Query("expand") expand: String = "object,model,amount"
    ): BookingCreateBookingData

    /**
     * With every default in place, this sends status=pending,active, limit=3, sort=time_start,-id
     * and expand=model. It uses limit rather than the page and per-page pair that getBookings
     * uses.
     */
    @GET("api/v3/bookings")
    suspend fun getNearFutureBookings(
        @Query("status") statuses: String = "pending,active",
        @Query("limit") limit: Int = 3,
        @Query("sort") sort: String = "time_start,-id",
        @Query("expand") expand: String = "model"
        // model, object, amount, rental, timer, invoice, object.lat(equals object.latitude), object.lon, object.address
    ): BookingsListData

    /**
     * Unlike getNearFutureBookings, the status, paging and sort values have no defaults here, so
     * each caller must supply them. Only expand falls back to model.
     */
    @GET("api/v3/bookings")
    suspend fun getBookings(
        @Query("status") statuses: String,
        @Query("page") page: Int,
        @Query("per-page") limit: Int,
        @Query("sort") sort: String,
        @Query("expand") expand: String = "model"
        // model, object, amount, rental, timer, invoice, object.lat(equals object.latitude), object.lon, object.address
    ): BookingsListData

    /**
     * By default this requests the widest expand list. The pre-start, start, rate and sign-act
     * calls default to the same list, so their replies can replace this one in place.
     */
    @GET("api/v3/bookings/view")
    suspend fun getBookingView(
        @Query("id") bookingId: String,
        @Query("expand") expand: String = "object,model,amount,rental,timer,invoice,object.lat,object.lon,object.address"
        // model, object, amount, rental, timer, invoice, object.lat(equals object.latitude), object.lon, object.address
    ): BookingItemFullData

    @GET("api/v3/bookings/rental-act")
    suspend fun getBookingRentalAct(
        @Query("id") bookingId: String
    ): AcceptanceStatement

    /**
     * The cancel call defaults to a shorter expand without rental, timer or location, so those
     * parts of the returned BookingItemFullData may be empty.
     */
    @POST("api/v3/bookings/cancel")
    suspend fun bookingCancel(
        @Query("id") bookingId: String,
        @Query("expand") expand: String = "object,model,amount,invoice"
    ): BookingItemFullData

    @POST("api/v3/bookings/rental-cancel")
    suspend fun bookingRentalCancel(
        @Query("id") bookingId: String,
        @Query("expand") expand: String = "object,model,amount,invoice"
    ): BookingItemFullData

    @POST("api/v3/bookings/rental-pre-start")
    suspend fun bookingPreStart(
        @Query("id") bookingId: String,
        @Query("expand") expand: String = "object,model,amount,rental,timer,invoice,object.lat,object.lon,object.address"
    ): BookingItemFullData

    @POST("api/v3/bookings/rental-start")
    suspend fun bookingRentalStart(
        @Query("id") bookingId: String,
        @Query("expand") expand: String = "object,model,amount,rental,timer,invoice,object.lat,object.lon,object.address"
    ): BookingItemFullData

    /**
     * The command name is passed as the command query parameter on an empty POST, and the reply is
     * the booking without any expand.
     */
    @POST("api/v3/bookings/rental-command")
    suspend fun bookingCommandSend(
        @Query("id") bookingId: String,
        @Query("command") commandName: String
    ): BookingItemFullData

    /**
     * Each photo part carries its own form-data name, and null entries are skipped, as is a null
     * comment. If no photos and no comment remain, OkHttp refuses to build a multipart body with
     * zero parts, and the call fails before it is sent.
     */
    @Multipart
    @POST("api/v3/bookings/rental-stop")
    suspend fun bookingRentalStop(
        @Query("id") bookingId: String,
        @Part photos: List<MultipartBody.Part?>,
        @Part("comment") userComment: RequestBody?,
        @Query("expand") expand: String = "object,model,amount,invoice" // model, object, amount, rental, timer, invoice, object.lat(equals object.latitude), object.lon, object.address
    ): BookingItemFullData

    /**
     * This has the same multipart shape as bookingRentalStop, including the need for at least one
     * non-null part, but it defaults to the full expand list.
     */
    @Multipart
    @POST("api/v3/bookings/rental-rate")
    suspend fun bookingRentalRate(
        @Query("id") bookingId: String,
        @Part photos: List<MultipartBody.Part?>,
        @Part("comment") userComment: RequestBody?,
        @Query("expand") expand: String = "object,model,amount,rental,timer,invoice,object.lat,object.lon,object.address"
        // model, object, amount, rental, timer, invoice, object.lat(equals object.latitude), object.lon, object.address
    ): BookingItemFullData

    @POST("api/v3/bookings/rental-sign-act")
    suspend fun bookingRentalSignAct(
        @Query("id") bookingId: String,
        @Query("expand") expand: String = "object,model,amount,rental,timer,invoice,object.lat,object.lon,object.address"
    ): BookingItemFullData

    /**
     * Only the date is required. Each null filter is left out of the form, so the server receives
     * just the criteria that the caller set.
     */
    @FormUrlEncoded
    @POST("api/v3/bookings/search-slots")
    suspend fun searchSlots(
        @Field("date") date: String,
        @Field("region_id") regionId: String? = null,
        @Field("interval_id") intervalId: String? = null,
        @Field("object_id") objectId: String? = null
    ): BookingSearchSlotsData

    /**
     * Unlike searchSlots, this call requires region_id, and expand is mandatory and sent as a URL
     * query next to the form body.
     */
    @FormUrlEncoded
    @POST("api/v3/bookings/search-objects")
    suspend fun searchObjects(
        @Field("date") date: String,
        @Field("region_id") regionId: String,
        @Field("interval_id") intervalId: String? = null,
        @Query("expand") expand: String
    ): BookingSearchObjectsData

    @GET("api/v3/bookings/config")
    suspend fun getBookingConfig(
    ): BookingConfigData

    /**
     * Every map entry becomes its own form field, key=value. An empty map yields an empty form
     * body.
     */
    @FormUrlEncoded
    @POST("api/v1/settings")
    suspend fun changeSettings(
        @FieldMap fields: Map<String?, String>
    ): Message

    @Multipart
    @POST("api/v1/documents")
    suspend fun sendDocuments(
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part passport: List<MultipartBody.Part>
    ): RegResultMessage

    /**
     * This shares its path with sendDocumentsRequiredByLevel, which adds only a type query
     * parameter.
     */
    @Multipart
    @POST("api/v2/documents-required")
    suspend fun sendDocumentsRequired(
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part passport: List<MultipartBody.Part>
    ): RegResultMessage

    @Multipart
    @POST("api/v2/documents-required")
    suspend fun sendDocumentsRequiredByLevel(
        @Query("type") levelName: String,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part passport: List<MultipartBody.Part>
    ): RegResultMessage

    /**
     * The level name selects the document set through the type query parameter, while the form
     * parts and files go in the multipart body.
     */
    @Multipart
    @POST("api/v2/documents-object-model-level")
    suspend fun sendDocumentsByLevel(
        @Query("type") levelName: String,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part passport: List<MultipartBody.Part>
    ): RegResultMessage

    @GET("api/v1/files")
    suspend fun getDocuments(): Files

    @GET("api/v1/faq")
    suspend fun getHelp(): Help

    /**
     * A null objectId drops the object_id query parameter, so the same call fetches contacts with
     * or without an object context.
     */
    @GET("api/v1/contacts")
    suspend fun getContacts(
        @Query("object_id") objectId: Long?
    ): Contacts

    @GET("api/v3/objects/my")
    suspend fun getPersonalObjectsV2(
    ): ObjectsMyInfoData

    @GET("api/v1/bank-cards")
    suspend fun getBankCards(): BankCards

    /**
     * The card id is a string posted as the id form field. setBankCardAsMain below takes the same
     * id.
     */
    @FormUrlEncoded
    @POST("api/v1/delete-bank-card")
    suspend fun deleteBankCard(@Field("id") cardId: String): Message

    @FormUrlEncoded
    @POST("api/v1/set-main-bank-card")
    suspend fun setBankCardAsMain(@Field("id") cardId: String): Message

    /**
     * The reply carries a RedirectUrl rather than card data, and the caller is left to open it to
     * finish adding the card.
     */
    @FormUrlEncoded
    @POST("api/v1/add-bank-card")
    suspend fun addNewBankCard(
        @Field("pageContentType") contentType: String
    ): RedirectUrl

    /**
     * A null objectId omits the object_id part. If it is null and every photo is null too, the
     * multipart body has no parts and the request cannot be built.
     */
    @Multipart
    @POST("api/v1/object-rent-feedback")
    suspend fun sendObjectRentFeedbackC(
        @Part("object_id") objectId: RequestBody?,
        @Part photos: List<MultipartBody.Part?>
    ): Message

    @POST("api/v2/object-pay-debtor")
    suspend fun payRentalDebtor(
        @Query("id") objectId: Long
    ): Message

    /**
     * Each element of comments is sent as its own part under the same name, RateForm[comments][].
     * Two comments therefore become two parts with that name, while rate and text are single
     * parts.
     */
    @Multipart
    @POST("api/v1/object-rate")
    suspend fun makeBadRateObject(
        @Part("RateForm[object_id]") objectId: RequestBody,
        @Part("RateForm[rate]") rate: RequestBody,
        @Part("RateForm[comments][]") comments: List<@JvmSuppressWildcards RequestBody>,
        @Part photos: List<MultipartBody.Part?>,
        @Part("RateForm[text]") mainComment: RequestBody
    ): AcceptanceStatement

    @GET("api/v2/account-refund-text")
    suspend fun getAccountRefundInformation(
        @Query("id") accountId: String
    ): WalletAccountRefundInfo

    @POST("api/v2/account-request-refund")
    suspend fun refundFromWalletAccount(
        @Query("id") accountId: String
    ): Message

    /**
     * The Boolean is written as true or false in the autopaydebtors query parameter, beside the
     * packet id.
     */
    @POST("api/v2/account-packet-buy")
    suspend fun buyWalletPacket(
        @Query("id") packetId: String,
        @Query("autopaydebtors") autoPayDebtors: Boolean
    ): AccountPacketBuy

    @GET("api/v2/account-packets")
    suspend fun getWalletPackets(): WalletPackets

    @GET("api/v2/accounts")
    suspend fun getWalletAccounts(): WalletAccounts

    @FormUrlEncoded
    @POST("api/v1/change-email")
    suspend fun changeEmail(@Field("ChangeEmailForm[email]") email: String): Message

    /**
     * By default this requests expand=program,statistic,share.
     */
    @GET("api/v3/referral-links")
    suspend fun getReferralLinksInfo(
        @Query("expand") expand: String = "program,statistic,share", // program,statistic,share
    ): ReferralLinksListData

    /**
     * The geofence, route and station photo calls all return ServerImagesData, but only the
     * station call takes a numeric id.
     */
    @GET("api/v2/geofences-photos")
    suspend fun getGeoPointPhotos(
        @Query("id") geoPointId: String
    ): ServerImagesData

    @GET("api/v3/objects/address-photos")
    suspend fun getRoutePhotos(
        @Query("id") routeId: String
    ): ServerImagesData

    @GET("api/v2/stations-photos")
    suspend fun getStationPhotos(
        @Query("id") stationId: Long
    ): ServerImagesData

    @FormUrlEncoded
    @POST("api/v1/invoice-pay")
    suspend fun payInvoice(@Field("id") invoiceId: Long): Message

    @GET("api/v2/debtor-statistic")
    suspend fun getServiceDebtorStatistic(
    ): ServiceDebtInfo

    /**
     * All three values are form fields. objectOld goes under id and objectId under object_id, both
     * as strings, alongside the command name.
     */
    @FormUrlEncoded
    @POST("api/v1/object-command")
    suspend fun sendObjectCommand(
        @Field("id") objectOld: String,
        @Field("object_id") objectId: String,
        @Field("command") command: String
    ): Message

    /**
     * Both query parameters are always sent, device and device_type, each from its own argument,
     * even when the caller passes the same string twice.
     */
    @GET("api/v3/auth/generate-nonce")
    suspend fun generateNonce(
        @Query("device") deviceType: String,
        @Query("device_type") deviceType1: String
    ): AttestationServerNonceData

    /**
     * The QR code is sent as the code query parameter. With the default, constructor=0 is also
     * sent, and a caller passes 1 to send constructor=1.
     */
    @GET("api/v1/object-find-by-qr")
    suspend fun findObjectFromQR(
        @Query("code") qrCode: String,
        @Query("constructor") supportTariffConstructorEnabled : Int = 0,
    ): ObjectInfoData

    /*main*/

    /*setup*/
    @GET("api/v2/setup")
    suspend fun getSetup(
        @Query("device_type") deviceType: String
    ): SetupResponseV2

    /**
     * The level name goes in the type query parameter next to device_type, mirroring
     * sendDocumentsByLevel's use of the same level name.
     */
    @GET("api/v2/setup-object-model-level")
    suspend fun getSetupRegistrationByLevel(
        @Query("type") levelName: String,
        @Query("device_type") deviceType: String
    ): RegisterSetupV2

    /**
     * This shares its path with getSetupRegistrationRequiredByLevel below, which only adds the
     * type query parameter.
     */
    @GET("api/v2/setup-documents-required")
    suspend fun getSetupRegistrationRequired(
        @Query("device_type") deviceType: String
    ): RegisterSetupV2

    @GET("api/v2/setup-documents-required")
    suspend fun getSetupRegistrationRequiredByLevel(
        @Query("type") levelName: String,
        @Query("device_type") deviceType: String
    ): RegisterSetupV2
    /*setup*/
}
