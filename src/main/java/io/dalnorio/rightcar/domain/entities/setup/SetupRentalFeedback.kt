package io.dalnorio.rightcar.domain.entities.setup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Rental finish (feedback) part of the saved setup: whether it is asked for, the photo group label,
 * the fields and the largest photo file size.
 */
data class SetupRentalFeedback(
    @Expose
    @SerializedName("enabled")
    val isEnabled: Boolean = false,
    @Expose
    @SerializedName("photos_group_label")
    val photosGroupLabel: String? = null,
    @Expose
    @SerializedName("fields")
    val feedbackFields: List<SetupFieldDetails>? = null,
    @Expose
    @SerializedName("photos_max_size")
    val photosMaxSize: String? = null
)
