package io.dalnorio.rightcar.data.repositories

import androidx.lifecycle.LiveData
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.entities.notification.NotificationsDataEntity
import io.dalnorio.rightcar.domain.models.MessageNew
import io.dalnorio.rightcar.domain.models.notifications.NotificationsListData

/**
 * The backend's notifications for the user: loaded into the local cache, observed from it, and
 * marked read one by one.
 */
interface NotificationRepository {

    /**
     * A successful load replaces the cached notifications with the server's list.
     */
    suspend fun getNotifications(): NetworkResultNew<NotificationsListData>

    /**
     * The cached notifications, updated on every change of the cache.
     */
    fun getLocalNotifications(): LiveData<List<NotificationsDataEntity>>

    /**
     * Once the server accepts the read mark, the notification leaves the cache.
     */
    suspend fun makeNotificationRead(notificationId: Long): NetworkResultNew<MessageNew>
}
