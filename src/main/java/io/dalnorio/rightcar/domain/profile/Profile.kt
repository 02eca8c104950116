/*
 * Holds a user's account profile, filled by Gson from the JSON keys named in each SerializedName
 * annotation, and passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the same fifteen values in the same order, because a Parcel
 * is read back by position only. Three message strings are stored in private constructor
 * properties and read only through their matching getters.
 */
package io.dalnorio.rightcar.domain.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only the three private message parameters lack defaults, so every call to this constructor must
 * pass them. The card flag is also filled from the "has_bank_card" key when "card" is missing.
 */
data class Profile(
    @Expose
    @SerializedName("username")
    var username: String? = null,

    @Expose
    @SerializedName("email")
    var email: String? = null,

    @Expose
    @SerializedName("email_new")
    var emailTemp: String? = null,

    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("active")
    var isActive: Boolean = false,

    @Expose
    @SerializedName("reasons")
    var reasons: List<String>? = null,

    @Expose
    @SerializedName("documents")
    var isDocuments: Boolean = false,

    @Expose
    @SerializedName("documents_required")
    var isDocumentsRequired: Boolean = false,

    @Expose
    @SerializedName("contract")
    var isContract: Boolean = false,

    @Expose
    @SerializedName("gesture_img")
    var gestureImg: String? = null,

    @Expose
    @SerializedName("external_id")
    var externalId: String? = null,

    @Expose
    @SerializedName("message_documents_send")
    private val messageRegistrationResend: String?,

    @Expose
    @SerializedName("message_registration_required")
    private val messageRegistrationNeed: String?,

    @Expose
    @SerializedName("message_registration_successfull")
    private val messageRegistrationSuccess: String?,

    @Expose
    @SerializedName(value = "card", alternate = ["has_bank_card"])
    var isHasCard: Boolean = false

) : Parcelable {

    /**
     * Returns the text read from the "message_registration_required" key.
     */
    val registrationBaseSendNeedMessage: String?
        get() = messageRegistrationNeed

    /**
     * Returns the text read from the "message_documents_send" key.
     */
    val registrationBaseResendNeedMessage: String?
        get() = messageRegistrationResend

    /**
     * Returns the text read from the "message_registration_successfull" key.
     */
    val registrationBaseSuccessMessage: String?
        get() = messageRegistrationSuccess

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * To add a field, write it here and read it in createFromParcel at the same position, or every
     * later value is read from the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(username)
        out.writeString(email)
        out.writeString(emailTemp)
        out.writeString(name)
        // Booleans are written as 1 or 0, and the reader takes any non-zero int as true.
        out.writeInt(if (isActive) 1 else 0)
        // A null list is written as a marker, so createStringArrayList gives back null rather than
        // an empty list.
        out.writeStringList(reasons)
        out.writeInt(if (isDocuments) 1 else 0)
        out.writeInt(if (isDocumentsRequired) 1 else 0)
        out.writeInt(if (isContract) 1 else 0)
        out.writeString(gestureImg)
        out.writeString(externalId)
        out.writeString(messageRegistrationResend)
        out.writeString(messageRegistrationNeed)
        out.writeString(messageRegistrationSuccess)
        out.writeInt(if (isHasCard) 1 else 0)
    }

    class Creator : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile {
            // Positional arguments follow the constructor's parameter order, which is also the
            // write order: four strings, a flag, the reasons list, three flags, five strings and a
            // final flag.
            return Profile(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.createStringArrayList(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField turns CREATOR into a static field, which is where Android looks for it when it
         * rebuilds a Profile.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Profile> = Creator()
    }
}
