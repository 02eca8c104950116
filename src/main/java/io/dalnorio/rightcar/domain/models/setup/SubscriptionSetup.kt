package io.dalnorio.rightcar.domain.models.setup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Subscriptions part of the setup: whether subscriptions are sold and their common text.
 */
data class SubscriptionSetup(
    @Expose
    @SerializedName("enabled")
    val isSubscriptionsEnabled: Boolean = false,
    @Expose
    @SerializedName("common_text")
    val subscriptionsCommonText: String? = null
)
