/*
 * Title-only register item; the title fills both RegisterInnerData constructor arguments.
 */
package io.dalnorio.rightcar.domain.models.inner.register

data class RegisterTitleItem(override var title: String? = null) : RegisterInnerData(title, title)
