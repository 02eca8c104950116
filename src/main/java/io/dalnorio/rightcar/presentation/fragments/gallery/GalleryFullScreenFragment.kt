/*
 * Reads a GalleryObjectData from the arguments, sets the toolbar title and back action, fills a
 * ViewPager2 with the gallery's images converted for the adapter, and jumps to the starting index.
 * getCurrentPosition lets the host read the current page later.
 */
package io.dalnorio.rightcar.presentation.fragments.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.dalnorio.rightcar.databinding.FragmentFullScreenGalleryBinding
import io.dalnorio.rightcar.domain.models.inner.gallery.GalleryObjectData
import io.dalnorio.rightcar.utils.BuildConfigUtils
import io.dalnorio.rightcar.utils.adapters.GalleryImagesViewPagerAdapter

/**
 * Shows the images of a gallery full screen under its title, starting at the given image; the
 * host reads the image being viewed when it closes.
 */
class GalleryFullScreenFragment : Fragment() {

    companion object {
        private const val EXTRA_GALLERY_DATA = "gallery_data"

        fun newInstance(galleryObjectData: GalleryObjectData) = GalleryFullScreenFragment().apply {
            arguments = Bundle().apply { putParcelable(EXTRA_GALLERY_DATA, galleryObjectData) }
        }
    }

    private lateinit var binding: FragmentFullScreenGalleryBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFullScreenGalleryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If BuildConfigUtils.isAtLeastT33() holds, the typed overload is used; with no data the
        // method returns early and the title and pager stay empty.
        val data = if (BuildConfigUtils.isAtLeastT33()) {
            requireArguments().getParcelable(EXTRA_GALLERY_DATA, GalleryObjectData::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable(EXTRA_GALLERY_DATA)
        } ?: return

        binding.toolbarView.setTitleText(data.galleryTitle)
        binding.toolbarView.setBackVisible(true)
        binding.toolbarView.setOnBackClickListener { requireActivity().onBackPressed() }

        val imagesAdapter = GalleryImagesViewPagerAdapter()
        binding.viewPager2.adapter = imagesAdapter
        // The data is set before setCurrentItem so that the index exists; ViewPager2 clamps an
        // index that is out of range.
        imagesAdapter.updateData(data.imagesList.map { it.toAnyImageInfo() })
        // Passing false jumps to the page without a scroll animation.
        binding.viewPager2.setCurrentItem(data.currentNumber, false)
    }

    /**
     * Throws if called before onCreateView, because binding is lateinit.
     */
    fun getCurrentPosition(): Int = binding.viewPager2.currentItem
}
