package io.dalnorio.rightcar.domain.models.objects.my

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The user's rented objects and whether one more rental may be added.
 */
@Parcelize
data class ObjectsMyInfoData(
    @Expose
    @SerializedName("objects")
    val objects: List<ObjectInfo>? = null,
    @Expose
    @SerializedName("can_add_rental")
    val canAddRentalData: CanAddRentalData = CanAddRentalData()
) : Parcelable
