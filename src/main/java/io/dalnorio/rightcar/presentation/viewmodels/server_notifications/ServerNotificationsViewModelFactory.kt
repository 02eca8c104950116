package io.dalnorio.rightcar.presentation.viewmodels.server_notifications

import io.dalnorio.rightcar.data.repositories.NotificationRepository
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds a new [ServerNotificationsViewModel] with the injected notificationRepository each time it is asked.
 */
class ServerNotificationsViewModelFactory @Inject constructor(
    private val notificationRepository: NotificationRepository
) : BaseViewModelFactory<ServerNotificationsViewModel>() {

    override fun getViewModel() = ServerNotificationsViewModel(notificationRepository)
}
