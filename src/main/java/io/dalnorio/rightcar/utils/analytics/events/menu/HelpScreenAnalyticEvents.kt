package io.dalnorio.rightcar.utils.analytics.events.menu

import io.dalnorio.rightcar.utils.analytics.events.base.EventFactory

/**
 * Open events of the help screen and of the FAQ screen it leads to, in the "menu" chapter.
 */
object HelpScreenAnalyticEvents {

    fun generateHelpOpenedEvent(sourceEvent: String) =
        EventFactory.createOpenScreenEvent("menu", "help", sourceEvent)

    fun generateFaqOpenedEvent(sourceEvent: String) =
        EventFactory.createOpenScreenEvent("menu", "faq", sourceEvent)
}
