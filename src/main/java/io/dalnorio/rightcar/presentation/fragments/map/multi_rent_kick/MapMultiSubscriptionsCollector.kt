/*
 * Sets the subscription button's visibility from the first entity in each emitted list: the button
 * shows only when nothing has been bought and subscriptions are enabled in the service.
 */
package io.dalnorio.rightcar.presentation.fragments.map.multi_rent_kick

import io.dalnorio.rightcar.domain.entities.subscription.SubscriptionsDataEntity
import io.dalnorio.rightcar.extensions.changeVisibility
import kotlinx.coroutines.flow.FlowCollector

class MapMultiSubscriptionsCollector(
    private val fragment: MapMultiFragment
) : FlowCollector<List<SubscriptionsDataEntity>> {

    override suspend fun emit(value: List<SubscriptionsDataEntity>) {
        // An empty list returns early and leaves the button as it was.
        val entity = value.firstOrNull() ?: return
        // Only the first bought subscription is checked, and a null bought list counts as none.
        val activeSubscription =
            entity.subscriptionsBought?.firstOrNull()

        val button = fragment.binding.mapSubscriptionButton

        if (activeSubscription == null) {
            // если нет оплаченных подписок
            if (entity.subscriptionsInServiceEnabled) {
                // если подписки разрешены
                button.changeVisibility(true)
            } else {
                // если подписки запрещены
                button.changeVisibility(false)
            }
        } else {
            // если есть оплаченная подписка
            if (activeSubscription.isActiveJustNow()) {
                button.changeVisibility(false)
            } else {
                button.changeVisibility(false)
            }
        }
    }

}
