/*
 * Loads one push notification through the gateway as soon as the view model is created and
 * publishes it as LiveData. Progress and request errors go through the base view model's channels.
 * The load is registered under a request tag, so the retry action of an error calls
 * loadPushNotification again.
 */
package io.dalnorio.rightcar.presentation.fragments.history.notifications_push.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway
import io.dalnorio.rightcar.domain.models.history.push_notifications.PushNotificationItemData
import io.dalnorio.rightcar.presentation.base.BaseViewModel

/**
 * Loads one push notification of the history for its detail screen.
 */
class PushNotificationDetailViewModel(
    private val pushNotificationId: Long,
    private val gateway: RestGateway
) : BaseViewModel() {

    private val _pushNotification = MutableLiveData<PushNotificationItemData>()
    val pushNotification: LiveData<PushNotificationItemData> get() = _pushNotification

    init {
        // Registered before the first load, so an error from that first load can already be
        // retried.
        networkErrorResultsManager.updateRequestCallbacks(mapOf(REQUEST_TAG to ::loadPushNotification))
        loadPushNotification()
    }

    fun loadPushNotification() {
        launchAtViewModelScope {
            showProgressDialog()
            // The progress dialog is shown before the request and cleared after it, whether the
            // request succeeds or fails.
            val result = gateway.getPushNotificationView(pushNotificationId)
            clearProgressDialog()
            // A failure is queued under REQUEST_TAG, the tag bound to this method in init.
            if (result.isSuccess) _pushNotification.postValue(result.data)
            else addNewRequestError(result.failure, REQUEST_TAG)
        }
    }

    companion object {
        private const val REQUEST_TAG = "push_notification_detail"
    }
}
