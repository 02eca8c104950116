package io.dalnorio.rightcar.utils.adapters.menu

/**
 * One row of the drawer menu: a title and what a tap on it does.
 */
sealed class MenuItemData {
    abstract val title: String
    abstract val clickListener: () -> Unit
}

data class MenuSimpleItemData(
    override val title: String,
    override val clickListener: () -> Unit,
) : MenuItemData()

/**
 * The subscriptions row, which also shows whether a subscription is active.
 */
data class MenuSubscriberItemData(
    override val title: String,
    override val clickListener: () -> Unit,
    val isSubscriptionsActive: Boolean,
) : MenuItemData()
