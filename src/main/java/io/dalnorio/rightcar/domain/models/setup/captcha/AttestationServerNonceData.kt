package io.dalnorio.rightcar.domain.models.setup.captcha

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The one-time value the server gives for an app attestation request.
 */
data class AttestationServerNonceData(
    @Expose
    @SerializedName("nonce")
    val nonce: String? = null
)
