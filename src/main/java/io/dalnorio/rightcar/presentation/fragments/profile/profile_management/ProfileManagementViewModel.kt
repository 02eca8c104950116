/*
 * Deletes the remote profile in a view-model coroutine, wrapping the call in the base progress
 * dialog. It publishes the result once through a single-shot event that the fragment consumes and
 * then clears.
 */
package io.dalnorio.rightcar.presentation.fragments.profile.profile_management

import io.dalnorio.rightcar.data.repositories.ProfileRepository
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.Message
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ProfileManagementViewModel(
    private val profileRepository: ProfileRepository
) : BaseViewModel() {

    private val _showProfileRemoveResultEvent = SingleLiveEvent<NetworkResultNew<Message>>()
    val showProfileRemoveResultEvent: SingleLiveEvent<NetworkResultNew<Message>> = _showProfileRemoveResultEvent

    fun removeAccountInfo() {
        launchAtViewModelScope {
            showProgressDialog()
            // The repository call runs on Dispatchers.IO and await suspends until it returns, so
            // the progress steps around it stay in order.
            val profileDeleteResult = async(Dispatchers.IO) {
                profileRepository.profileDeleteRemote()
            }.await()
            clearProgressDialog()
            // Skips posting when the current value already equals this result.
            if (_showProfileRemoveResultEvent.value != profileDeleteResult) {
                _showProfileRemoveResultEvent.postValue(profileDeleteResult)
            }
        }
    }

    fun clearShowProfileRemoveResultEvent() {
        _showProfileRemoveResultEvent.call()
    }
}
