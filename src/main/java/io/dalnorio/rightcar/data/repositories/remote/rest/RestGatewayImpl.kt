/*
 * Adapts the injected Api to the RestGateway interface: each method builds its request arguments,
 * such as the expand string that picks which related fields the server returns, and runs the Api
 * call inside one of the safe-call helpers inherited from BaseRepository, which yield a
 * NetworkResultNew. The methods cover rental and fine history, bonuses, push notifications,
 * profile and subscription actions, notifications and the booking flow. No state is kept apart
 * from the api reference and the context handed to BaseRepository, so the methods do not depend on
 * each other or on call order. Only bookingRentalRate and bookingRentalStop build multipart
 * bodies, from a comment and a map of photo files.
 */
package io.dalnorio.rightcar.data.repositories.remote.rest

import android.content.Context

import io.dalnorio.rightcar.data.repositories.remote.api.Api
import io.dalnorio.rightcar.domain.models.AcceptanceStatement
import io.dalnorio.rightcar.domain.models.InsuranceInfo
import io.dalnorio.rightcar.domain.models.Message
import io.dalnorio.rightcar.domain.models.MessageNew
import io.dalnorio.rightcar.domain.models.booking.config.server.BookingConfigData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingCreateBookingData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemFullData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingSearchObjectsData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingSearchSlotsData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingsListData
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
import io.dalnorio.rightcar.domain.models.referrallinks.ReferralLinksListData
import io.dalnorio.rightcar.domain.models.subscriptions.SubscriptionsListData
import io.dalnorio.rightcar.presentation.base.BaseRepository
import io.dalnorio.rightcar.utils.RetrofitUtils

import java.io.File

import javax.inject.Inject

import okhttp3.RequestBody

import timber.log.Timber

class RestGatewayImpl @Inject constructor(
    context: Context,
    private val api: Api
) : BaseRepository(context), RestGateway {

    init {
        // Logs at error level on each construction, so the number of these lines in the log shows
        // how many instances the injector has created.
        Timber.e("RestGatewayImpl init")
    }

    /**
     * This paged call, like getFines, getBonuses and getPushNotifications, passes
     * isCheckTokenValidationForCheckJwtToken = true, while the single-item views keep the helper's
     * default.
     */
    override suspend fun getRentalsArchive(
        page: Int,
        limit: Int
    ): NetworkResultNew<RentalsListData> =
        safeApiCallNew(isCheckTokenValidationForCheckJwtToken = true) {
            // Expand asks for the rented object and, through the dotted path object.model, that
            // object's model in the same response.
            api.getRentalsArchive(page = page, limit = limit, expand = "object,object.model")
        }

    override suspend fun getRentalArchiveView(rentalId: Long): NetworkResultNew<RentalItemData> =
        safeApiCallNew {
            // The detail view expands invoices, the has_insurance flag and statistics; insurance
            // itself is fetched separately through getRentalArchiveInsurance.
            api.getRentalArchiveView(
                rentalId = rentalId,
                expand = "invoices,has_insurance,statistic"
            )
        }

    override suspend fun getRentalArchiveInsurance(rentalId: Long): NetworkResultNew<InsuranceInfo> =
        safeApiCallNew {
            api.getRentalArchiveInsurance(rentalId = rentalId)
        }

    override suspend fun getRentalArchiveObjectWithModel(rentalId: Long): NetworkResultNew<RentalObjectInfo> =
        safeApiCallNew {
            // Expanding "model" makes the object response carry its model, which RentalObjectInfo
            // receives.
            api.getRentalArchiveObjectWithModel(rentalId = rentalId, expand = "model")
        }

    override suspend fun getRentalTrackInfo(rentalId: Long): NetworkResultNew<RentalTrackResponse> =
        safeApiCallNew() {
            // The gateway name says rental but the Api method is the invoices track endpoint,
            // keyed by rentalId.
            api.getInvoicesTrackInfo(rentalId = rentalId)
        }

    override suspend fun getInvoiceView(invoiceId: Long): NetworkResultNew<RentalInvoiceData> =
        safeApiCallNew {
            api.getInvoicesView(invoiceId = invoiceId, expand = "statistic")
        }

    /**
     * Inner and outer fine views hit the same endpoint and differ only in expand: the outer view
     * adds "fine", giving "statistic,fine".
     */
    override suspend fun getFineInnerView(invoiceId: Long): NetworkResultNew<FineItemData> =
        safeApiCallNew {
            api.getFineInvoiceView(invoiceId = invoiceId, expand = "statistic")
        }

    override suspend fun getFineOuterView(invoiceId: Long): NetworkResultNew<FineItemData> {
        return safeApiCallNew {
            api.getFineInvoiceView(invoiceId = invoiceId, expand = "statistic,fine")
        }
    }

    override suspend fun getFines(page: Int, limit: Int): NetworkResultNew<FinesListData> {
        return safeApiCallNew(isCheckTokenValidationForCheckJwtToken = true) {
            api.getFines(page = page, limit = limit)
        }
    }

    override suspend fun getBonuses(page: Int, limit: Int): NetworkResultNew<BonusesListData> {
        return safeApiCallNew(isCheckTokenValidationForCheckJwtToken = true) {
            api.getBonuses(page = page, limit = limit)
        }
    }

    override suspend fun getPushNotifications(
        type: String,
        page: Int,
        limit: Int
    ): NetworkResultNew<PushNotificationsListData> {
        return safeApiCallNew(isCheckTokenValidationForCheckJwtToken = true) {
            api.getPushNotifications(type = type, page = page, limit = limit)
        }
    }

    override suspend fun getPushNotificationView(pushNotificationId: Long): NetworkResultNew<PushNotificationItemData> {
        return safeApiCallNew {
            api.getPushNotificationView(notificationId = pushNotificationId, expand = "")
        }
    }

    override suspend fun profileDelete(): NetworkResultNew<Message> {
        // profileDelete is the only method here routed through safeApiCallOld, which takes three
        // positional Boolean flags instead of named ones.
        return safeApiCallOld(false, true, true) {
            api.profileDelete()
        }
    }

override suspend fun getProfileBonusData(): NetworkResultNew<ProfileBonusData> {
    return safeApiCallNew {
        api.getProfileBonusData()
    }
}

override suspend fun getReferralLinksListData(): NetworkResultNew<ReferralLinksListData> {
    return safeApiCallNew {
        api.getReferralLinksInfo()
    }
}

override suspend fun getProfileSubscriptionsActive(): NetworkResultNew<SubscriptionsListData> {
    return safeApiCallNew { api.getProfileSubscriptionsActive() }
}

override suspend fun getProfileSubscriptionsForBuy(): NetworkResultNew<SubscriptionsListData> {
    return safeApiCallNew { api.getProfileSubscriptionsForBuy() }
}

override suspend fun buyProfileSubscription(subscriptionId: Long): NetworkResultNew<MessageNew> {
    // The subscription actions and makeNotificationRead use safeApiCall, which runs the request
    // without the refused-token report.
    return safeApiCall { api.buyProfileSubscription(subscriptionId = subscriptionId) }
}

override suspend fun cancelProlongationProfileSubscription(subscriptionId: Long): NetworkResultNew<MessageNew> {
    // Like buying, changing prolongation goes through safeApiCall rather than safeApiCallNew and
    // returns MessageNew.
    return safeApiCall{ api.cancelProlongationProfileSubscription(subscriptionId = subscriptionId) }
}

override suspend fun makeActiveProlongationProfileSubscription(subscriptionId: Long): NetworkResultNew<MessageNew> {
    return safeApiCall{ api.makeActiveProlongationProfileSubscription(subscriptionId = subscriptionId) }
}

override suspend fun getNotifications(): NetworkResultNew<NotificationsListData> {
    return safeApiCallNew { api.getNotifications() }
}
override suspend fun makeNotificationRead(notificationId: Long): NetworkResultNew<MessageNew> {
    return safeApiCall{ api.makeNotificationRead(notificationId = notificationId) }
}

/**
 * Booking config is read with no arguments; the search and create methods below take date, region,
 * interval, object and slot ids as plain strings.
 */
override suspend fun getBookingConfig(): NetworkResultNew<BookingConfigData> {
    return safeApiCallNew { api.getBookingConfig() }
}


/**
 * intervalId may be null and is handed to the Api unchanged, so the nullable case is left to the
 * Api layer.
 */
override suspend fun searchBookingObjects(
    date: String,
    regionId: String,
    intervalId: String?,
    withAddress: Boolean
): NetworkResultNew<BookingSearchObjectsData> {
    // With withAddress = true the server is asked for "lat,lon,address,parameters"; with false
    // only "parameters", so map pins need the address variant.
    val expand = if (withAddress) "lat,lon,address,parameters" else "parameters"
    // Arguments are positional and all strings except the nullable interval, so their order must
    // match api.searchObjects exactly, or values are silently swapped.
    return safeApiCallNew { api.searchObjects(date, regionId, intervalId, expand) }
}

override suspend fun searchBookingSlotsWithIntervals(
    date: String,
    regionId: String,
    objectId: String
): NetworkResultNew<BookingSearchSlotsData> {
    // Named arguments with no intervalId pick the searchSlots variant without an interval;
    // searchBookingSlots below passes one.
    return safeApiCallNew { api.searchSlots(date = date, regionId = regionId, objectId = objectId) }
}

override suspend fun searchBookingSlots(
    date: String,
    regionId: String,
    intervalId: String,
    objectId: String
): NetworkResultNew<BookingSearchSlotsData> {
    // Positional order date, regionId, intervalId, objectId must match the Api signature; because
    // all four are Strings, a swap would still compile.
    return safeApiCallNew { api.searchSlots(date, regionId, intervalId, objectId) }
}

override suspend fun createBooking(
    selectedDate: String,
    regionId: String,
    objectId: String,
    intervalId: String,
    slotId: String
): NetworkResultNew<BookingCreateBookingData> {
    return safeApiCallNew {
        // Named arguments matter here because this method's parameters list objectId before
        // intervalId while the Api is called with intervalId first.
        api.createBooking(
            date = selectedDate,
            regionId = regionId,
            intervalId = intervalId,
            objectId = objectId,
            slotId = slotId
        )
    }
}

override suspend fun getNearFutureBookings(): NetworkResultNew<BookingsListData> {
    return safeApiCallNew { api.getNearFutureBookings() }
}

override suspend fun getBookingViewInfo(
    bookingId: String,
    isFullInfo: Boolean,
    isOnlyTimer: Boolean
): NetworkResultNew<BookingItemFullData> {
    // isOnlyTimer = true shrinks the response to the timer alone, for example to poll a countdown;
    // otherwise object, model, amount, rental, timer, invoice and the object's coordinates and
    // address are expanded.
    val expand =
        if (isOnlyTimer) "timer" else "object,model,amount,rental,timer,invoice,object.lat,object.lon,object.address"
    return safeApiCallNew { api.getBookingView(bookingId = bookingId, expand = expand) }
}

override suspend fun getPagingBookings(
    statuses: String,
    page: Int,
    limit: Int,
    sort: String
): NetworkResultNew<BookingsListData> {
    return safeApiCallNew {
        // statuses and sort are passed through as raw strings, so any list or ordering format is
        // the caller's responsibility.
        api.getBookings(
            statuses = statuses,
            page = page,
            limit = limit,
            sort = sort
        )
    }
}

/**
 * These booking actions take only the booking id and each returns the updated BookingItemFullData
 * from the server.
 */
override suspend fun bookingCancel(bookingId: String): NetworkResultNew<BookingItemFullData> {
    return safeApiCallNew { api.bookingCancel(bookingId) }
}

override suspend fun bookingRentalCancel(bookingId: String): NetworkResultNew<BookingItemFullData> {
    return safeApiCallNew { api.bookingRentalCancel(bookingId) }
}

override suspend fun bookingPreStart(bookingId: String): NetworkResultNew<BookingItemFullData> {
    return safeApiCallNew { api.bookingPreStart(bookingId) }
}

override suspend fun bookingRentalStart(bookingId: String): NetworkResultNew<BookingItemFullData> {
    return safeApiCallNew { api.bookingRentalStart(bookingId) }
}

override suspend fun bookingRentalRate(
    bookingId: String,
    userComment: String,
    photos: Map<String, String>
): NetworkResultNew<BookingItemFullData>  {

    // Blank comments are sent as an empty part
    val descriptionRequestBody: RequestBody = if (userComment != null && userComment.isNotBlank()) {
        RetrofitUtils.createPartFromString(userComment)
    } else {
        RetrofitUtils.createPartFromString("")
    }

    // Each entry maps a part name to a local file path
    val fileParts = if (photos != null && photos.isNotEmpty()) {
        // One file part is made per map entry, in the map's iteration order; two entries give two
        // parts, and each File is built from the stored path at call time.
        photos.map { RetrofitUtils.prepareFilePart(it.key, File(it.value)) }
    } else {
        // An empty map sends no photo parts.
        emptyList()
    }

    // File parts go before the description body, matching the positional order of
    // api.bookingRentalRate.
    return safeApiCallNew { api.bookingRentalRate(bookingId, fileParts, descriptionRequestBody) }
}

override suspend fun bookingRentalSignAct(bookingId: String): NetworkResultNew<BookingItemFullData> {
    return safeApiCallNew { api.bookingRentalSignAct(bookingId) }
}
/**
 * Builds the same multipart shape as bookingRentalRate, a description part plus one file part per
 * photo entry, but posts it to the stop endpoint.
 */
override suspend fun bookingRentalStop(
    bookingId: String,
    userComment: String,
    photos: Map<String, String>
): NetworkResultNew<BookingItemFullData> {
    // A comment of only whitespace, such as "  ", counts as blank and is replaced, so the server
    // never receives whitespace-only text.
    val descriptionRequestBody: RequestBody = if (userComment != null && userComment.isNotBlank()) {
        RetrofitUtils.createPartFromString(userComment)
    } else {
        RetrofitUtils.createPartFromString("")
    }

    // Same mapping as in bookingRentalRate: map keys become part names and values are file paths.
    // An empty map sends no photo parts.
    val fileParts = if (photos != null && photos.isNotEmpty()) {
        photos.map { RetrofitUtils.prepareFilePart(it.key, File(it.value)) }
    } else {
        emptyList()
    }

    // As with rating, file parts precede the description in the positional Api call.
    return safeApiCallNew { api.bookingRentalStop(bookingId, fileParts, descriptionRequestBody) }
}

/**
 * commandName is forwarded verbatim; which command names the server accepts is not checked here.
 */
override suspend fun bookingCommandSend(bookingId: String, commandName: String): NetworkResultNew<BookingItemFullData> {
    return safeApiCallNew { api.bookingCommandSend(bookingId, commandName) }
}

/**
 * Unlike the other booking calls, this returns an AcceptanceStatement rather than the booking
 * itself.
 */
override suspend fun getBookingRentalAct(bookingId: String): NetworkResultNew<AcceptanceStatement> {
    return safeApiCallNew { api.getBookingRentalAct(bookingId) }
}
}
