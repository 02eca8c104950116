package io.dalnorio.rightcar.domain.models.history.rentals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.domain.models.Model

/**
 * The object of an archived rental: its vehicle type, number and model.
 */
data class RentalObjectInfo(
    @Expose
    @SerializedName("type")
    val type: String? = null,
    @Expose
    @SerializedName("number")
    val number: String? = null,
    @Expose
    @SerializedName("model")
    val model: Model? = null
) {

    /**
     * Model name and number, e.g. "Kia Rio A123BC"; whichever part is missing is left out.
     */
    val fullNameOfObject: String
        get() = listOfNotNull(model?.getNameFull()?.ifBlank { null } ?: model?.getName(), number)
            .filter { it.isNotBlank() }
            .joinToString(" ")
}
