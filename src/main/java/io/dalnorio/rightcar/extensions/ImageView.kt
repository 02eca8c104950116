/*
 * Adds two ImageView helpers: one loads a drawable resource through ResourcesCompat using the
 * given context's theme, the other tints the shown image.
 */
package io.dalnorio.rightcar.extensions

import android.content.Context
import android.graphics.PorterDuff
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

fun ImageView.setImageDrawableCustom(context: Context, @DrawableRes resourceDrawableInt: Int) {
    setImageDrawable(
        ResourcesCompat.getDrawable(
            context.resources,
            resourceDrawableInt,
            context.theme
        )
    )
}

fun ImageView.changeIconColor(@ColorInt colorInt: Int) {
    // SRC_IN keeps the image's alpha shape but replaces its colors with colorInt.
    this.setColorFilter(colorInt, PorterDuff.Mode.SRC_IN)
}
