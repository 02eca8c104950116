package io.dalnorio.rightcar.domain.models.setup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.domain.entities.setup.SetupBilling
import io.dalnorio.rightcar.domain.entities.setup.SetupRegistration
import io.dalnorio.rightcar.domain.entities.setup.SetupRentalFeedback
import io.dalnorio.rightcar.domain.entities.setup.SetupRentalRate

/**
 * The app setup: registration, inspection and feedback forms, payments, app switches,
 * subscriptions, and whether a captcha and app attestation are asked for at login.
 */
data class SetupResponseV2(
    @Expose
    @SerializedName("registration")
    val registration: SetupRegistration? = null,
    @Expose
    @SerializedName("rentals_rate")
    val rentalsRate: SetupRentalRate? = null,
    @Expose
    @SerializedName("rentals_feedback")
    val rentalsFeedback: SetupRentalFeedback? = null,
    @Expose
    @SerializedName("billing")
    val billingSetup: SetupBilling? = null,
    @Expose
    @SerializedName("mobile_app")
    val mobileAppSetup: MobileAppSetup? = null,
    @Expose
    @SerializedName("subscriptions")
    val subscriptionSetup: SubscriptionSetup? = null,
    @Expose
    @SerializedName("captcha")
    val captchaValue: String? = null,
    @Expose
    @SerializedName("attestation")
    val isAttestationNeed: Boolean = false
)
