/*
 * Pairs an attestation flag, false by default, with an optional captcha.
 */
package io.dalnorio.rightcar.domain.entities.setup

data class SetupAttestationCaptcha(

    val isAttestationEnabled: Boolean = false,

    val setupCaptcha: String?

)
