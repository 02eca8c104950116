/*
 * Callback holding the activity and one notification. Invoking it makes the same
 * handleShowServerNotification call as ShowServerNotificationAction with that notification's id,
 * but passes false as the flag.
 */
package io.dalnorio.rightcar.presentation.activities.main_kick

import io.dalnorio.rightcar.domain.entities.notification.NotificationsDataEntity

/**
 * Колбэк показа серверного уведомления (флаг false).
 */
internal class ShowServerNotificationSilentAction(
    private val activity: MainKickActivity,
    private val firstNotification: NotificationsDataEntity,
) : () -> Unit {
    override fun invoke() {
        activity.serverNotificationsViewModel.handleShowServerNotification(
            firstNotification.notificationId,
            false
        )
    }
}
