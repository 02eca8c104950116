package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.filters.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One model row of the filter: the model name, the ids of all models of that name (comma-joined)
 * and an image.
 */
@Parcelize
data class FilterModelItem(
    val modelName: String,
    val modelIds: String,
    val modelImageLink: String?
) : Parcelable
