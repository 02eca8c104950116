/*
 * Lets Room store the four setup blocks as JSON text, with one converter pair for each block type.
 * The ToString side writes the object with Gson, and the fromString side reads it back into the
 * named class. A new Gson is built on each call.
 */
package io.dalnorio.rightcar.utils.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson

import io.dalnorio.rightcar.domain.entities.setup.SetupBilling
import io.dalnorio.rightcar.domain.entities.setup.SetupRegistration
import io.dalnorio.rightcar.domain.entities.setup.SetupRentalFeedback
import io.dalnorio.rightcar.domain.entities.setup.SetupRentalRate

/**
 * Stores each block of the saved setup as one JSON text column; a null block is stored as NULL and
 * reads back as null.
 */
class SetupConverters {

    /**
     * Gson writes fields under their names unless an annotation sets the name, so renaming a field
     * changes the stored key, and older rows then read back without that value.
     */
    @TypeConverter
    fun fromSetupRegistrationToString(value: SetupRegistration?): String? =
        value?.let { Gson().toJson(it) }

    /**
     * An empty string is read like NULL. Text that is not valid JSON for the class makes Gson
     * throw.
     */
    @TypeConverter
    fun fromStringToSetupRegistration(value: String?): SetupRegistration? =
        if (value.isNullOrEmpty()) null else Gson().fromJson(value, SetupRegistration::class.java)

    @TypeConverter
    fun fromSetupRentalRateToString(value: SetupRentalRate?): String? =
        value?.let { Gson().toJson(it) }

    @TypeConverter
    fun fromStringToSetupRentalRate(value: String?): SetupRentalRate? =
        if (value.isNullOrEmpty()) null else Gson().fromJson(value, SetupRentalRate::class.java)

    @TypeConverter
    fun fromSetupRentalFeedbackToString(value: SetupRentalFeedback?): String? =
        value?.let { Gson().toJson(it) }

    @TypeConverter
    fun fromStringToSetupRentalFeedback(value: String?): SetupRentalFeedback? =
        if (value.isNullOrEmpty()) null else Gson().fromJson(value, SetupRentalFeedback::class.java)

    @TypeConverter
    fun fromSetupBillingToString(value: SetupBilling?): String? =
        value?.let { Gson().toJson(it) }

    @TypeConverter
    fun fromStringToSetupBilling(value: String?): SetupBilling? =
        if (value.isNullOrEmpty()) null else Gson().fromJson(value, SetupBilling::class.java)
}
