/*
 * Holds one booking object together with the chosen date and an optional interval id.
 */
package io.dalnorio.rightcar.presentation.fragments.booking.search

import io.dalnorio.rightcar.domain.models.booking.inner.BookingObjectInnerData

data class TemporaryData(
    val objectInfo : BookingObjectInnerData,
    val selectedDate: String,
    val selectedIntervalId: String? = null
)
