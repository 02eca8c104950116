package io.dalnorio.rightcar.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The answer to a sign-up (code request): how long until a new code may be asked for, and the
 * main and the additional way of getting it, named by their AuthVariantSealed types.
 */
data class SignUpData(
    @Expose
    @SerializedName("code_time_reset")
    val codeTimeReset: Int = 0,
    @Expose
    @SerializedName("main_variant")
    val mainVariant: String? = null,
    @Expose
    @SerializedName("additional_variant")
    val additionalVariant: String? = null
) {
    val authInfoUI: AuthInfoUI
        get() = AuthInfoUI(
            codeTimeReset = codeTimeReset,
            mainVariant = AuthVariantSealed.fromType(mainVariant),
            additionalVariant = AuthVariantSealed.fromType(additionalVariant)
        )
}
