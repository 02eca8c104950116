package io.dalnorio.rightcar.utils.analytics.events.menu

import io.dalnorio.rightcar.utils.analytics.events.base.EventFactory

/**
 * Open event of the how-to-use screen, under the "how_to_use" key of the "menu" chapter.
 */
object HowToUseScreenAnalyticEvents {

    fun generateOpenedEvent(sourceEvent: String) =
        EventFactory.createOpenScreenEvent("menu", "how_to_use", sourceEvent)
}
