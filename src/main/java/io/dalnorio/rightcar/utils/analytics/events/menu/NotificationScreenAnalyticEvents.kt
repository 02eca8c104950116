package io.dalnorio.rightcar.utils.analytics.events.menu

import io.dalnorio.rightcar.utils.analytics.events.base.EventFactory

/**
 * Open event of the push notifications screen, under the "notifications" key of the "menu"
 * chapter.
 */
object NotificationScreenAnalyticEvents {

    fun generateOpenedEvent(sourceEvent: String) =
        EventFactory.createOpenScreenEvent("menu", "notifications", sourceEvent)
}
