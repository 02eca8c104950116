package io.dalnorio.rightcar.domain.models.history.fines

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.domain.models.RestLinksData

/**
 * One page of the fine history with the links to the other pages.
 */
data class FinesListData(
    @Expose
    @SerializedName("items")
    val items: List<FineItemData>? = null,
    @Expose
    @SerializedName("_links")
    val links: RestLinksData? = null
)
