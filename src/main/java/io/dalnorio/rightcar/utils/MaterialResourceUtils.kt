/*
 * Thin wrappers over ContextCompat so callers can pass either a view or a context. The view
 * overload reads the view's context and delegates to the context overload, so all colour lookups
 * take one path.
 */
package io.dalnorio.rightcar.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Resolves colour and drawable resources against the theme of the given context.
 */
object MaterialResourceUtils {

    /**
     * Uses the view's own context, so the colour is resolved against the theme that view was
     * inflated with.
     */
    @ColorInt
    fun getColorFromResource(view: View, @ColorRes colorRes: Int): Int =
        getColorFromResource(view.context, colorRes)

    @ColorInt
    fun getColorFromResource(context: Context, @ColorRes colorRes: Int): Int =
        ContextCompat.getColor(context, colorRes)

    /**
     * The result is nullable, so callers handle a drawable that cannot be resolved.
     */
    fun getDrawableFromResources(context: Context, @DrawableRes drawableRes: Int): Drawable? =
        ContextCompat.getDrawable(context, drawableRes)
}
