package io.dalnorio.rightcar.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import io.dalnorio.rightcar.databinding.MiniGalleryLayoutBinding
import io.dalnorio.rightcar.domain.models.ServerImageInfo
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.utils.adapters.GalleryImagesViewPagerAdapter

/**
 * Pager of server images with dots and a button that opens the full-screen gallery at the page
 * shown. The older twin of MiniGalleryViewNew, fed with plain server images and no labels.
 */
class MiniGalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = MiniGalleryLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private val imagesAdapter = GalleryImagesViewPagerAdapter()

    init {
        binding.viewPager2.adapter = imagesAdapter
        binding.wormDotsIndicator.setViewPager2(binding.viewPager2)
    }

    fun updateData(images: List<ServerImageInfo>) {
        // Dots show only for two or more images.
        binding.wormDotsIndicator.changeVisibility(images.size > 1)
        imagesAdapter.updateData(images.map { it.toAnyImageInfo() })
    }

    fun setFullGalleryOpenClickListener(onClick: (Int) -> Unit) {
        binding.imageFullScreen.setOnClickListener { onClick.invoke(binding.viewPager2.currentItem) }
    }

    fun setCurrentItemPosition(position: Int) {
        // Out-of-range positions are ignored, as in MiniGalleryViewNew.
        if (position < 0 || position >= imagesAdapter.itemCount) return
        binding.viewPager2.setCurrentItem(position, false)
    }
}
