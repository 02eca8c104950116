package io.dalnorio.rightcar.utils.managers.attestation

import android.app.Activity
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest

/**
 * Runs the app attestation (Play Integrity) that the sign-up request carries, for the request hash
 * the server gave, which the token is bound to as its nonce.
 */
class AttestationAppManager(activity: Activity) {

    private val integrityManager = IntegrityManagerFactory.create(activity)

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
        integrityManager.requestIntegrityToken(IntegrityTokenRequest.builder().setNonce(requestHash).build())
            .addOnSuccessListener { onSuccess(AttestationResult(it.token())) }
            .addOnFailureListener { onFailure(it) }
    }
}
