package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import io.dalnorio.rightcar.databinding.BottomSheetFragmentLocationBinding
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.presentation.base.BaseBottomSheetDialogFragment

/**
 * Sheet asking for a permission or a device setting (location, camera, storage, notifications):
 * title, text, an optional illustration and one action that runs clickListener. The sheet stays
 * open after the action; the caller dismisses it once the permission is given. The listener lives
 * in a field only, so a sheet recreated (after rotation) without it closes on the action, and its
 * caller shows it anew when the permission is still needed.
 */
class LocationRequiredBottomFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetFragmentLocationBinding

    private var clickListener: View.OnClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetFragmentLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitExpandedState(binding.root, true)

        val args = requireArguments()
        binding.bottomDialogTitle.setText(args.getInt(EXTRA_TITLE_ID))
        binding.bottomDialogContent.setText(args.getInt(EXTRA_DESCRIPTION_ID))
        binding.bottomDialogAction.setText(args.getInt(EXTRA_BUTTON_TEXT_ID))
        val illustrationId = args.getInt(EXTRA_ILLUSTRATION_ID)
        if (illustrationId != 0) {
            binding.bottomDialogIllustration.setImageResource(illustrationId)
        }
        binding.bottomDialogIllustration.changeVisibility(illustrationId != 0)

        binding.bottomDialogAction.setOnClickListener { clickListener?.onClick(it) ?: dismiss() }
    }

    companion object {
        private const val EXTRA_TITLE_ID = "title_id"
        private const val EXTRA_DESCRIPTION_ID = "description_id"
        private const val EXTRA_BUTTON_TEXT_ID = "button_text_id"
        private const val EXTRA_ILLUSTRATION_ID = "illustration_id"

        fun newInstance(
            @StringRes titleId: Int,
            @StringRes descriptionId: Int,
            @StringRes buttonTextId: Int,
            @DrawableRes illustrationId: Int? = null,
            isCancelableDialog: Boolean = true,
            clickListener: View.OnClickListener? = null,
        ) = LocationRequiredBottomFragment().apply {
            arguments = bundleOf(
                EXTRA_TITLE_ID to titleId,
                EXTRA_DESCRIPTION_ID to descriptionId,
                EXTRA_BUTTON_TEXT_ID to buttonTextId,
                EXTRA_ILLUSTRATION_ID to (illustrationId ?: 0),
            )
            isCancelable = isCancelableDialog
            this.clickListener = clickListener
        }
    }
}
