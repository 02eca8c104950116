package io.dalnorio.rightcar.domain.models.subscriptions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Subscriptions, either the user's active ones or those on sale.
 */
data class SubscriptionsListData(
    @Expose
    @SerializedName("items")
    val items: List<SubscriptionItemData>? = null
)
