package io.dalnorio.rightcar.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A command the server allows on a rented object (open, park, light, ...): its server name, the
 * button title and the texts of its confirmation dialog. Sent back to the server by name.
 */
data class Command(
    @Expose
    @SerializedName("command")
    val command: String,
    @Expose
    @SerializedName("title")
    val title: String,
    @Expose
    @SerializedName("dialog_title")
    val dialogTitle: String?,
    @Expose
    @SerializedName("description")
    val description: String,
    @Expose
    @SerializedName("icon")
    val iconUrl: String? = null,
    @Expose
    @SerializedName("primary")
    val isCommandPrimary: Boolean = false
) : Parcelable {

    /**
     * Text shown with the lock code in the command dialog; set on the screen, never by the server.
     */
    var dialogTextDescriptionForLock: String? = null

    val isCommandScooterActivate: Boolean
        get() = command == COMMAND_SCOOTER_ACTIVATE

    fun isCommandOpen(): Boolean = command == COMMAND_OPEN

    fun isCommandParking(): Boolean = command == COMMAND_PARK

    fun isCommandReservedLight(): Boolean = command == COMMAND_LIGHT

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(command)
        out.writeString(title)
        out.writeString(dialogTitle)
        out.writeString(description)
        out.writeString(iconUrl)
        out.writeInt(if (isCommandPrimary) 1 else 0)
        out.writeString(dialogTextDescriptionForLock)
    }

    companion object CREATOR : Parcelable.Creator<Command> {
        private const val COMMAND_OPEN = "open"
        private const val COMMAND_PARK = "park"
        private const val COMMAND_LIGHT = "light"
        private const val COMMAND_SCOOTER_ACTIVATE = "activate"

        override fun createFromParcel(parcel: Parcel): Command = Command(
            command = parcel.readString().orEmpty(),
            title = parcel.readString().orEmpty(),
            dialogTitle = parcel.readString(),
            description = parcel.readString().orEmpty(),
            iconUrl = parcel.readString(),
            isCommandPrimary = parcel.readInt() != 0
        ).apply { dialogTextDescriptionForLock = parcel.readString() }

        override fun newArray(size: Int): Array<Command?> = arrayOfNulls(size)
    }
}
