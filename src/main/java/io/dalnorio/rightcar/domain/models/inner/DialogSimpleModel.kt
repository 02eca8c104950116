package io.dalnorio.rightcar.domain.models.inner

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * A simple sheet: a server text shown under a title resource, with one button.
 */
@Parcelize
data class DialogSimpleModel(
    val title: String?,
    @StringRes val titleTextRes: Int,
    @StringRes val buttonTextRes: Int
) : Parcelable
