/*
 * Helper button variant for instructions that holds the object info and an isRentFinishShow flag,
 * with a fixed icon and title.
 */
package io.dalnorio.rightcar.domain.models.inner

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo

/**
 * Each variant gets a different tag default, so otherwise equal data in two variants never
 * compares equal.
 */
data class HelperButtonInstructions(
    private val tag: String = "instructions",
    val objectInfo: ObjectInfo,
    val isRentFinishShow: Boolean
) : HelperButtonDataSealed() {

    val drawableRes: Int
        get() = R.drawable.ic_helper_instructions

    val titleRes: Int
        get() = R.string.object_info_rented_state_rental_helper_how_to_ride_label
}
