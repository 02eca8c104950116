package io.dalnorio.rightcar.domain.entities.setup

/**
 * Any section may be null; captchaValue defaults to an empty string, not null.
 */
data class SetupDataEntity(

    val id: Int = 0,

    val registration: SetupRegistration?,

    val rentalsRate: SetupRentalRate?,

    val rentalsFeedback: SetupRentalFeedback?,
    val billing: SetupBilling?,
    val captchaValue: String? = "",
    val isAttestationNeed: Boolean


)
