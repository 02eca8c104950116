/*
 * Builds click events for the car-sharing rental map, each filed under the car-sharing chapter
 * name from FlowSharingRentalAnalyticsEvent. Plain clicks carry a single parameter whose value is
 * "clicked". A region change instead nests the new region name under a "region" map, so the same
 * "region" key holds either a string or a map.
 */
package io.dalnorio.rightcar.utils.analytics.events.rental.map

import io.dalnorio.rightcar.utils.analytics.events.base.EventFactory
import io.dalnorio.rightcar.utils.analytics.events.base.ValueType
import io.dalnorio.rightcar.utils.analytics.events.rental.FlowSharingRentalAnalyticsEvent

object CarSharingRentalMapAnalyticsEvent {

    fun generateSearchTheNearestObjectClickEvent() =
        EventFactory.analyticEvent(
            FlowSharingRentalAnalyticsEvent.chapterNameForCarSharing
        ) {
            param("search_the_nearest", ValueType.StringValue("clicked"))
        }

    fun generateSearchByQrClickEvent() =
        EventFactory.analyticEvent(FlowSharingRentalAnalyticsEvent.chapterNameForCarSharing) {
            param("search_by_qr", ValueType.StringValue("clicked"))
        }

    fun generateRegionClickEvent() =
        EventFactory.analyticEvent(FlowSharingRentalAnalyticsEvent.chapterNameForCarSharing) {
            param("region", ValueType.StringValue("clicked"))
        }

    /**
     * The name is sent as given, with no check for empty text.
     */
    fun generateChangeRegionClickEvent(newRegionName: String) =
        EventFactory.analyticEvent(FlowSharingRentalAnalyticsEvent.chapterNameForCarSharing) {
            mapParam("region") {
                param("changed", ValueType.StringValue(newRegionName))
            }
        }
}
