/*
 * Shows a bottom sheet for a type 1 data push. newInstance stores the push in the arguments, and
 * onViewCreated reads it back and fills the title, content and button text. The button only closes
 * the sheet. A missing or wrongly typed argument closes the sheet at once, before any view is
 * filled.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.banner

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.BottomSheetFragmentBannerBinding
import io.dalnorio.rightcar.extensions.showTextOrGoneView
import io.dalnorio.rightcar.presentation.base.BaseBottomSheetDialogFragment
import io.dalnorio.rightcar.pushes.DataPushDialogSealed
import io.dalnorio.rightcar.utils.BuildConfigUtils

/**
 * Bottom banner of a data push (type 1): title, content and a button that closes it.
 */
class BannerBottomFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetFragmentBannerBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetFragmentBannerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet opens in its expanded state.
        setInitExpandedState(binding.root, true)

        val data = arguments?.let {
            // When isAtLeastT33 is true, the class-typed getParcelable is used. Otherwise a plain
            // Parcelable is read and cast with as?, so a value of another type becomes null
            // instead of throwing.
            if (BuildConfigUtils.isAtLeastT33()) it.getParcelable(EXTRA_DATA, DataPushDialogSealed.DataPushType1Bottom::class.java)
            else it.getParcelable<Parcelable>(EXTRA_DATA) as? DataPushDialogSealed.DataPushType1Bottom
        }
        if (data == null) {
            // Without data there is nothing to show, so the sheet closes and the return skips the
            // view setup.
            dismiss()
            return
        }
        binding.dialogTitle.showTextOrGoneView(data.title)
        binding.dialogContent.showTextOrGoneView(data.content)
        // ifBlank turns blank text into null, so null, "" or "  " all fall back to the action_ok
        // string.
        binding.dialogButton.text = data.buttonText?.ifBlank { null } ?: getString(R.string.action_ok)
        binding.dialogButton.setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * The same key is used to write in newInstance and to read in onViewCreated.
         */
        private const val EXTRA_DATA = "data_push_dialog"

        fun newInstance(dataPushDialogSealed: DataPushDialogSealed.DataPushType1Bottom) =
            BannerBottomFragment().apply { arguments = bundleOf(EXTRA_DATA to dataPushDialogSealed) }
    }
}
