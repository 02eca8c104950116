package io.dalnorio.rightcar.domain.models.inspection

import io.dalnorio.rightcar.domain.models.inner.register.RegisterPhotoItem

/**
 * A tile of an inspection or finish photo set: a taken photo (path), a photo the setup asks for
 * (title, field name, required), or the "add photo" tile (isAddItem).
 */
data class PhotoInspectionInfo(
    val id: Int,
    val path: String? = null,
    val title: String? = null,
    val fieldName: String? = null,
    val isRequired: Boolean = false,
    val isAddItem: Boolean = false
) {

    fun isDefaultAddingButton(): Boolean = isAddItem

    /**
     * The camera request for this tile; the photo keeps the tile id as its position.
     */
    fun toRegisterPhotoItem(): RegisterPhotoItem = RegisterPhotoItem(
        title = title,
        fieldName = fieldName,
        isRequired = isRequired,
        innerPosition = id,
        fileName = "photo_$id",
        absoluteFilePath = path
    )
}
