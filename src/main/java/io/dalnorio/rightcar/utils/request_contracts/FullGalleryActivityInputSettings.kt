/*
 * Input for the gallery contract: the object to show and the source event.
 */
package io.dalnorio.rightcar.utils.request_contracts

import io.dalnorio.rightcar.domain.models.inner.gallery.GalleryObjectData

data class FullGalleryActivityInputSettings(
    val galleryObjectData: GalleryObjectData,
    val sourceEvent: String
)
