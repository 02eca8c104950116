/*
 * Holds one text input of a registration form: its kind, whether it is required, and mutable
 * entered text. The entered text starts as an empty string rather than null.
 */
package io.dalnorio.rightcar.domain.models.inner.register

data class RegisterInputTextItem(
    override var title: String? = null,
    override var fieldName: String? = null,
    var isRequired: Boolean = false,
    val typeEnum: RegisterEditTextTypeEnum,
    var inputText: String? = ""
) : RegisterInnerData(title, fieldName)
