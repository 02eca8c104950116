/*
 * Bundles a server command with its booking id and analytics data into a Parcelable, generated by
 * @Parcelize, exposing only selected command fields.
 */
package io.dalnorio.rightcar.domain.models.inner.navigation

import android.os.Parcelable
import io.dalnorio.rightcar.domain.models.Command
import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticsBundleData
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommandBookingData(
    private val command: Command,
    val bookingId: String,
    val analyticsBundleData: AnalyticsBundleData
) : Parcelable {

    val dialogTitle: String
        get() {
            // Falls back to command.title when dialogTitle is null, empty or blank; for example, a
            // dialogTitle of "  " yields the title.
            val tempTitle = command.dialogTitle.orEmpty()
            return when {
                tempTitle.isNotBlank() -> tempTitle
                else -> command.title
            }
        }

    val dialogDescription: String
        get() = command.description

    val commandServerName: String
        get() = command.command

    val commandTitle: String
        get() = command.title
}
