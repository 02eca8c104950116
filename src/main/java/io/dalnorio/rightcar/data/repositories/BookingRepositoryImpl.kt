/*
 * Serves booking setup rules from in-memory fields, with Room and the server behind them, and
 * forwards booking searches, booking creation and the bookings list to RestGateway. Only
 * loadBookingConfigCommon fetches the config from the server. On success it stores the mapped
 * config in Room and fills all three cache fields. The other getters each refill one field from
 * the database when it is empty, so they find nothing, or the rate defaults, until a fetch has
 * stored a row. Requests take the region, and sometimes the date and interval, from
 * UserPreferences, and replace the dots in the date with slashes before sending.
 */
package io.dalnorio.rightcar.data.repositories

import io.dalnorio.rightcar.data.repositories.local.db.AppRoomDatabase
import io.dalnorio.rightcar.data.repositories.local.db.setup.BookingConfigDAO
import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferences
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway
import io.dalnorio.rightcar.domain.entities.setupBooking.BookingConfigCommonInner
import io.dalnorio.rightcar.domain.entities.setupBooking.BookingConfigDataEntity
import io.dalnorio.rightcar.domain.entities.setupBooking.BookingConfigRateInner
import io.dalnorio.rightcar.domain.entities.setupBooking.BookingConfigRentStopInner
import io.dalnorio.rightcar.domain.models.booking.responses.BookingCreateBookingData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingSearchObjectsData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingSearchSlotsData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingsListData
import io.dalnorio.rightcar.utils.db.mappers.BookingConfigMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * In Dagger, singleton scope gives one instance per component, so the cache fields below are
 * shared by every caller of that component.
 */
@Singleton
class BookingRepositoryImpl @Inject constructor(
    private val userPreferences: UserPreferences,
    private val restGateway: RestGateway,
    private val appRoomDatabase: AppRoomDatabase) : BookingRepository {

    /**
     * The DAO is taken from the database once, at construction, and reused by every getter.
     */
    private val bookingConfigDAO: BookingConfigDAO = appRoomDatabase.bookingConfig()

    init {
        Timber.e("BookingRepositoryImpl init")
    }

    /**
     * Null means not loaded yet. The fields are filled together by loadBookingConfigCommon, or one
     * at a time from Room by the getters below.
     */
    private var cachedBookingConfigCommon: BookingConfigCommonInner? = null
    private var cachedBookingConfigRate: BookingConfigRateInner? = null
    private var cachedBookingConfigRentStop: BookingConfigRentStopInner? = null

    /**
     * A cached value returns at once with no request. Otherwise the server is asked, and a failure
     * is passed on with the caches left null, so the next call asks again.
     */
    override suspend fun loadBookingConfigCommon(): NetworkResultNew<BookingConfigCommonInner> {
        return cachedBookingConfigCommon?.let {
            NetworkResultNew(data = it)
        } ?: run {

            val serverResult = restGateway.getBookingConfig()
            if (serverResult.isSuccess) {
                serverResult.data?.let {
                    val bookingConfigData: BookingConfigDataEntity = BookingConfigMapper.mapBookingConfigDataEntity(it)
                    // The config is saved to Room before caching, so the getters below can still
                    // read it from the database after the in-memory caches are lost. The write
                    // blocks, and callers may be on the main thread, which Room rejects.
                    withContext(Dispatchers.IO) { bookingConfigDAO.insertSingleBookingConfig(bookingConfigData) }
                    cachedBookingConfigCommon = bookingConfigData.bookingCommon
                    cachedBookingConfigRate = bookingConfigData.bookingRateConfig
                    cachedBookingConfigRentStop = bookingConfigData.bookingRentStopConfig
                }

                // If the server reports success but sends no data, nothing is stored and this
                // returns whatever the common cache already holds, which may be null.
                return NetworkResultNew(data = cachedBookingConfigCommon)

            } else {
                return NetworkResultNew(failure = serverResult.failure)
            }
        }
    }

    /**
     * Returns null when neither the cache nor the database has the common config; a found row is
     * kept in the cache for later calls.
     */
    override suspend fun getBookingSetupMaxDateInMilliSeconds(): Long? {
        return cachedBookingConfigCommon?.getMaxDateInMilliSeconds() ?: run {
            cachedBookingConfigCommon = bookingConfigDAO.getBookingCommonConfig()
            cachedBookingConfigCommon?.getMaxDateInMilliSeconds()
        }
    }

    /**
     * Unlike the other getters, this never returns null, because
     * BookingConfigRateInner.getDefault() is the last fallback; that default is never stored in
     * the cache.
     */
    override suspend fun getBookingRateConfig(): BookingConfigRateInner {
        return cachedBookingConfigRate ?: run {
            // If the database has no row, this stays null and every call queries it again; the
            // default rules are returned meanwhile.
            cachedBookingConfigRate = bookingConfigDAO.getBookingRateConfig()
            cachedBookingConfigRate
        } ?: BookingConfigRateInner.getDefault()
    }

    /**
     * No default here: callers get null until a config row exists in the database.
     */
    override suspend fun getBookingRentStopConfig(): BookingConfigRentStopInner? {
        return cachedBookingConfigRentStop ?: run {
            cachedBookingConfigRentStop = bookingConfigDAO.getBookingRentStopConfig()
            cachedBookingConfigRentStop
        }
    }

    override suspend fun loadBookingIntervals(): NetworkResultNew<BookingSearchObjectsData> {
        // first() takes the current stored value of each preference flow. Every dot in the date
        // becomes a slash, so a.b.c is sent as a/b/c.
        val selectedDate = userPreferences.bookingDateStart.first().replace(".", "/")
        val regionId = userPreferences.regionId.first()

        return restGateway.searchBookingObjects(
            selectedDate,
            regionId,
            withAddress = false,
        )
    }

    override suspend fun loadBookingObjectsWithInterval(): NetworkResultNew<BookingSearchObjectsData> {
        val selectedDate = userPreferences.bookingDateStart.first()
        // The interval comes from preferences, not from a parameter, so it must have been saved
        // before this is called.
        val selectedIntervalId = userPreferences.bookingSelectedIntervalId.first()

        val selectedDateServerFormat = selectedDate.replace(".", "/")
        val regionId = userPreferences.regionId.first()

        // The search is narrowed to objects with the saved interval id and also asks for their
        // coordinates and addresses, which the results list and map show. loadBookingIntervals
        // makes the same search without either.
        return restGateway.searchBookingObjects(
            selectedDateServerFormat,
            regionId,
            intervalId = selectedIntervalId,
            withAddress = true,
        )
    }

    /**
     * The date comes from the caller here; only the region is read from preferences.
     */
    override suspend fun loadBookingSlotsAndIntervals(selectedDate: String, objectId: String): NetworkResultNew<BookingSearchSlotsData> {

        val selectedDateServerFormat = selectedDate.replace(".", "/")
        val regionId = userPreferences.regionId.first()

        return restGateway.searchBookingSlotsWithIntervals(
            selectedDateServerFormat,
            regionId,
            objectId
        )
    }

    /**
     * Same as loadBookingSlotsAndIntervals, but the slot search is narrowed to the interval id the
     * caller passes.
     */
    override suspend fun loadBookingSlots(selectedDate: String, intervalId: String, objectId: String): NetworkResultNew<BookingSearchSlotsData> {

        val selectedDateServerFormat = selectedDate.replace(".", "/")
        val regionId = userPreferences.regionId.first()

        return restGateway.searchBookingSlots(
            selectedDateServerFormat,
            regionId,
            intervalId,
            objectId
        )
    }

    /**
     * The date, object, interval and slot ids all come from the caller and are sent together with
     * the stored region. The gateway's result, success or failure, is returned unchanged.
     */
    override suspend fun createBooking(selectedDate: String, objectId: String, intervalId: String, slotId: String): NetworkResultNew<BookingCreateBookingData> {

        val selectedDateServerFormat = selectedDate.replace(".", "/")
        val regionId = userPreferences.regionId.first()

        return restGateway.createBooking(
            selectedDateServerFormat,
            regionId,
            objectId,
            intervalId,
            slotId
        )
    }

    /**
     * Needs no date or region, and passes the gateway result through untouched.
     */
    override suspend fun getNearFutureBookings(): NetworkResultNew<BookingsListData> {
        return restGateway.getNearFutureBookings()
    }
}
