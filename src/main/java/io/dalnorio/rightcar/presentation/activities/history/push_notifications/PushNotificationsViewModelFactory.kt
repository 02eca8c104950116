/*
 * Supplies PushNotificationsViewModel built with the injected Repository to ViewModelProvider in
 * PushNotificationsActivity.
 */
package io.dalnorio.rightcar.presentation.activities.history.push_notifications

import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

class PushNotificationsViewModelFactory @Inject constructor(val repository: Repository) :
    BaseViewModelFactory<PushNotificationsViewModel>() {

    /**
     * Creates a fresh view model on every call, always with the same injected repository.
     */
    override fun getViewModel() = PushNotificationsViewModel(repository)
}
