package io.dalnorio.rightcar.utils.glide

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Loads images into image views through Glide, which cancels a load still running for the same
 * view, so recycled list rows never show the image of an earlier row.
 */
object GlideUtils {

    /**
     * errorDrawableRes, when given, is shown if the resource cannot be decoded.
     */
    fun setDrawableResToImageView(
        imageView: ImageView,
        @DrawableRes drawableRes: Int,
        @DrawableRes errorDrawableRes: Int? = null
    ) {
        val request = Glide.with(imageView).load(drawableRes)
        (if (errorDrawableRes != null) request.error(errorDrawableRes) else request)
            .into(imageView)
    }

    /**
     * Loads an image from the app's server; a blank url or a failed load shows
     * errorDrawableRes.
     */
    fun loadInnerServerImageWithDefaultDrawable(
        imageView: ImageView,
        url: String,
        @DrawableRes errorDrawableRes: Int,
        diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
    ) {
        Glide.with(imageView)
            .load(url.ifBlank { null })
            .diskCacheStrategy(diskCacheStrategy)
            .error(errorDrawableRes)
            .into(imageView)
    }

    /**
     * Loads an image file or url; a null path or a failed load shows errorDrawableRes.
     */
    fun loadImageWithDefaultDrawable(
        imageView: ImageView,
        path: String?,
        @DrawableRes errorDrawableRes: Int
    ) {
        Glide.with(imageView)
            .load(path)
            .error(errorDrawableRes)
            .into(imageView)
    }
}
