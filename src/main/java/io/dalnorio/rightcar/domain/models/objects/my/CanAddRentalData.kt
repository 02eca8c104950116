package io.dalnorio.rightcar.domain.models.objects.my

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Whether the user may start one more rental beside the current ones, per rent flow.
 */
@Parcelize
data class CanAddRentalData(
    @Expose
    @SerializedName("kicksharing")
    private val kickSharing: Boolean = false
) : Parcelable {

    fun canAddMoreKickRentFlow(): Boolean = kickSharing
}
