/*
 * Bundles a command with an object id, an optional lock code and analytics data so the whole set
 * can travel between Android components as a Parcelable. The dialog and command getters read
 * straight from the wrapped command, so callers never touch it directly. Writing and reading
 * follow the same fixed field order.
 */
package io.dalnorio.rightcar.domain.models.inner.navigation

import android.os.Parcel
import android.os.Parcelable
import io.dalnorio.rightcar.domain.models.Command
import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticsBundleData

data class CommandSharingData(
    private val command: Command,
    val objectId: Long,
    val lockCode: String?,
    val analyticsBundleData: AnalyticsBundleData,
) : Parcelable {
    /**
     * Falls back to the command title when the dialog title is null or blank: a dialog title of "
     * " yields command.title.
     */
    val dialogTitle: String
        get() {
            val dialogTitle = command.dialogTitle ?: ""
            return if (dialogTitle.isBlank()) {
                command.title
            } else {
                dialogTitle
            }
        }
    val dialogDescription: String?
        get() = command.description
    val commandServerName: String?
        get() = command.command
    val commandTitle: String?
        get() = command.title

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order of command, id, lock code and analytics data must match createFromParcel
     * exactly, or fields read back shifted.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        command.writeToParcel(out, flags)
        out.writeLong(objectId)
        out.writeString(lockCode)
        analyticsBundleData.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommandSharingData> = object : Parcelable.Creator<CommandSharingData> {
            // Reads the fields back in the order writeToParcel wrote them.
            override fun createFromParcel(parcel: Parcel) = CommandSharingData(
                command = Command.CREATOR.createFromParcel(parcel),
                objectId = parcel.readLong(),
                lockCode = parcel.readString(),
                analyticsBundleData = AnalyticsBundleData.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<CommandSharingData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
