package io.dalnorio.rightcar.domain.entities.setup

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One field of a server form (registration, inspection, feedback): its name, label, hint, input
 * type, whether it is required, and the choices of a multiselect (field name to label).
 */
@Parcelize
data class SetupFieldDetails(
    @Expose
    @SerializedName("field_name")
    val fieldName: String? = null,
    @Expose
    @SerializedName("label")
    val label: String? = null,
    @Expose
    @SerializedName("hint")
    val hint: String? = null,
    @Expose
    @SerializedName("input_type")
    val inputType: String? = null,
    @Expose
    @SerializedName("required")
    val required: Boolean? = null,
    @Expose
    @SerializedName("values")
    val values: Map<String, String>? = null
) : Parcelable {

    val isInputTypeTextArea: Boolean
        get() = inputType == INPUT_TYPE_TEXT_AREA

    val isInputTypePhoto: Boolean
        get() = inputType == INPUT_TYPE_PHOTO

    val isInputTypeMultiselect: Boolean
        get() = inputType == INPUT_TYPE_MULTISELECT

    companion object {
        private const val INPUT_TYPE_TEXT_AREA = "textarea"
        private const val INPUT_TYPE_PHOTO = "photo"
        private const val INPUT_TYPE_MULTISELECT = "multiselect"
    }
}
