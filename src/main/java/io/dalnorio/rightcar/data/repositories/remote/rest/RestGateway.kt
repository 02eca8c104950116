/*
 * Declares the suspend operations the app runs against its REST backend: reading invoices, fines,
 * rentals, notifications, bonuses, subscriptions and bookings, sending booking commands, and the
 * booking creation flow. Every operation returns a NetworkResultNew, so callers inspect isSuccess
 * and the Failure rather than receiving a bare value. Paged lists take page and limit, single
 * items take an id, and every method must be called from a coroutine or another suspend function.
 */
package io.dalnorio.rightcar.data.repositories.remote.rest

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

interface RestGateway {

    /**
     * Lookups of history entities take Long ids, whereas the booking operations below key bookings
     * by a String bookingId.
     */
    suspend fun getInvoiceView(invoiceId: Long): NetworkResultNew<RentalInvoiceData>
    suspend fun getPushNotificationView(pushNotificationId: Long): NetworkResultNew<PushNotificationItemData>
    /**
     * The inner and outer fine views take the same kind of id and return the same FineItemData
     * type.
     */
    suspend fun getFineInnerView(invoiceId: Long): NetworkResultNew<FineItemData>
    suspend fun getFineOuterView(invoiceId: Long): NetworkResultNew<FineItemData>
    suspend fun getRentalArchiveView(rentalId: Long): NetworkResultNew<RentalItemData>
    suspend fun getRentalArchiveInsurance(rentalId: Long): NetworkResultNew<InsuranceInfo>
    suspend fun getRentalArchiveObjectWithModel(rentalId: Long): NetworkResultNew<RentalObjectInfo>
    suspend fun getNotifications(): NetworkResultNew<NotificationsListData>
    suspend fun getProfileBonusData(): NetworkResultNew<ProfileBonusData>
    suspend fun getProfileSubscriptionsForBuy(): NetworkResultNew<SubscriptionsListData>
    suspend fun getProfileSubscriptionsActive(): NetworkResultNew<SubscriptionsListData>
    suspend fun getReferralLinksListData(): NetworkResultNew<ReferralLinksListData>
    suspend fun getRentalTrackInfo(rentalId: Long): NetworkResultNew<RentalTrackResponse>
    /**
     * Page and limit are passed as given; the interface sets no range, so bounds and page
     * numbering depend on the implementation.
     */
    suspend fun getBonuses(page: Int, limit: Int): NetworkResultNew<BonusesListData>
    suspend fun getFines(page: Int, limit: Int): NetworkResultNew<FinesListData>
    /**
     * These defaults are the only ones allowed, because Kotlin forbids overrides from restating
     * them; a call through this interface with just bookingId sends isFullInfo true and
     * isOnlyTimer false.
     */
    suspend fun getBookingViewInfo(
        bookingId: String,
        isFullInfo: Boolean = true,
        isOnlyTimer: Boolean = false
    ): NetworkResultNew<BookingItemFullData>
    suspend fun getPushNotifications(
        type: String,
        page: Int,
        limit: Int
    ): NetworkResultNew<PushNotificationsListData>
    suspend fun getRentalsArchive(page: Int, limit: Int): NetworkResultNew<RentalsListData>

    /**
     * Actions on notifications and subscriptions return a MessageNew rather than the updated
     * entity, so the new state is not part of the result.
     */
    suspend fun makeNotificationRead(notificationId: Long): NetworkResultNew<MessageNew>
    suspend fun bookingCommandSend(
        bookingId: String,
        commandName: String
    ): NetworkResultNew<BookingItemFullData>
    suspend fun buyProfileSubscription(subscriptionId: Long): NetworkResultNew<MessageNew>
    suspend fun makeActiveProlongationProfileSubscription(subscriptionId: Long): NetworkResultNew<MessageNew>
    suspend fun cancelProlongationProfileSubscription(subscriptionId: Long): NetworkResultNew<MessageNew>

    /**
     * Returns Message, not the MessageNew used by the notification and subscription actions.
     */
    suspend fun profileDelete(): NetworkResultNew<Message>
    /**
     * Booking state changes from here to bookingRentalCancel each return a BookingItemFullData, so
     * a caller can update a booking view from the result alone.
     */
    suspend fun bookingCancel(bookingId: String): NetworkResultNew<BookingItemFullData>
    suspend fun bookingPreStart(bookingId: String): NetworkResultNew<BookingItemFullData>

    suspend fun bookingRentalStart(bookingId: String): NetworkResultNew<BookingItemFullData>

    /**
     * The stop and rate calls both carry a free-text comment and photos as a String-to-String map;
     * the interface fixes no key or value format.
     */
    suspend fun bookingRentalStop(
        bookingId: String,
        userComment: String,
        photos: Map<String, String>
    ): NetworkResultNew<BookingItemFullData>

    suspend fun bookingRentalSignAct(bookingId: String): NetworkResultNew<BookingItemFullData>

    suspend fun bookingRentalRate(
        bookingId: String,
        userComment: String,
        photos: Map<String, String>,
    ): NetworkResultNew<BookingItemFullData>

    suspend fun bookingRentalCancel(bookingId: String): NetworkResultNew<BookingItemFullData>
    suspend fun getNearFutureBookings(): NetworkResultNew<BookingsListData>
    /**
     * statuses and sort are single strings passed through unchanged, so any list or ordering
     * syntax is settled by the implementation.
     */
    suspend fun getPagingBookings(
        statuses: String,
        page: Int,
        limit: Int,
        sort: String
    ): NetworkResultNew<BookingsListData>

    //Booking Flow
    suspend fun getBookingConfig(): NetworkResultNew<BookingConfigData>
    /**
     * Every selection in the booking flow is passed as a String, including the chosen date.
     */
    suspend fun createBooking(
        selectedDate: String,
        regionId: String,
        objectId: String,
        intervalId: String,
        slotId: String
    ): NetworkResultNew<BookingCreateBookingData>

    suspend fun searchBookingSlots(
        date: String,
        regionId: String,
        intervalId: String,
        objectId: String
    ): NetworkResultNew<BookingSearchSlotsData>

    /**
     * Takes the parameters of searchBookingSlots minus intervalId and returns the same result
     * type.
     */
    suspend fun searchBookingSlotsWithIntervals(
        date: String,
        regionId: String,
        objectId: String
    ): NetworkResultNew<BookingSearchSlotsData>

    /**
     * Because withAddress has no default yet follows the defaulted intervalId, a caller that skips
     * intervalId must pass withAddress by name.
     */
    suspend fun searchBookingObjects(
        date: String,
        regionId: String,
        intervalId: String? = null,
        withAddress: Boolean
    ): NetworkResultNew<BookingSearchObjectsData>

    /**
     * Returns an AcceptanceStatement for a booking, a different type from the BookingItemFullData
     * that bookingRentalSignAct yields.
     */
    suspend fun getBookingRentalAct(bookingId: String): NetworkResultNew<AcceptanceStatement>

}
