/*
 * Holds a registration level from a Gson response and picks which server-supplied message to show
 * for it. getDescription checks for missing documents first, then the documents_required flag, and
 * otherwise uses the success message, wrapping the chosen text in StringInner with null turned
 * into an empty string. Parcel writing and the Parcel constructor share one fixed order: type, two
 * booleans stored as ints, then three nullable strings.
 */
package io.dalnorio.rightcar.domain.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.dalnorio.rightcar.domain.models.Message
import io.dalnorio.rightcar.utils.StringInner

data class RegistrationLevelData(

    @SerializedName("type")
    @Expose
    private val type: String,

    @SerializedName("documents")
    @Expose
    private val documents: Boolean,

    @SerializedName("documents_required")
    @Expose
    private val documentsRequired: Boolean,

    @SerializedName("message_documents_send")
    @Expose
    private val messageRegistrationResend: String?,

    @SerializedName("message_registration_required")
    @Expose
    private val messageRegistrationNeed: String?,

    @SerializedName("message_registration_successfull")
    @Expose
    private val messageRegistrationSuccess: String?

) : Message(), Parcelable {

    // parcelable field-per-field serialization
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match the Parcel constructor exactly; type is written unconditionally
     * and read back with !!, so it must stay non-null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(type)
        parcel.writeInt(if (documents) 1 else 0)
        parcel.writeInt(if (documentsRequired) 1 else 0)
        parcel.writeString(messageRegistrationResend)
        parcel.writeString(messageRegistrationNeed)
        parcel.writeString(messageRegistrationSuccess)

    }

    companion object CREATOR : Parcelable.Creator<RegistrationLevelData> {

        override fun createFromParcel(parcel: Parcel): RegistrationLevelData {
            return RegistrationLevelData(parcel)
        }

        override fun newArray(size: Int): Array<RegistrationLevelData?> {
            return arrayOfNulls(size)
        }

    }

    fun getLabelName(): String {
        return type
    }

    /**
     * True when the documents flag is false; getDescription tests this before the resend check.
     */
    fun isRegistrationNeed(): Boolean {
        return (!documents)
    }

    fun isRegistrationResendNeed(): Boolean {
        return (documentsRequired)
    }

    fun getDescription(): StringInner {
        // Example: documents=false gives the registration-required message whatever
        // documentsRequired is; documents=true with documentsRequired=true gives the resend
        // message; documents=true with documentsRequired=false gives the success message.
        return if (isRegistrationNeed()) {
            StringInner.createSimpleText(
                messageRegistrationNeed ?: ""
            )
        } else if (isRegistrationResendNeed()) {
            StringInner.createSimpleText(
                messageRegistrationResend ?: ""
            )
        } else {
            StringInner.createSimpleText(
                messageRegistrationSuccess ?: ""
            )
        }
    }
}
