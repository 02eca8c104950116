package io.dalnorio.rightcar.domain.models.history.push_notifications

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.domain.models.RestLinksData

/**
 * One page of the push notification history with the links to the other pages.
 */
data class PushNotificationsListData(
    @Expose
    @SerializedName("items")
    val items: List<PushNotificationItemData>? = null,
    @Expose
    @SerializedName("_links")
    val links: RestLinksData? = null
)
