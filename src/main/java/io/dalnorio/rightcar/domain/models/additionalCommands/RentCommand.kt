package io.dalnorio.rightcar.domain.models.additionalCommands

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.Command

/**
 * An item of the rented object's command lists: its title and icon (a server link with a local
 * fallback drawable).
 */
sealed class RentCommand {

    abstract val title: String

    abstract val urlDrawable: String?

    abstract val defaultDrawable: Int

    /**
     * A command that comes from the server and is sent back to it when chosen.
     */
    data class ServerCommand(
        override val title: String,
        val command: Command,
        val iconUrl: String? = null
    ) : RentCommand() {

        override val urlDrawable: String?
            get() = iconUrl

        override val defaultDrawable: Int
            get() = R.drawable.ic_commands_default
    }
}
