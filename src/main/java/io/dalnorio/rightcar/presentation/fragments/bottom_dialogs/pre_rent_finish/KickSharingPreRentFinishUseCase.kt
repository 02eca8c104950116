package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.pre_rent_finish

import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.Command
import io.dalnorio.rightcar.domain.models.Message
import javax.inject.Inject

/**
 * Sends the lock open command of the object whose rent is about to finish.
 */
class KickSharingPreRentFinishUseCase @Inject constructor(
    private val gateway: GatewayNew
) {

    suspend fun sendObjectCommand(objectId: Long, command: String): NetworkResultNew<Message> =
        gateway.sendObjectCommand(objectId, command)
}

/**
 * The lock open request for the view model's object.
 */
internal suspend fun KickSharingPreRentFinishViewModel.requestLockOpen(
    useCase: KickSharingPreRentFinishUseCase,
    command: Command,
): NetworkResultNew<Message> = useCase.sendObjectCommand(objectInfo.id, command.command)
