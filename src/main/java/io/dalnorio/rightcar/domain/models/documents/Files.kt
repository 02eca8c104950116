package io.dalnorio.rightcar.domain.models.documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The service's documents, as the documents list shows them.
 */
data class Files(
    @Expose
    @SerializedName("files")
    val files: List<File>? = null
)
