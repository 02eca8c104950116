package io.dalnorio.rightcar.domain.models.subscriptions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.domain.entities.subscription.SubscriptionData

/**
 * One subscription: its id and the ISO 8601 times it is valid from and to.
 */
data class SubscriptionItemData(
    @Expose
    @SerializedName("id")
    val id: Long = 0,
    @Expose
    @SerializedName("valid_from")
    val validFrom: String? = null,
    @Expose
    @SerializedName("valid_to")
    val validTo: String? = null
) {

    /**
     * The bought subscription as it is kept in the subscriptions row.
     */
    fun toSubscriptionData(): SubscriptionData = SubscriptionData(id, validFrom, validTo)
}
