/*
 * Pairs an optional styled description text with a drawable resource id for one instruction.
 */
package io.dalnorio.rightcar.domain.models.inner.instructions

import android.text.SpannableString
import androidx.annotation.DrawableRes

data class InstructionInfo(
    var description: SpannableString? = SpannableString(""),
    @DrawableRes var drawableRes: Int
)
