/*
 * Room access to the notifications table: the list is written only as a whole by
 * insertAllNotifications, removed one id at a time or cleared, and read as LiveData. Because the
 * clear and the insert share one transaction, observers of getNotifications are told of the change
 * once, after it commits, and never see the table half replaced.
 */
package io.dalnorio.rightcar.data.repositories.local.db.notification

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import io.dalnorio.rightcar.domain.entities.notification.NotificationsDataEntity

/**
 * The backend notifications not yet marked read.
 */
@Dao
interface NotificationDAO {

    /**
     * REPLACE overwrites a row whose primary key is already stored instead of failing, so
     * duplicate ids in the list leave the last one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(notifications: List<NotificationsDataEntity>)

    /**
     * Replaces the saved notifications with the server's current list, in one transaction.
     */
    @Transaction
    suspend fun insertAllNotifications(notifications: List<NotificationsDataEntity>) {
        // Clearing first drops the notifications that are missing from the new list, which REPLACE
        // alone would keep.
        deleteAllNotifications()
        // An empty list leaves the table empty.
        insert(notifications)
    }

    /**
     * Used by insertAllNotifications; called alone it clears the list for every observer.
     */
    @Query("DELETE FROM notifications")
    suspend fun deleteAllNotifications()

    /**
     * An id that is not stored deletes nothing and raises no error.
     */
    @Query("DELETE FROM notifications WHERE notification_id = :notificationId")
    suspend fun deleteNotification(notificationId: Long)

    /**
     * The LiveData queries again after each change to the table, so deletes and replacements reach
     * the UI without a new call.
     */
    @Query("SELECT * FROM notifications")
    fun getNotifications(): LiveData<List<NotificationsDataEntity>>
}
