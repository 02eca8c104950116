/*
 * Builds the kick-sharing map's click events, using the same keys as the car-sharing set but the
 * kick-sharing chapter name, and without the nearest-object search event. A region change nests
 * the chosen name under "region", while the bare region click puts the string "clicked" there.
 */
package io.dalnorio.rightcar.utils.analytics.events.rental.map

import io.dalnorio.rightcar.utils.analytics.events.base.EventFactory
import io.dalnorio.rightcar.utils.analytics.events.base.ValueType
import io.dalnorio.rightcar.utils.analytics.events.rental.FlowSharingRentalAnalyticsEvent

object KickSharingRentalMapAnalyticsEvent {

    fun generateSearchByQrClickEvent() =
        EventFactory.analyticEvent(FlowSharingRentalAnalyticsEvent.chapterNameForKickSharing) {
            param("search_by_qr", ValueType.StringValue("clicked"))
        }

    fun generateRegionClickEvent() =
        EventFactory.analyticEvent(FlowSharingRentalAnalyticsEvent.chapterNameForKickSharing) {
            param("region", ValueType.StringValue("clicked"))
        }

    fun generateChangeRegionClickEvent(newRegionName: String) =
        EventFactory.analyticEvent(FlowSharingRentalAnalyticsEvent.chapterNameForKickSharing) {
            mapParam("region") {
                param("changed", ValueType.StringValue(newRegionName))
            }
        }
}
