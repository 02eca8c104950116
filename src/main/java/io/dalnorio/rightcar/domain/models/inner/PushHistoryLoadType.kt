package io.dalnorio.rightcar.domain.models.inner

import androidx.annotation.StringRes

/**
 * One type chip of the push notification history: the type value of the list request, its title
 * and whether it is the selected one.
 */
data class PushHistoryLoadType(
    val type: String,
    @StringRes val titleRes: Int,
    val isSelected: Boolean
)
