package io.dalnorio.rightcar.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The answer to a login with the SMS code: the access token the app stores and sends with later
 * requests.
 */
data class AuthData(
    @Expose
    @SerializedName("token")
    val token: String? = null
)
