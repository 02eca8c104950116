package io.dalnorio.rightcar.domain.models.subscriptions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.domain.entities.subscription.SubscriptionData
import io.dalnorio.rightcar.domain.models.tariffs.AmountInfo

/**
 * One subscription: its id, name, price (for sale), the ISO 8601 times it is valid from and to and
 * whether it is prolonged when it ends (active).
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
    val validTo: String? = null,
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("amount")
    val amount: AmountInfo? = null,
    @Expose
    @SerializedName("prolongation")
    val prolongation: Boolean = false
) {

    /**
     * The bought subscription as it is kept in the subscriptions row.
     */
    fun toSubscriptionData(): SubscriptionData = SubscriptionData(id, validFrom, validTo)
}
