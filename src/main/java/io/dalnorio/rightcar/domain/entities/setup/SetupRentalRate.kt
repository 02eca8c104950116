package io.dalnorio.rightcar.domain.entities.setup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Inspection (rate) part of the saved setup: the photo group label, the fields and the largest
 * photo file size.
 */
data class SetupRentalRate(
    @Expose
    @SerializedName("photos_group_label")
    val photosGroupLabel: String? = null,
    @Expose
    @SerializedName("fields")
    val rateFields: List<SetupFieldDetails>? = null,
    @Expose
    @SerializedName("photos_max_size")
    val photosMaxSize: String? = null
)
