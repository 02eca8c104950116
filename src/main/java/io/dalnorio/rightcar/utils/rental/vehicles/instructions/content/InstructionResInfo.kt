/*
 * Holds matching lists of string and drawable resource ids and pairs them by position for the
 * instruction builders.
 */
package io.dalnorio.rightcar.utils.rental.vehicles.instructions.content

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class InstructionResInfo(
    private val strings: List<Int>,
    private val drawables: List<Int>
) {

    fun getStringWithDrawablePairList(): List<StringResWithDrawableRes> {
        return mutableListOf<StringResWithDrawableRes>().apply {
            (0 until countOfRes()).forEach { pos ->
                this.add(
                    StringResWithDrawableRes(
                        strings[pos],
                        drawables[pos]
                    )
                )
            }
        }
    }

    /**
     * Returns the smaller of the two sizes, so 4 strings and 3 drawables give 3 pairs and the
     * extra string is dropped.
     */
    private fun countOfRes(): Int {
        return when {
            strings.size == drawables.size -> {
                strings.size
            }
            strings.size > drawables.size -> {
                drawables.size
            }
            else -> {
                strings.size
            }
        }
    }

    /**
     * As an inner class, each pair keeps a reference to the InstructionResInfo that created it.
     */
    inner class StringResWithDrawableRes(
        @StringRes val stringRes: Int,
        @DrawableRes val drawableRes: Int
    )
}
