/*
 * Lists the kinds of registration text fields, each carrying a tag fragment in partOfTag. Other
 * uses an underscored marker instead of brackets.
 */
package io.dalnorio.rightcar.domain.models.inner.register

enum class RegisterEditTextTypeEnum(val partOfTag: String) {

    FIO("[name]"),
    Email("[email]"),
    SecretWord("[wordsecret]"),
    Promocode("[promocode]"),
    SNILS("[snils]"),
    INN("[inn]"),
    Other("_other_"),

}
