package io.dalnorio.rightcar.utils.analytics.events.menu

import io.dalnorio.rightcar.utils.analytics.events.base.EventFactory

/**
 * Open event of the about-us screen, under the "about_us" key of the "menu" chapter.
 */
object AboutUsScreenAnalyticEvents {

    fun generateOpenedEvent(sourceEvent: String) =
        EventFactory.createOpenScreenEvent("menu", "about_us", sourceEvent)
}
