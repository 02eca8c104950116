package io.dalnorio.rightcar.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType

/**
 * A vehicle type the profile may rent ("car", "scooter", ...) and the server rental flows open to
 * it ("sharing", "booking").
 */
data class VehicleInfo(
    @Expose
    @SerializedName("type")
    val vehicleType: String? = null,
    @Expose
    @SerializedName("rental_flows")
    private val rentalFlowNames: List<String>? = null
) : Parcelable {

    /**
     * Each server flow name mapped to the app's rent flow for this vehicle type; names that fit
     * no flow come out as Undefined.
     */
    val rentalFlows: List<ObjectRentFlowType>
        get() = rentalFlowNames.orEmpty().map { ObjectRentFlowType.getObjectRentType(vehicleType, it) }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(vehicleType)
        out.writeStringList(rentalFlowNames)
    }

    companion object CREATOR : Parcelable.Creator<VehicleInfo> {
        override fun createFromParcel(parcel: Parcel): VehicleInfo =
            VehicleInfo(parcel.readString(), parcel.createStringArrayList())

        override fun newArray(size: Int): Array<VehicleInfo?> = arrayOfNulls(size)
    }
}
