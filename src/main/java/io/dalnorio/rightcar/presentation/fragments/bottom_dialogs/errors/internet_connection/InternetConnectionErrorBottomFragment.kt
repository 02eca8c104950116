/*
 * Shows a network error sheet that opens expanded, with a retry action and a close button. The
 * retry button calls onClickListener and then dismiss, so onDismiss follows and
 * onDialogDismissListener runs too. The close button runs only the dismiss listener. The action
 * listener gets the tapped view, and the dismiss listener gets binding.root.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.errors.internet_connection

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.dalnorio.rightcar.databinding.BottomSheetFragmentErrorNetworkBinding
import io.dalnorio.rightcar.presentation.base.BaseBottomSheetDialogFragment

/**
 * Sheet telling that the internet connection failed; its action runs onClickListener (a retry) and closes it, and any close runs onDialogDismissListener. The listeners live in fields only, so a sheet the system recreates has none.
 */
class InternetConnectionErrorBottomFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetFragmentErrorNetworkBinding

    private var onClickListener: View.OnClickListener? = null
    private var onDialogDismissListener: View.OnClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetFragmentErrorNetworkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitExpandedState(binding.root, true)

        // Because dismiss is called here, a retry tap also triggers the dismiss listener. A caller
        // that passes both listeners gets two calls for one tap, in this order.
        binding.bottomDialogAction.setOnClickListener {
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
        ) = InternetConnectionErrorBottomFragment().apply {
            this.onClickListener = onClickListener
            this.onDialogDismissListener = onDialogDismissListener
        }
    }
}
