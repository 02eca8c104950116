package io.dalnorio.rightcar.domain.models

/**
 * A way the login code reaches the user. type is the value the server names it by and the one
 * sent back as SignupForm[type] to ask for the code that way.
 */
sealed class AuthVariantSealed(val type: String) {

    /**
     * The code comes in an SMS.
     */
    object Sms : AuthVariantSealed("sms")

    /**
     * The code is given in a phone call.
     */
    object Call : AuthVariantSealed("call")

    companion object {
        /**
         * A null or unknown type gives null: that way is not offered.
         */
        fun fromType(type: String?): AuthVariantSealed? = when (type) {
            Sms.type -> Sms
            Call.type -> Call
            else -> null
        }
    }
}
