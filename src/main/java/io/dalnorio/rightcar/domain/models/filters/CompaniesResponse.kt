package io.dalnorio.rightcar.domain.models.filters

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The companies answer that feeds the model filter.
 */
data class CompaniesResponse(
    @Expose
    @SerializedName("companies")
    val companies: List<CompanyInfo>? = null
)
