/*
 * Shows a bottom sheet with a place's title, description, address card and a mini image gallery,
 * all taken from a FullDescriptionDataSealed passed in through the fragment arguments. newInstance
 * packs the item into the bundle, and onViewCreated reads it back and fills the views through
 * initViews. Tapping the mini gallery opens the full-screen gallery with the tapped index. The
 * position the full-screen gallery returns is then applied back to the mini gallery. If the
 * argument is missing or has the wrong type, the sheet reports it and dismisses itself without
 * filling any views.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.full_description.tdpa

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.dalnorio.rightcar.databinding.BottomSheetFragmentTitDesPhoRouInfoBinding
import io.dalnorio.rightcar.domain.models.ServerImageInfo
import io.dalnorio.rightcar.domain.models.inner.FullDescriptionDataSealed
import io.dalnorio.rightcar.domain.models.inner.gallery.GalleryObjectData
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.showTextOrGoneView
import io.dalnorio.rightcar.presentation.base.BaseBottomSheetDialogFragment
import io.dalnorio.rightcar.utils.BuildConfigUtils
import io.dalnorio.rightcar.utils.CrashlyticsUtils
import io.dalnorio.rightcar.utils.request_contracts.FullGalleryActivityContract
import io.dalnorio.rightcar.utils.request_contracts.FullGalleryActivityInputSettings

class ItemInfoBottomDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    private lateinit var binding: BottomSheetFragmentTitDesPhoRouInfoBinding

    //main objects
    private lateinit var fullDescriptionDataSealed: FullDescriptionDataSealed

    //handler for fullscreen gallery
    private val fullScreenGalleryLauncher = registerForActivityResult(FullGalleryActivityContract()) { result ->
        if (result != null) {
            // Any exception while restoring the position is reported as non-fatal so the sheet
            // stays open.
            try {
                // A non-null result is an index from the full-screen gallery, so the mini gallery
                // ends on the image the user last viewed there.
                binding.miniGalleryLayout.setCurrentItemPosition(position = result)
            } catch (e: Exception) {
                CrashlyticsUtils.sendThrowableNonFatal(e)
            }
        }
    }


    companion object {
        private const val ITEM_INFO = "item_info"

        /**
         * The item travels in the arguments bundle rather than a field, so the same data is read
         * back if the fragment is recreated.
         */
        fun newInstance(fullDescriptionDataSealed: FullDescriptionDataSealed): ItemInfoBottomDialogFragment {
            val args = Bundle()
            args.putParcelable(ITEM_INFO, fullDescriptionDataSealed)

            val fragment = ItemInfoBottomDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetFragmentTitDesPhoRouInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitExpandedState(binding.root, true)

        val sealed = arguments?.let {
            // API 33+ uses the typed getParcelable overload. Older versions read an untyped
            // Parcelable and use a safe cast, so a value of another type becomes null instead of
            // throwing.
            if (BuildConfigUtils.isAtLeastT33()) it.getParcelable(ITEM_INFO, FullDescriptionDataSealed::class.java)
            else it.getParcelable<Parcelable>(ITEM_INFO) as? FullDescriptionDataSealed
        }

        // On null, fullDescriptionDataSealed stays uninitialised and initViews is skipped, because
        // any read of the lateinit field would throw.
        if (sealed != null) {
            fullDescriptionDataSealed = sealed
            initViews()
        } else {
            CrashlyticsUtils.sendThrowableNonFatal("ITEM_INFO is null")
            dismiss()
        }
    }

    private fun initViews() {
        // The title and images are read when the user taps, not when the listener is set. A null
        // title becomes an empty gallery title.
        binding.miniGalleryLayout.setFullGalleryOpenClickListener { currentNumber ->
            fullScreenGalleryLauncher.launch(
                FullGalleryActivityInputSettings(
                    galleryObjectData = GalleryObjectData(
                        galleryTitle = fullDescriptionDataSealed.getTitle(requireContext()) ?: "",
                        imagesList = fullDescriptionDataSealed.getImages(),
                        currentNumber = currentNumber
                    ),
                    sourceEvent = "station_info_bottom_fragment"
                )
            )
        }

        binding.dialogClose.setOnClickListener {
            dismiss()
        }

        //loading main info
        binding.dialogTitle.changeText(fullDescriptionDataSealed.getTitle(requireContext()))
        binding.dialogDescription.showTextOrGoneView(fullDescriptionDataSealed.getDescription())
        binding.addressCardView.setFullAddress(fullDescriptionDataSealed.getAddress(), fullDescriptionDataSealed.getPosition(), requireActivity())

        // Runs last, after the title, description and address are filled.
        showImagesWithMiniGallery(fullDescriptionDataSealed.getImages())
    }


    /**
     * Show images list with mini gallery
     *          if empty -> hide mini gallery
     * @param imagesList images list to show
     */
    private fun showImagesWithMiniGallery(imagesList: List<ServerImageInfo>) {
        // An empty list hides the gallery. Otherwise the data is set before the gallery is shown,
        // so it never appears with stale content.
        if (imagesList.isEmpty()) {
            binding.miniGalleryLayout.changeVisibility(false)
        } else {
            binding.miniGalleryLayout.updateData(imagesList)
            binding.miniGalleryLayout.changeVisibility(true)
        }
    }


}
