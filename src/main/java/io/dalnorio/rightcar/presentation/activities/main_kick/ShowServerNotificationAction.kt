/*
 * No-argument callback that, when invoked, passes the stored notification's id with true to
 * handleShowServerNotification. Only that flag differs from the silent variant.
 */
package io.dalnorio.rightcar.presentation.activities.main_kick

import io.dalnorio.rightcar.domain.entities.notification.NotificationsDataEntity

/**
 * Колбэк показа серверного уведомления (флаг true).
 */
internal class ShowServerNotificationAction(
    private val activity: MainKickActivity,
    private val firstNotification: NotificationsDataEntity,
) : () -> Unit {
    override fun invoke() {
        activity.serverNotificationsViewModel.handleShowServerNotification(
            firstNotification.notificationId,
            true
        )
    }
}
