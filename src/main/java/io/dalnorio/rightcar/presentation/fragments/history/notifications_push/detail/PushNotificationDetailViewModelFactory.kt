/*
 * Builds the push notification detail view model; the notification id is supplied at runtime and
 * the gateway comes from injection.
 */
package io.dalnorio.rightcar.presentation.fragments.history.notifications_push.detail

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory

/**
 * Builds the push notification detail's view model for the notification it was opened with.
 */
class PushNotificationDetailViewModelFactory @AssistedInject constructor(
    @Assisted private val pushNotificationId: Long,
    private val gateway: RestGateway
) : BaseViewModelFactory<PushNotificationDetailViewModel>() {

    /**
     * Dagger generates this factory; the fragment calls create with the id from its arguments.
     */
    @AssistedFactory
    interface Factory {
        fun create(pushNotificationId: Long): PushNotificationDetailViewModelFactory
    }

    /**
     * Each call builds a new view model for the stored id.
     */
    override fun getViewModel() = PushNotificationDetailViewModel(pushNotificationId, gateway)
}
