package io.dalnorio.rightcar.utils.db.mappers

import io.dalnorio.rightcar.domain.entities.setup.SetupDataEntity
import io.dalnorio.rightcar.domain.models.setup.SetupResponseV2

object SetupMapper {
    /**
     * Keeps the parts of the setup that are stored: the registration, rating, feedback and billing
     * blocks unchanged, and the captcha and attestation settings.
     */
    fun mapSetupDataEntity(
        setupResponseV2: SetupResponseV2
    ) = with(setupResponseV2) {
        SetupDataEntity(
            registration = registration,
            rentalsRate = rentalsRate,
            rentalsFeedback = rentalsFeedback,
            billing = billingSetup,
            captchaValue = captchaValue,
            isAttestationNeed = isAttestationNeed
        )
    }
}
