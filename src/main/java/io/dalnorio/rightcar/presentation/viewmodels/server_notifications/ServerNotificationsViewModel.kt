package io.dalnorio.rightcar.presentation.viewmodels.server_notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import io.dalnorio.rightcar.data.repositories.NotificationRepository
import io.dalnorio.rightcar.domain.entities.notification.NotificationsDataEntity
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent

/**
 * The backend's notifications of the main screens: the cached ones are shown, the first at a time; one
 * the user has answered is marked read, which takes it out of the cache and brings up the next.
 */
class ServerNotificationsViewModel(
    private val notificationRepository: NotificationRepository
) : BaseViewModel() {

    val serverNotificationsList: LiveData<List<NotificationsDataEntity>> =
        Transformations.distinctUntilChanged(notificationRepository.getLocalNotifications())

    val openSubscriptionsActivityIntent = SingleLiveEvent<Boolean?>()

    /**
     * Loads the server's notifications into the cache, so they come up in [serverNotificationsList].
     */
    fun startShowingNotifications() {
        launchAtViewModelScope {
            notificationRepository.getNotifications()
        }
    }

    /**
     * The notification was answered: it is marked read, and its main button opens the subscriptions.
     */
    fun handleShowServerNotification(notificationId: Long, isMain: Boolean) {
        markRead(notificationId)
        if (isMain) openSubscriptionsActivityIntent.postValue(true)
    }

    fun sendPositiveActionForNotification(notification: NotificationsDataEntity) {
        markRead(notification.notificationId)
    }

    fun clearOpenSubscriptionsActivityIntent() {
        openSubscriptionsActivityIntent.postValue(null)
    }

    private fun markRead(notificationId: Long) {
        launchAtViewModelScope {
            notificationRepository.makeNotificationRead(notificationId)
        }
    }
}
