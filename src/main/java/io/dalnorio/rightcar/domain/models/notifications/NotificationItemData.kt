package io.dalnorio.rightcar.domain.models.notifications

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One backend notification: its id, sent back when it is marked read, and its text.
 */
data class NotificationItemData(
    @Expose
    @SerializedName("id")
    val id: Long = 0,
    @Expose
    @SerializedName("message")
    val message: String? = null
)
