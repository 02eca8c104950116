package io.dalnorio.rightcar.domain.models.inner.gallery

import android.os.Parcelable
import io.dalnorio.rightcar.domain.models.ServerImageInfo
import kotlinx.parcelize.Parcelize

/**
 * What the full-screen gallery opens with: its title, the images and the one to start at.
 */
@Parcelize
data class GalleryObjectData(
    val galleryTitle: String,
    val imagesList: List<ServerImageInfo>,
    val currentNumber: Int = 0
) : Parcelable
