/*
 * Helper button variant for support, built from an object id, with a fixed icon and title
 * resource.
 */
package io.dalnorio.rightcar.domain.models.inner

import io.dalnorio.rightcar.R

data class HelperButtonSupport(
    private val tag: String = "support",
    val objectId: Long
) : HelperButtonDataSealed() {

    val drawableRes: Int
        get() = R.drawable.ic_helper_support

    val titleRes: Int
        get() = R.string.object_info_rented_state_rental_helper_support_label
}
