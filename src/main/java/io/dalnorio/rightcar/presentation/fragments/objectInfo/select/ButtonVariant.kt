package io.dalnorio.rightcar.presentation.fragments.objectInfo.select

/**
 * What the main button of the selected-object sheet does: reserve, open the tariff constructor,
 * or start the full or the resend registration. Variants of one kind and enabled state are equal,
 * so an unchanged button is not posted again.
 */
sealed class ButtonVariant(private val isEnabled: Boolean = true) {

    fun isEnabled(): Boolean = isEnabled

    override fun equals(other: Any?): Boolean =
        other is ButtonVariant && other.javaClass == javaClass && other.isEnabled == isEnabled

    override fun hashCode(): Int = 31 * javaClass.hashCode() + isEnabled.hashCode()
}

class ButtonReserve(reservedButtonEnable: Boolean = true) : ButtonVariant(reservedButtonEnable)

class ButtonConstructorStart : ButtonVariant()

class ButtonRegistrationFull : ButtonVariant()

class ButtonRegistrationResend : ButtonVariant()
