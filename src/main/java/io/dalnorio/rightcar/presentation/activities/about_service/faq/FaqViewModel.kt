package io.dalnorio.rightcar.presentation.activities.about_service.faq

import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper
import io.dalnorio.rightcar.presentation.base.BaseViewModel

/**
 * Logs the user out of the help and FAQ screen: the local profile and the token are removed.
 */
class FaqViewModel(
    private val preferencesHelper: PreferencesHelper,
    private val repository: Repository
) : BaseViewModel() {

    /**
     * Returns at once. The profile is deleted before the token is cleared, both on a new thread.
     */
    fun clearAuth() {
        Thread {
            repository.deleteProfile()
            preferencesHelper.clearToken()
        }.start()
    }
}
