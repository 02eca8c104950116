package io.dalnorio.rightcar.domain.models.history.rentals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.domain.models.RestLinksData

/**
 * One page of the archived rental history with the links to the other pages.
 */
data class RentalsListData(
    @Expose
    @SerializedName("items")
    val items: List<RentalItemData>? = null,
    @Expose
    @SerializedName("_links")
    val links: RestLinksData? = null
)
