/*
 * Keeps server notifications in Room. getNotifications writes each loaded item as a row,
 * getLocalNotifications exposes the table as LiveData, and makeNotificationRead deletes a row once
 * the server confirms. Screens observe the cache rather than the network result.
 */
package io.dalnorio.rightcar.data.repositories

import androidx.lifecycle.LiveData
import io.dalnorio.rightcar.data.repositories.local.db.AppRoomDatabase
import io.dalnorio.rightcar.data.repositories.local.db.notification.NotificationDAO
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway
import io.dalnorio.rightcar.domain.entities.notification.NotificationsDataEntity
import io.dalnorio.rightcar.domain.models.MessageNew
import io.dalnorio.rightcar.domain.models.notifications.NotificationsListData
import javax.inject.Inject

/**
 * Loads notifications through the REST gateway and keeps the unread ones in Room.
 */
class NotificationRepositoryImpl @Inject constructor(
    private val gateway: RestGateway,
    appRoomDatabase: AppRoomDatabase,
) : NotificationRepository {

    /**
     * Taken once from the database when the repository is built.
     */
    private val notificationDao: NotificationDAO = appRoomDatabase.notificationDao()

    override suspend fun getNotifications(): NetworkResultNew<NotificationsListData> {
        val response = gateway.getNotifications()

        // A failed load leaves the cache as it was.
        if (response.isSuccess) {
            // Null data or a null item list gives an empty list. Each entity keeps only the item's
            // id and message.
            val notifications = response.data?.items.orEmpty().map { item ->
                NotificationsDataEntity(notificationId = item.id, message = item.message)
            }
            // Room's LiveData from getLocalNotifications is notified of this write.
            notificationDao.insertAllNotifications(notifications)
        }

        return response
    }

    override fun getLocalNotifications(): LiveData<List<NotificationsDataEntity>> =
        notificationDao.getNotifications()

    override suspend fun makeNotificationRead(notificationId: Long): NetworkResultNew<MessageNew> {
        val response = gateway.makeNotificationRead(notificationId)

        if (response.isSuccess) {
            // The row is deleted only after the server succeeds, so on a failure it stays visible.
            notificationDao.deleteNotification(notificationId)
        }

        // The gateway result is returned unchanged whether or not the row was deleted.
        return response
    }
}
