package io.dalnorio.rightcar.utils.analytics.events.menu

import io.dalnorio.rightcar.utils.analytics.events.base.EventFactory

/**
 * Open event of the profile screen, under the "profile" key of the "menu" chapter; the screen
 * passes no source.
 */
object ProfileScreenAnalyticEvents {

    fun generateProfileOpenedEvent() =
        EventFactory.createOpenScreenEvent("menu", "profile")
}
