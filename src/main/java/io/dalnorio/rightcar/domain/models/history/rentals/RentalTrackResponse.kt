package io.dalnorio.rightcar.domain.models.history.rentals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.domain.entities.rental.TrackInfo

/**
 * The driven track of an archived rental, as one or more polylines.
 */
data class RentalTrackResponse(
    @Expose
    @SerializedName("tracks")
    val tracks: List<TrackInfo>? = null
)
