package io.dalnorio.rightcar.domain.entities.setup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Registration part of the saved setup: whether registration may be skipped and its form fields.
 */
data class SetupRegistration(
    @Expose
    @SerializedName("registration_skip")
    val registrationSkip: Boolean? = null,
    @Expose
    @SerializedName("fields")
    val fields: List<SetupFieldDetails>? = null
)
