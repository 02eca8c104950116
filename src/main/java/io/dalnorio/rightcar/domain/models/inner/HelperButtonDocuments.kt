/*
 * Helper button variant for documents that carries an object id and an optional acceptance
 * statement, with a fixed icon and title.
 */
package io.dalnorio.rightcar.domain.models.inner

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.AcceptanceStatement

/**
 * The private tag default is still a constructor property, so it takes part in equals, hashCode
 * and toString.
 */
data class HelperButtonDocuments(
    private val tag: String = "documents",
    val objectId: Long,
    val acceptanceStatement: AcceptanceStatement? = null
) : HelperButtonDataSealed() {

    val drawableRes: Int
        get() = R.drawable.ic_helper_documents

    val titleRes: Int
        get() = R.string.object_info_rented_state_rental_helper_documents_label
}
