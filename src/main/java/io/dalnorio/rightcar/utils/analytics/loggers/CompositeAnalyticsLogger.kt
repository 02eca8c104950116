package io.dalnorio.rightcar.utils.analytics.loggers

import android.content.Context
import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticEvent
import timber.log.Timber

/**
 * Passes the user id and the analytic events of one activity on to the app's analytics loggers.
 * No hosted analytics service is reachable in this build, so the app log (Timber) is the only one.
 */
class CompositeAnalyticsLogger(context: Context) {

    private val screenName = context.javaClass.simpleName

    fun setUserId(userId: String) {
        CompositeAnalyticsLogger.userId = userId
    }

    fun sendAnalyticEvent(analyticEvent: AnalyticEvent) {
        Timber.i(
            "analytic event %s %s from %s, user id %s",
            analyticEvent.name, analyticEvent.params, screenName, userId
        )
    }

    companion object {
        // Every activity has its own logger, so the user id is kept for the whole process, as an
        // analytics service keeps it.
        private var userId: String? = null
    }
}
