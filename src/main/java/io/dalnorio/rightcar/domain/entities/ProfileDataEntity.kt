/*
 * Holds the user's profile as a Room row in the "profile" table and derives display values from
 * it. It builds a phone number from the username and an email line for the profile screen. The
 * documents and documentsRequired flags choose which of three stored messages becomes the
 * registration text.
 */
package io.dalnorio.rightcar.domain.entities

import android.content.Context
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.VehicleInfo
import io.dalnorio.rightcar.domain.profile.RegistrationLevelData
import io.dalnorio.rightcar.utils.StringInner

/**
 * Room treats id 0 as unset and generates the key on insert.
 */
@Entity(tableName = "profile")
data class ProfileDataEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val username: String?,
    val email: String?,
    val emailTemp: String?,
    val name: String?,
    val active: Boolean = false,
    val documents: Boolean = false,
    val documentsRequired: Boolean? = false,
    val hasCard: Boolean? = false,
    val bonus: String?,
    val regionTitle: String?,
    val regionCode: String?,
    val gesture: String?,
    val regionLat: Double?,
    val regionLon: Double?,
    @ColumnInfo(name = "message_documents_send")
    val messageRegistrationNeed: String?,
    @ColumnInfo(name = "message_documents_required")
    val messageRegistrationResendNeed: String?,
    @ColumnInfo(name = "message_documents_success")
    val messageRegistrationSuccess: String?,
    val vehicles: List<VehicleInfo>? = null,
    val levels: List<RegistrationLevelData>? = null
) {

    /**
     * Prefixes the stored username with a plus sign, so "123" becomes "+123"; a null or empty
     * username gives "".
     */
    fun getPhoneNumber(): String =
        if (!username.isNullOrEmpty()) "+$username" else ""

    /**
     * A non-blank email wins; otherwise a non-blank emailTemp is inserted into the
     * unconfirmed-email string resource; when both are blank, "-" is shown.
     */
    fun getEmailForShow(context: Context): String =
        when {
            !email.isNullOrBlank() -> email
            !emailTemp.isNullOrBlank() -> context.resources.getString(
                R.string.profile_screen_email_pattern_for_unconfirmed,
                emailTemp
            )
            else -> "-"
        }

    fun getGestureLink(): String? = gesture

    fun getSupportedVehicles(): List<VehicleInfo>? = vehicles

    fun getRegistrationLevels(): List<RegistrationLevelData>? = levels

    fun isRegistrationNeed() = !documents

    fun isRegistrationResendNeed() = documentsRequired == true

    /**
     * The missing-documents check runs first, so the resend message appears only once documents is
     * true; a null message yields empty text.
     */
    fun getRegistrationDescriptionText(): StringInner =
        if (isRegistrationNeed()) {
            StringInner.createSimpleText(messageRegistrationNeed ?: "")
        } else if (isRegistrationResendNeed()) {
            StringInner.createSimpleText(messageRegistrationResendNeed ?: "")
        } else {
            StringInner.createSimpleText(messageRegistrationSuccess ?: "")
        }
}
