/*
 * Sends a new e-mail on the IO dispatcher inside the shared progress dialog, then posts the raw
 * NetworkResultNew to a one-shot event. Success, logout and error handling are all left to the
 * screen.
 */
package io.dalnorio.rightcar.presentation.fragments.profile.change_email

import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.Message
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Sends a new e-mail and hands the answer to the screen once.
 */
class ChangeEmailViewModel(private val useCase: ChangeEmailUseCase) : BaseViewModel() {

    val changeEmailResultEvent = SingleLiveEvent<NetworkResultNew<Message>?>()

    fun changeEmail(email: String) {
        // Blank input makes no request and posts nothing.
        if (email.isBlank()) return
        launchAtViewModelScope {
            showProgressDialog()
            val result = async(Dispatchers.IO) { useCase.changeEmail(email) }.await()
            clearProgressDialog()
            changeEmailResultEvent.postValue(result)
        }
    }

    fun clearChangeEmailResultEvent() {
        changeEmailResultEvent.call()
    }
}
