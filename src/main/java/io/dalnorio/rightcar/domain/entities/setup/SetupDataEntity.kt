/*
 * Room row for table setup that holds nested setup sections plus captcha and attestation fields.
 */
package io.dalnorio.rightcar.domain.entities.setup

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "setup")
data class SetupDataEntity(

    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    val registration: SetupRegistration?,

    val rentalsRate: SetupRentalRate?,

    val rentalsFeedback: SetupRentalFeedback?,
    val billing: SetupBilling?,
    val captchaValue: String? = "",
    val isAttestationNeed: Boolean


)
