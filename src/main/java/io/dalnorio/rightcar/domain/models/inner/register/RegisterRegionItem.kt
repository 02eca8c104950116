/*
 * Holds a registration form field whose value is a Region, nullable when none is set. The title
 * and fieldName are passed up to RegisterInnerData.
 */
package io.dalnorio.rightcar.domain.models.inner.register

import io.dalnorio.rightcar.domain.models.region.Region

data class RegisterRegionItem(
    override var title: String? = null,
    override var fieldName: String? = null,
    var isRequired: Boolean = false,
    val inputRegion: Region?
) : RegisterInnerData(title, fieldName)
