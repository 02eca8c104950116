/*
 * Shows a bottom sheet for a type 2 data push with an image. newInstance stores the push in the
 * arguments, and onViewCreated reads it back, loads its image, and fills the title, content and
 * button text. The button only closes the sheet. A missing or wrongly typed argument closes the
 * sheet before any view or image is touched.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.banner

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.BottomSheetFragmentBannerWithImageBinding
import io.dalnorio.rightcar.extensions.showTextOrGoneView
import io.dalnorio.rightcar.presentation.base.BaseBottomSheetDialogFragment
import io.dalnorio.rightcar.pushes.DataPushDialogSealed
import io.dalnorio.rightcar.utils.BuildConfigUtils
import io.dalnorio.rightcar.utils.glide.GlideUtils

/**
 * Bottom banner of a data push with an image (type 2): image, title, content and a button that
 * closes it.
 */
class BannerWithImageBottomFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetFragmentBannerWithImageBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetFragmentBannerWithImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet opens in its expanded state.
        setInitExpandedState(binding.root, true)

        val data = arguments?.let {
            // When isAtLeastT33 is true, the class-typed getParcelable is used. Otherwise a plain
            // Parcelable is cast with as?, so a push of another type, such as type 1, becomes null
            // and the sheet closes.
            if (BuildConfigUtils.isAtLeastT33()) it.getParcelable(EXTRA_DATA, DataPushDialogSealed.DataPushType2BottomWithImage::class.java)
            else it.getParcelable<Parcelable>(EXTRA_DATA) as? DataPushDialogSealed.DataPushType2BottomWithImage
        }
        if (data == null) {
            dismiss()
            return
        }
        // The full image link is built with the context. A null link is passed on as an empty
        // string, with ic_img_broken as the default drawable.
        GlideUtils.loadInnerServerImageWithDefaultDrawable(
            binding.dialogMiniImage, data.getImageFullLink(requireContext()) ?: "", R.drawable.ic_img_broken
        )
        binding.dialogTitle.showTextOrGoneView(data.title)
        binding.dialogContent.showTextOrGoneView(data.content)
        // Blank or null button text falls back to action_ok, because ifBlank maps "  " to null
        // before the elvis operator.
        binding.dialogButton.text = data.buttonText?.ifBlank { null } ?: getString(R.string.action_ok)
        binding.dialogButton.setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * The key string matches the one in BannerBottomFragment, but each class writes and reads
         * its own arguments.
         */
        private const val EXTRA_DATA = "data_push_dialog"

        fun newInstance(dataPushDialogSealed: DataPushDialogSealed.DataPushType2BottomWithImage) =
            BannerWithImageBottomFragment().apply { arguments = bundleOf(EXTRA_DATA to dataPushDialogSealed) }
    }
}
