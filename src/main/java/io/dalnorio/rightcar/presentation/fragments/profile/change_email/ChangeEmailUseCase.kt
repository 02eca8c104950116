package io.dalnorio.rightcar.presentation.fragments.profile.change_email

import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.Message
import javax.inject.Inject

/**
 * Sends the new e-mail of the profile; the backend confirms it by a letter.
 */
class ChangeEmailUseCase @Inject constructor(private val gatewayNew: GatewayNew) {

    suspend fun changeEmail(email: String): NetworkResultNew<Message> = gatewayNew.changeEmail(email)
}
