/*
 * Builds a parcelable display state for one profile registration level from a
 * ProfileRegistrationInfo. The companion factory picks the button label and button visibility from
 * the info's registration-need checks. The caller supplies the description and the button's
 * enabled state. Getters turn the stored StringInner texts into strings through a Context.
 * writeToParcel and CREATOR must use the same field order: level string, description, button text,
 * two booleans stored as ints, then the info.
 */
package io.dalnorio.rightcar.domain.models.inner.profile

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.utils.StringInner
import kotlinx.parcelize.parcelableCreator

data class ProfileRegistrationView(
    private val levelId: String,
    private val description: StringInner,
    private val buttonText: StringInner,
    private val isButtonVisible: Boolean,
    private val isButtonActive: Boolean,
    private val profileRegistrationInfo: ProfileRegistrationInfo
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileRegistrationView> {
            // Reads the fields in the exact order writeToParcel writes them. The !! cannot fail on
            // data that writeToParcel wrote, because levelId is non-null.
            override fun createFromParcel(source: Parcel) = ProfileRegistrationView(
                source.readString()!!,
                parcelableCreator<StringInner>().createFromParcel(source),
                parcelableCreator<StringInner>().createFromParcel(source),
                source.readInt() != 0,
                source.readInt() != 0,
                ProfileRegistrationInfo.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int) = arrayOfNulls<ProfileRegistrationView>(size)
        }

        /**
         * A null levelName becomes an empty level id. The button shows only when a send or a
         * resend is needed, and otherwise its text is the empty string resource.
         */
        fun generateProfileRegistrationView(
            profileRegistrationInfo: ProfileRegistrationInfo,
            description: StringInner,
            isButtonActive: Boolean
        ): ProfileRegistrationView = ProfileRegistrationView(
            profileRegistrationInfo.levelName ?: "",
            description,
            when {
                // The base-level case must stay ahead of the general send case, or base levels
                // would get the generic send label. For example, need true and base true gives the
                // base send text, while need false and resend true gives the resend text.
                profileRegistrationInfo.isRegistrationNeed() && profileRegistrationInfo.isBaseRegistrationLevel -> StringInner.createStringRes(
                    R.string.profile_registration_level_base_action_send
                )
                profileRegistrationInfo.isRegistrationNeed() -> StringInner.createStringRes(R.string.profile_registration_level_action_send)
                profileRegistrationInfo.isRegistrationResendNeed() -> StringInner.createStringRes(R.string.profile_registration_level_action_resend)
                else -> StringInner.createStringRes(R.string.empty)
            },
            profileRegistrationInfo.isRegistrationNeed() || profileRegistrationInfo.isRegistrationResendNeed(),
            isButtonActive,
            profileRegistrationInfo
        )

    }

    fun getLevelId() = levelId

    /**
     * A null result from getReadyText becomes "" here, and the button text getter does the same.
     */
    fun getDescriptionText(context: Context): String = description.getReadyText(context).orEmpty()

    fun getButtonText(context: Context): String = buttonText.getReadyText(context).orEmpty()

    fun isButtonVisible() = isButtonVisible

    fun isButtonEnabled() = isButtonActive

    fun getProfileRegistrationInfo() = profileRegistrationInfo

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(levelId)
        description.writeToParcel(this, flags)
        buttonText.writeToParcel(this, flags)
        // Booleans go into the parcel as 1 or 0, and createFromParcel reads any non-zero value
        // back as true.
        writeInt((if (isButtonVisible) 1 else 0))
        writeInt((if (isButtonActive) 1 else 0))
        profileRegistrationInfo.writeToParcel(this, flags)
    }

}
