/*
 * Carries the profile, its region, vehicles and registration levels as a Message that Gson builds
 * from a response and that Android can parcel. In writeToParcel each nullable part starts with an
 * int marker (0 for null, 1 for present), followed by the part's own parcel data. Each list part
 * writes its size and then its elements. Creator.createFromParcel reads the parts in the same
 * order and passes them to the constructor. supportedVehicles keeps only vehicles whose type is
 * listed in RentalFlowConstants.supportedTypes.
 */
package io.dalnorio.rightcar.domain.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.dalnorio.rightcar.domain.models.Message
import io.dalnorio.rightcar.domain.models.VehicleInfo
import io.dalnorio.rightcar.domain.models.region.Region
import io.dalnorio.rightcar.utils.rental.RentalFlowConstants

import java.util.ArrayList

/**
 * vehicles and levels are private, so callers reach them only through supportedVehicles and
 * registrationLevels.
 */
data class ProfileData(
    @Expose @SerializedName("profile") var profile: Profile? = null,
    @Expose @SerializedName("region") var region: Region? = null,
    @Expose @SerializedName("vehicles") private val vehicles: List<VehicleInfo>? = null,
    @Expose @SerializedName("levels") private val levels: List<RegistrationLevelData>? = null
) : Message(), Parcelable {
    /**
     * Filtered again on each access. For example, if vehicles holds types A and B and only A is
     * supported, the result holds just the A vehicle. It is null when vehicles is null and empty
     * when nothing matches.
     */
    val supportedVehicles: List<VehicleInfo>?
        get() = vehicles?.filter { vehicle -> RentalFlowConstants.supportedTypes.any { it == vehicle.vehicleType } }

    val registrationLevels: List<RegistrationLevelData>?
        get() = levels

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (profile == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The !! is needed because the compiler cannot smart-cast a var property after the
            // null check.
            profile!!.writeToParcel(out, flags)
        }

        if (region == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            region!!.writeToParcel(out, flags)
        }

        if (vehicles == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The reader uses this count to know how many elements follow.
            out.writeInt(vehicles.size)
            for (info in vehicles) {
                info.writeToParcel(out, flags)
            }
        }

        if (levels == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(levels.size)
            for (data in levels) {
                data.writeToParcel(out, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<ProfileData> {
        override fun createFromParcel(parcel: Parcel): ProfileData {
            // Each readInt takes the presence marker. When the marker is 0, nothing more was
            // written for that part, so nothing more is read.
            return ProfileData(
                if (parcel.readInt() == 0) null else Profile.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else Region.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else {
                    // Elements are written without per-item null markers
                    val size = parcel.readInt()
                    // The list is sized to the read count so it does not grow while it is filled.
                    val list = ArrayList<VehicleInfo>(size)
                    for (i in 0 until size) {
                        list.add(VehicleInfo.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<RegistrationLevelData>(size)
                    for (i in 0 until size) {
                        list.add(RegistrationLevelData.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<ProfileData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * CREATOR must be a static field so Android can find it when it rebuilds a ProfileData.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileData> = Creator()
    }
}
