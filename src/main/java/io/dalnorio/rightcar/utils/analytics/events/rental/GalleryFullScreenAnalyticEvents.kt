/*
 * Builds the open-screen event for the full-screen gallery in the "rental" chapter, passing the
 * caller's source straight to the shared factory.
 */
package io.dalnorio.rightcar.utils.analytics.events.rental

import io.dalnorio.rightcar.utils.analytics.events.base.EventFactory

object GalleryFullScreenAnalyticEvents {

    private const val eventName = "gallery_full_screen"

    fun generateOpenedEvent(sourceEvent: String) =
        EventFactory.createOpenScreenEvent(
            chapter = "rental",
            screenName = eventName,
            eventSource = sourceEvent
        )

}
