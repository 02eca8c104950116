/*
 * Helper button variant for insurance, holding the insurance data privately and exposing it
 * read-only.
 */
package io.dalnorio.rightcar.domain.models.inner

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.InsuranceInfo

data class HelperButtonInsurance(
    private val tag: String = "insurance",
    private val insurance: InsuranceInfo
) : HelperButtonDataSealed() {

    val drawableRes: Int
        get() = R.drawable.ic_helper_insurance

    val titleRes: Int
        get() = R.string.object_info_rented_state_rental_helper_insurance_label

    /**
     * This is the only public read of insurance, but as a constructor property it still appears in
     * equals and toString.
     */
    val insuranceInfo: InsuranceInfo
        get() = insurance
}
