package io.dalnorio.rightcar.utils.managers.attestation

import android.app.Activity

/**
 * Runs the app attestation that the sign-up request carries, for the request hash the server
 * gave. No attestation service is part of this build, so every run answers through onError with
 * the reason; the sign-up then sends that error text in place of a token.
 */
class AttestationAppManager(activity: Activity) {

    /**
     * The attestation token for one request hash.
     */
    data class AttestationResult(val jwsResult: String?)

    fun startAttestation(
        requestHash: String,
        onSuccess: (AttestationResult) -> Unit,
        onError: (String) -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        onError("App attestation is not available (request $requestHash)")
    }
}
