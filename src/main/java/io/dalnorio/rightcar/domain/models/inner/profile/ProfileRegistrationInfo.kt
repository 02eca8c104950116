/*
 * Holds a profile's registration level, two need flags and two replaceable registration setups,
 * and carries them across Android components as a Parcelable. The level and flags are fixed at
 * construction, while the setups can be swapped later through the save methods. Each setup is
 * written with a presence marker so a null setup comes back as null.
 */
package io.dalnorio.rightcar.domain.models.inner.profile

import android.os.Parcel
import android.os.Parcelable
import io.dalnorio.rightcar.domain.models.setup.rental.RegisterSetupV2

data class ProfileRegistrationInfo(
    private val registrationLevel: String? = null,
    private val isRegistrationNeed: Boolean = false,
    private val isRegistrationResendNeed: Boolean = false,
    private var registrationSetup: RegisterSetupV2? = null,
    private var registrationResendSetup: RegisterSetupV2? = null
): Parcelable {
    val levelName: String?
        get() = registrationLevel
    /**
     * True when the level is null, empty or whitespace only: both "" and " " count as the base
     * level.
     */
    val isBaseRegistrationLevel: Boolean
        get() = registrationLevel == null || registrationLevel.isBlank()

    fun isRegistrationNeed(): Boolean = isRegistrationNeed

    fun isRegistrationResendNeed(): Boolean = isRegistrationResendNeed

    fun getRegistrationSetup(): RegisterSetupV2? = registrationSetup

    /**
     * Replaces the stored setup, which changes what equals and hashCode report, since the setup is
     * a constructor property of this data class.
     */
    fun saveRegistrationSetup(registerSetupV2: RegisterSetupV2?) {
        registrationSetup = registerSetupV2
    }

    fun getRegistrationResendSetup(): RegisterSetupV2? = registrationResendSetup

    fun saveRegistrationResendSetup(registerSetupV2: RegisterSetupV2?) {
        registrationResendSetup = registerSetupV2
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans go out as 1 or 0, and each setup is preceded by a 1 or 0 marker so that a null
     * setup writes nothing after its marker; createFromParcel must read in this exact order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(registrationLevel)
        out.writeInt(if (isRegistrationNeed) 1 else 0)
        out.writeInt(if (isRegistrationResendNeed) 1 else 0)
        if (registrationSetup == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            registrationSetup?.writeToParcel(out, flags)
        }
        if (registrationResendSetup == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            registrationResendSetup?.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileRegistrationInfo> {
            // Any nonzero int reads as true, and a setup is parsed only when its marker is
            // nonzero, which mirrors writeToParcel field for field.
            override fun createFromParcel(parcel: Parcel): ProfileRegistrationInfo =
                ProfileRegistrationInfo(
                    registrationLevel = parcel.readString(),
                    isRegistrationNeed = parcel.readInt() != 0,
                    isRegistrationResendNeed = parcel.readInt() != 0,
                    registrationSetup = if (parcel.readInt() != 0) RegisterSetupV2.CREATOR.createFromParcel(parcel) else null,
                    registrationResendSetup = if (parcel.readInt() != 0) RegisterSetupV2.CREATOR.createFromParcel(parcel) else null
                )

            override fun newArray(size: Int): Array<ProfileRegistrationInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
