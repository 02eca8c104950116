package io.dalnorio.rightcar.presentation.ui_states.inspection

import io.dalnorio.rightcar.domain.models.inspection.PhotoInspectionInfo

data class PhotosUiState(
    private val isVisible: Boolean = false,
    private val label: String? = null,
    private val photos: List<PhotoInspectionInfo> = listOf()
){
    fun isVisible(): Boolean = isVisible

    /**
     * A null label reads as an empty string.
     */
    fun getLabel() = label ?: ""

    fun getPhotos(): List<PhotoInspectionInfo> = photos

    /**
     * Disallow the "Add" button to be processed as a typical inspection info
     * */
    fun getOnlyImages() = photos.filter {
        !it.isDefaultAddingButton()
    }

    /*
    * Pairs each photo with a non-blank path with the next field name in order;
    * photos left over once the field names run out are skipped
    * */
    fun getImagesForSend(photosFieldNamesList: List<String>): Map<String, String> {
        // With no field names no photo can be paired, so an empty map is returned.
        if (photosFieldNamesList.isNotEmpty()) {
            val mutableMap: MutableMap<String, String> = mutableMapOf()
            var photoNameIndex = 0

            photos.forEach {
                val path = it.path
                // The index moves only when a photo is stored, so a photo without a path leaves
                // its field name for the next one.
                if (path != null && path.isNotBlank() && photoNameIndex < photosFieldNamesList.size) {
                    val photoName = photosFieldNamesList[photoNameIndex]
                    mutableMap[photoName] = path
                    photoNameIndex++
                }
            }

            return mutableMap
        }

        return mapOf()
    }
}
