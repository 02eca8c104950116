package io.dalnorio.rightcar.domain.models.history.bonuses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.domain.models.RestLinksData

/**
 * One page of the bonus history with the links to the other pages.
 */
data class BonusesListData(
    @Expose
    @SerializedName("items")
    val items: List<BonusItemData>? = null,
    @Expose
    @SerializedName("_links")
    val links: RestLinksData? = null
)
