/*
 * Shows an expanded sheet asking the user to finish registration. The action button calls
 * onClickListener and then dismiss, so onDismiss follows and onDialogDismissListener runs too. The
 * close button runs only the dismiss listener. The action listener gets the tapped view, and the
 * dismiss listener gets binding.root.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.errors.registration_need

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.dalnorio.rightcar.databinding.BottomSheetFragmentErrorRegistrationNeedBinding
import io.dalnorio.rightcar.presentation.base.BaseBottomSheetDialogFragment

/**
 * Sheet telling that the registration must be completed first; its action runs onClickListener and closes it, and any close runs onDialogDismissListener. The listeners live in fields only, so a sheet the system recreates has none.
 */
class RegistrationErrorBottomFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetFragmentErrorRegistrationNeedBinding

    private var onClickListener: View.OnClickListener? = null
    private var onDialogDismissListener: View.OnClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetFragmentErrorRegistrationNeedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitExpandedState(binding.root, true)

        binding.bottomDialogAction.setOnClickListener {
            // Because dismiss follows, one action tap runs the action listener and then the
            // dismiss listener.
            onClickListener?.onClick(it)
            dismiss()
        }
        binding.bottomDialogActionClose.setOnClickListener { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The dismiss listener is skipped when the sheet closes before its view was inflated,
        // since binding.root would not exist yet.
        if (this::binding.isInitialized) {
            onDialogDismissListener?.onClick(binding.root)
        }
        super.onDismiss(dialog)
    }

    companion object {
        fun newInstance(
            onClickListener: View.OnClickListener?,
            onDialogDismissListener: View.OnClickListener? = null,
        ) = RegistrationErrorBottomFragment().apply {
            this.onClickListener = onClickListener
            this.onDialogDismissListener = onDialogDismissListener
        }
    }
}
