package io.dalnorio.rightcar.domain.entities.subscription

import io.dalnorio.rightcar.extensions.TimeExtensions

/**
 * A subscription the user has bought, kept in the subscriptions row: its id and the ISO-8601 times
 * it is valid from and to.
 */
data class SubscriptionData(
    val id: Long,
    val validFrom: String?,
    val validTo: String?
) {

    /**
     * True while the current time lies within the validity period, both ends included; a missing
     * or unparsable end gives false.
     */
    fun isActiveJustNow(): Boolean =
        TimeExtensions.isCurrentTimeBetweenTwoISOStringValues(validFrom.orEmpty(), validTo.orEmpty())
}
