/*
 * Builds one analytic event in the "menu" chapter that records the payments screen as opened. The
 * starting screen and the triggering source are nested under a "payments" map.
 */
package io.dalnorio.rightcar.utils.analytics.events.menu

import io.dalnorio.rightcar.utils.analytics.events.base.EventFactory
import io.dalnorio.rightcar.utils.analytics.events.base.ValueType

object PaymentsScreenAnalyticEvents {
    fun generateOpenedEvent(screenName: String, sourceEvent: String) =
        EventFactory.analyticEvent("menu") {
            mapParam("payments") {
                param("init_with", ValueType.StringValue(screenName))
                // is_open is fixed to true, so callers cannot change it.
                param("is_open", ValueType.BooleanValue(true))
                param("event_source", ValueType.StringValue(sourceEvent))
            }
        }
}
