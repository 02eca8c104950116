package io.dalnorio.rightcar.utils.analytics.events.menu

import io.dalnorio.rightcar.utils.analytics.events.base.EventFactory

/**
 * Open event of the fines screen, under the "fines" key of the "menu" chapter.
 */
object FinesScreenAnalyticEvents {

    fun generateOpenedEvent(sourceEvent: String) =
        EventFactory.createOpenScreenEvent("menu", "fines", sourceEvent)
}
