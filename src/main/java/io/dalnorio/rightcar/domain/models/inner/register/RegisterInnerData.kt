package io.dalnorio.rightcar.domain.models.inner.register

/**
 * An item of the registration form: a title, text input, photo or region, with the field name the
 * server expects.
 */
abstract class RegisterInnerData(
    open var title: String?,
    open var fieldName: String?
)
