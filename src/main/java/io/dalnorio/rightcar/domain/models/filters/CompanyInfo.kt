package io.dalnorio.rightcar.domain.models.filters

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.domain.models.Model

/**
 * A company of the filter list with the vehicle models it runs.
 */
data class CompanyInfo(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("models")
    val models: List<Model>? = null
)
