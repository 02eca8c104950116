/*
 * Declares the Room database behind the repositories: six entity tables, the converter classes for
 * field types Room cannot store directly, and one DAO accessor per table. Room generates the
 * implementation from these abstract methods. The schema is at version 1 and not exported, so
 * changing an entity needs a version bump and a migration for existing installs.
 */
package io.dalnorio.rightcar.data.repositories.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import io.dalnorio.rightcar.data.repositories.local.db.notification.NotificationDAO
import io.dalnorio.rightcar.data.repositories.local.db.profile.ProfileDAO
import io.dalnorio.rightcar.data.repositories.local.db.rental.RentalTrackDAO
import io.dalnorio.rightcar.data.repositories.local.db.setup.BookingConfigDAO
import io.dalnorio.rightcar.data.repositories.local.db.setup.SetupDAO
import io.dalnorio.rightcar.data.repositories.local.db.subscription.SubscriptionDAO
import io.dalnorio.rightcar.domain.entities.ProfileDataEntity
import io.dalnorio.rightcar.domain.entities.notification.NotificationsDataEntity
import io.dalnorio.rightcar.domain.entities.rental.RentalTrackDataEntity
import io.dalnorio.rightcar.domain.entities.setup.SetupDataEntity
import io.dalnorio.rightcar.domain.entities.setupBooking.BookingConfigDataEntity
import io.dalnorio.rightcar.domain.entities.subscription.SubscriptionsDataEntity
import io.dalnorio.rightcar.utils.db.converters.Converters
import io.dalnorio.rightcar.utils.db.converters.RentalTrackConverters
import io.dalnorio.rightcar.utils.db.converters.SetupConverters
import io.dalnorio.rightcar.utils.db.converters.SubscriptionConverters

/**
 * The app's local cache: profile, setup, booking config, subscriptions, server notifications and
 * rental tracks. Room rejects queries on the main thread.
 */
@Database(
    entities = [
        ProfileDataEntity::class,
        BookingConfigDataEntity::class,
        RentalTrackDataEntity::class,
        SetupDataEntity::class,
        SubscriptionsDataEntity::class,
        NotificationsDataEntity::class,
    ],
    version = 1,
    exportSchema = false
)
/**
 * Room checks these four converter classes for any entity field it cannot store as a column, such
 * as the list of tracks in a rental track row.
 */
@TypeConverters(Converters::class, RentalTrackConverters::class, SetupConverters::class, SubscriptionConverters::class)
abstract class AppRoomDatabase : RoomDatabase() {

    /**
     * RepositoryImpl reads and deletes the cached profile through this DAO.
     */
    abstract fun profileDao(): ProfileDAO

    abstract fun bookingConfig(): BookingConfigDAO

    /**
     * RentalHistoryRepositoryImpl reads and saves finished rental tracks through this DAO.
     */
    abstract fun rentalTrackDao(): RentalTrackDAO

    /**
     * Backs the setup getters of RepositoryImpl.
     */
    abstract fun setupDao(): SetupDAO

    abstract fun subscriptionDao(): SubscriptionDAO

    /**
     * Backs NotificationRepositoryImpl's cache and its LiveData.
     */
    abstract fun notificationDao(): NotificationDAO
}
