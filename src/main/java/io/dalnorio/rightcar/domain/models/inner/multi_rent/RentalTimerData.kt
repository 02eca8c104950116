/*
 * Holds elapsed seconds plus limit-exceeded and reserved flags for a rental timer.
 */
package io.dalnorio.rightcar.domain.models.inner.multi_rent

data class RentalTimerData(
    val currentTimeInSeconds: Long,
    val isLimitExceeded: Boolean = false,
    val isReservedState: Boolean = false
)
