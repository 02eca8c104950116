/*
 * Send passes the trimmed code to the host and then calls dismiss, so the host sees sendQrCode
 * followed by onCloseQrDialog from onDismiss. Close, and any other dismissal, produce only
 * onCloseQrDialog. The typed text is kept nowhere but the input view.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.qr_input

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import io.dalnorio.rightcar.databinding.BottomSheetFragmentQrInputBinding
import io.dalnorio.rightcar.presentation.base.BaseBottomSheetDialogFragment

/**
 * Typed input of an object's QR code, prefilled with qrValue. The send action hands a non-blank
 * code to the host; every close tells the host through onCloseQrDialog. The host must implement
 * OnFragmentInteractionListener.
 */
class QrCodeInputBottomFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetFragmentQrInputBinding

    var listener: OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetFragmentQrInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitExpandedState(binding.root, true)

        // The prefill happens only on first creation, so a restored sheet keeps what the user
        // typed instead of the passed value.
        if (savedInstanceState == null) {
            binding.codeInput.setText(arguments?.getString(EXTRA_QR_VALUE).orEmpty())
        }
        binding.bottomDialogAction.setOnClickListener {
            // Surrounding spaces are trimmed, so " AB12 " is sent as "AB12". A blank entry keeps
            // the sheet open and sends nothing.
            val value = binding.codeInput.text?.toString()?.trim().orEmpty()
            if (value.isNotBlank()) {
                listener?.sendQrCode(value)
                dismiss()
            }
        }
        binding.bottomDialogClose.setOnClickListener { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The host is told before super.onDismiss. Once detached, listener is null, so a close
        // after detaching reports nothing.
        listener?.onCloseQrDialog()
        super.onDismiss(dialog)
    }

    interface OnFragmentInteractionListener {
        fun sendQrCode(value: String)
        fun onCloseQrDialog()
    }

    companion object {
        private const val EXTRA_QR_VALUE = "qr_value"

        /**
         * A null qrValue is stored as null, and onViewCreated reads it back as an empty prefill.
         */
        fun newInstance(qrValue: String?) = QrCodeInputBottomFragment().apply {
            arguments = bundleOf(EXTRA_QR_VALUE to qrValue)
        }
    }
}
