package io.dalnorio.rightcar.utils.request_contracts

import io.dalnorio.rightcar.domain.models.InsuranceInfo

/**
 * The insurance offered before a reserve and whether it is switched on now.
 */
data class InsurancePreReserveInputSettings(
    val insurance: InsuranceInfo?,
    val isActive: Boolean
)
