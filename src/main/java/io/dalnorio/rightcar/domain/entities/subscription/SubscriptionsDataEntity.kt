package io.dalnorio.rightcar.domain.entities.subscription

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The subscriptions setup saved in the subscriptions table: whether the service sells
 * subscriptions, their common text, and the subscriptions the user has bought.
 */
@Entity(tableName = "subscriptions")
data class SubscriptionsDataEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @ColumnInfo(name = "subscriptions_in_service_enabled")
    val subscriptionsInServiceEnabled: Boolean,
    @ColumnInfo(name = "subscriptions_common_text")
    val subscriptionsCommonText: String?,
    @ColumnInfo(name = "subscriptions_bought")
    val subscriptionsBought: List<SubscriptionData>? = null
)
