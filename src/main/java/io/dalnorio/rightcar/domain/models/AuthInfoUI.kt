package io.dalnorio.rightcar.domain.models

/**
 * What the code screen shows after a sign-up request: the seconds before a new code may be
 * asked for, and the ways it can be asked for again (either may be absent).
 */
data class AuthInfoUI(
    val codeTimeReset: Int,
    val mainVariant: AuthVariantSealed?,
    val additionalVariant: AuthVariantSealed?
)
