package io.dalnorio.rightcar.utils.analytics.events.splash

import io.dalnorio.rightcar.utils.analytics.events.base.EventFactory

/**
 * Open event of the splash screen, in its own "splash" chapter.
 */
object SplashScreenAnalyticEvents {

    fun generateSplashOpenedEvent() =
        EventFactory.createOpenScreenEvent("splash", "splash_screen")
}
