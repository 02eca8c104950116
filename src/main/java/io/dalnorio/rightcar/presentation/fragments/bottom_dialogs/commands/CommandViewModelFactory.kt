/*
 * Builds CommandViewModel through Dagger assisted injection. The two nullable navigation arguments
 * come from the caller via Factory.create, while GatewayNew and RestGateway are injected by
 * Dagger. getViewModel passes all four through unchanged, so the choice between the sharing and
 * booking paths is made inside the view model.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.commands

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway
import io.dalnorio.rightcar.domain.models.inner.navigation.CommandBookingData
import io.dalnorio.rightcar.domain.models.inner.navigation.CommandSharingData
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory

class CommandViewModelFactory @AssistedInject constructor(
    @Assisted(TAG_COMMAND_SHARING) val commandSharingData: CommandSharingData?,
    @Assisted(TAG_COMMAND_BOOKING) val commandBookingData: CommandBookingData?,
    private val gatewayNew: GatewayNew,
    private val restGateway: RestGateway
): BaseViewModelFactory<CommandViewModel>() {
    override fun getViewModel() = CommandViewModel(
        commandSharingData = commandSharingData,
        commandBookingData = commandBookingData,
        gatewayNew = gatewayNew,
        restGateway = restGateway
    )

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted(TAG_COMMAND_SHARING) commandSharingData: CommandSharingData?,
            @Assisted(TAG_COMMAND_BOOKING) commandBookingData: CommandBookingData?,
        ): CommandViewModelFactory
    }

    /**
     * Both the constructor and create refer to these same constants, so changing a tag value keeps
     * the two sides matched.
     */
    companion object {
        private const val TAG_COMMAND_SHARING = "command_sharing"
        private const val TAG_COMMAND_BOOKING = "command_booking"
    }
}
