package io.dalnorio.rightcar.domain.models.objects.my

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer with one object's full card.
 */
data class ObjectInfoData(
    @Expose
    @SerializedName("object")
    val objectInfo: ObjectInfo? = null
)
