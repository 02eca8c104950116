/*
 * A paging image gallery with a dots indicator, a full-screen button and up to three text labels,
 * built on ConstraintLayout. Construction inflates the layout, looks up the child views, attaches
 * the images adapter to the ViewPager2 and binds the indicator to that pager. updateData then
 * pushes one GalleryFullData into the button, the indicator and the label visibility, refills the
 * adapter and moves to the selected page. The full-screen click reports the page shown at click
 * time, so callers get the position the user swiped to rather than the one last passed in.
 */
package io.dalnorio.rightcar.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.inner.gallery.GalleryFullData
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.showTextOrGoneView
import io.dalnorio.rightcar.utils.adapters.GalleryImagesViewPagerAdapter

class MiniGalleryViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var viewPager2: ViewPager2
    private lateinit var wormDotsIndicator: WormDotsIndicator
    private lateinit var imageFullScreen: ImageView
    private lateinit var labelWhite: TextView
    private lateinit var labelRight1: TextView
    private lateinit var labelRight2: TextView
    private lateinit var imagesAdapter: GalleryImagesViewPagerAdapter

    init {
        inflate(context, R.layout.mini_gallery_layout_new, this)

        viewPager2 = findViewById(R.id.viewPager2)
        wormDotsIndicator = findViewById(R.id.wormDotsIndicator)
        imageFullScreen = findViewById(R.id.imageFullScreen)
        labelWhite = findViewById(R.id.labelWhite)
        labelRight1 = findViewById(R.id.labelRight1)
        labelRight2 = findViewById(R.id.labelRight2)

        imagesAdapter = GalleryImagesViewPagerAdapter()
        with(viewPager2) {
            adapter = imagesAdapter
            isUserInputEnabled = true
        }
        (viewPager2.children.find { it is RecyclerView } as? RecyclerView)?.apply {
            isNestedScrollingEnabled = false
        }
        // This runs after the adapter is assigned, so the indicator is bound to a pager that
        // already has its adapter.
        wormDotsIndicator.setViewPager2(viewPager2)
    }

    fun updateData(galleryFullData: GalleryFullData) {
        val context = context
        val images = galleryFullData.getImages()

        imageFullScreen.changeVisibility(galleryFullData.isFullScreenGalleryNeed())
        // With zero or one image the dots are hidden; from two images up they are shown.
        wormDotsIndicator.changeVisibility(visibilityAction = images.size > 1)

        // Label priority: a non-blank white label wins and hides both right labels. Otherwise an
        // empty getLabels list hides all three. Otherwise the first two entries fill the right
        // labels, and a missing second entry passes null to the second label.
        when {
            // only white label
            galleryFullData.getLabelWhite().isNotBlank() -> {
                labelWhite.showTextOrGoneView(galleryFullData.getLabelWhite())
                labelRight1.changeVisibility(false)
                labelRight2.changeVisibility(false)
            }
            // no labels at all
            galleryFullData.getLabels(context).isEmpty() -> {
                labelWhite.changeVisibility(false)
                labelRight1.changeVisibility(false)
                labelRight2.changeVisibility(false)
            }
            // all other
            else -> {
                labelWhite.changeVisibility(false)
                labelRight1.showTextOrGoneView(galleryFullData.getLabels(context).getOrNull(0))
                labelRight2.showTextOrGoneView(galleryFullData.getLabels(context).getOrNull(1))
            }
        }
        imagesAdapter.updateData(images)
        // Runs after the adapter update so the range check sees the new item count; an
        // out-of-range selection leaves the pager on its current page.
        setCurrentItemPosition(galleryFullData.getSelectedPosition())
    }

    fun setFullGalleryOpenClickListener(onClick: (Int) -> Unit) {
        imageFullScreen.setOnClickListener {
            // currentPosition is read when the click happens, not when the listener is set.
            onClick.invoke(currentPosition)
        }
    }

    /**
     * Only positions 0 to itemCount - 1 are applied, for example 0 to 2 with three images; 3 or -1
     * are ignored. The jump is made without animation.
     */
    fun setCurrentItemPosition(position: Int) {
        if (position < 0 || position >= imagesAdapter.itemCount) return
        viewPager2.setCurrentItem(position, false)
    }

    private val currentPosition: Int
        get() = viewPager2.currentItem
}
