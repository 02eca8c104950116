/*
 * Holds a rental's status string and an optional list of commands, and writes itself to an Android
 * Parcel. writeToParcel writes the status first. It then writes a 0 or 1 flag for whether commands
 * exist, and after a 1 it writes the count and each command in turn. Creator.createFromParcel
 * reads the values back in exactly that order, so any change to one method must be matched in the
 * other.
 */
package io.dalnorio.rightcar.domain.models.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class BookingRentalData(
    @Expose
    private val status: String,
    @Expose
    private val commands: List<BookingRentalCommandData>?
) : Parcelable {

    /**
     * The three status checks compare against exact lowercase literals, so any other value,
     * including an empty status, makes all three false.
     */
    fun isTaken() = status == "active"

    fun isRated() = status == "rated"

    fun isRate() = status == "started"

    fun getStatus() = status

    fun getCommands() = commands

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status)
        // The flag keeps a null list apart from an empty one: null writes only 0, while an empty
        // list writes 1 and then a size of 0.
        if (commands == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(commands.size)
            commands.forEach { command ->
                command.writeToParcel(out, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<BookingRentalData> {
        override fun createFromParcel(parcel: Parcel): BookingRentalData {
            // A null status read from the parcel becomes an empty string rather than failing
            // construction.
            val status = parcel.readString().orEmpty()
            val commands =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<BookingRentalCommandData>(size)
                    for (i in 0 until size) {
                        list.add(BookingRentalCommandData.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            return BookingRentalData(status, commands)
        }

        override fun newArray(size: Int): Array<BookingRentalData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingRentalData> = Creator()
    }

}
