package io.dalnorio.rightcar.utils.analytics.events.menu

import io.dalnorio.rightcar.utils.analytics.events.base.EventFactory

/**
 * Open event of the bonuses screen, under the "bonuses" key of the "menu" chapter.
 */
object BonusesScreenAnalyticEvents {

    fun generateOpenedEvent(sourceEvent: String) =
        EventFactory.createOpenScreenEvent("menu", "bonuses", sourceEvent)
}
