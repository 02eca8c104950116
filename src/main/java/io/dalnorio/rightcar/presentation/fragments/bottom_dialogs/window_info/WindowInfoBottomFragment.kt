/*
 * Shows a title and a text passed as string arguments, with one button that closes the sheet. It
 * has no injection and no view model: newInstance stores both strings, and onViewCreated reads
 * them back and passes each to showTextOrGoneView.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.window_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import io.dalnorio.rightcar.databinding.BottomSheetFragmentWindowInfoBinding
import io.dalnorio.rightcar.extensions.showTextOrGoneView
import io.dalnorio.rightcar.presentation.base.BaseBottomSheetDialogFragment

/**
 * Sheet with a title and a text (a map info window); a blank one is hidden.
 */
class WindowInfoBottomFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetFragmentWindowInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetFragmentWindowInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitExpandedState(binding.root, true)
        // A missing argument reads as null and goes to showTextOrGoneView like any other value.
        binding.dialogTitle.showTextOrGoneView(arguments?.getString(EXTRA_TITLE))
        binding.dialogContent.showTextOrGoneView(arguments?.getString(EXTRA_CONTENT))
        binding.dialogAction.setOnClickListener { dismiss() }
    }

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_CONTENT = "content"

        /**
         * The strings live in arguments, so they are still there when the fragment is recreated.
         */
        fun newInstance(title: String, content: String) = WindowInfoBottomFragment().apply {
            arguments = bundleOf(EXTRA_TITLE to title, EXTRA_CONTENT to content)
        }
    }
}
