package io.dalnorio.rightcar.utils.managers

import io.dalnorio.rightcar.domain.models.inner.ResultTokenWithErrorData
import io.dalnorio.rightcar.domain.models.setup.captcha.AttestationServerNonceData

/**
 * Gathers what a sign-up request carries besides the phone: an app attestation token, made for a
 * nonce from the server, when setup turns attestation on, and a captcha token when setup gives a
 * captcha key. Each prepareDataAndStartSignUp call starts the first step still missing; once none
 * is missing it calls signUp. A failed step counts as done: its error text goes in place of the
 * token.
 */
class AttestationAndCaptchaManager(
    private val getServerNonce: () -> Unit,
    private val startGenerateVerifyAttestationAppEvent: (requestHash: String) -> Unit,
    private val startGenerateRecaptchaEvent: (secureKey: String) -> Unit,
    private val signUp: (attestationResult: ResultTokenWithErrorData, captchaResult: ResultTokenWithErrorData) -> Unit,
) {

    private var isAttestationAppEnabled = false

    private var innerCaptchaData: InnerCaptchaData? = null

    private var attestationRequestHash: String? = null

    private var attestationAppResult: ResultTokenWithErrorData? = null

    /**
     * A null or blank captcha key turns the captcha step off.
     */
    fun initSetupDate(captchaKey: String?, isAttestationAppEnabled: Boolean) {
        this.isAttestationAppEnabled = isAttestationAppEnabled
        innerCaptchaData = if (captchaKey.isNullOrBlank()) null else InnerCaptchaData(captchaKey)
    }

    /**
     * Without a nonce nothing can be attested, so a missing one is kept as the attestation error
     * and the sign-up goes on.
     */
    fun updateAttestationNonce(attestationNonce: AttestationServerNonceData?) {
        val nonce = attestationNonce?.nonce
        if (nonce.isNullOrBlank()) {
            attestationAppResult = ResultTokenWithErrorData(resultErrorMessage = "Attestation server nonce is empty")
        } else {
            attestationRequestHash = nonce
        }
    }

    /**
     * A result made for another request hash than the current nonce is stale and is dropped.
     */
    fun updateAttestationAppResult(
        requestHash: String,
        attestationResult: String? = null,
        attestationMessageError: String? = null
    ) {
        if (requestHash == attestationRequestHash) {
            attestationAppResult = ResultTokenWithErrorData(attestationResult, attestationMessageError)
        }
    }

    fun updateCaptchaAppResult(resultToken: String) {
        innerCaptchaData?.updateCaptchaResult(resultToken)
    }

    fun updateCaptchaAppErrorMessage(errorMessage: String) {
        innerCaptchaData?.updateCaptchaErrorMessage(errorMessage)
    }

    fun clearCaptchaResult() {
        innerCaptchaData?.clearValue()
    }

    /**
     * A nonce serves one attestation, so the next sign-up asks the server for a new one.
     */
    fun clearAttestationAppResult() {
        attestationRequestHash = null
        attestationAppResult = null
    }

    fun prepareDataAndStartSignUp() {
        val captchaData = innerCaptchaData
        val requestHash = attestationRequestHash
        val isAttestationMissing = isAttestationAppEnabled && attestationAppResult == null

        when {
            isAttestationMissing && requestHash == null -> getServerNonce()
            isAttestationMissing && requestHash != null -> startGenerateVerifyAttestationAppEvent(requestHash)
            captchaData != null && captchaData.getResultForServer() == null ->
                startGenerateRecaptchaEvent(captchaData.getServerCaptchaKey())
            else -> signUp(
                attestationAppResult ?: ResultTokenWithErrorData(),
                captchaData?.getResultForServer() ?: ResultTokenWithErrorData()
            )
        }
    }
}
