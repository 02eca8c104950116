package io.dalnorio.rightcar.domain.models.notifications

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The backend's notifications waiting for the user, shown one at a time on the main screens.
 */
data class NotificationsListData(
    @Expose
    @SerializedName("items")
    val items: List<NotificationItemData>? = null
)
