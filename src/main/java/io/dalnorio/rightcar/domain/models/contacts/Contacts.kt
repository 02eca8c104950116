package io.dalnorio.rightcar.domain.models.contacts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The support contacts of the service, or of one vehicle's owner.
 */
data class Contacts(
    @Expose
    @SerializedName("phone")
    val phone: String? = null,
    @Expose
    @SerializedName("email")
    val email: String? = null,
    @Expose
    @SerializedName("telegram")
    val telegram: String? = null,
    @Expose
    @SerializedName("whatsapp")
    val whatsapp: String? = null
)
