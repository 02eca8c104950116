package io.dalnorio.rightcar.domain.models.inner.modelInfo

import android.os.Parcelable
import io.dalnorio.rightcar.domain.models.ServerImageInfo
import kotlinx.parcelize.Parcelize

/**
 * What the model info sheet shows: name, description, picture, gallery and parameters.
 */
@Parcelize
data class ModelShowedInfo(
    val modelName: String,
    val modelDescription: String,
    val modelImageLink: String?,
    val modelImages: List<ServerImageInfo>?,
    val modelParameters: List<ModelParameterInfo>
) : Parcelable
