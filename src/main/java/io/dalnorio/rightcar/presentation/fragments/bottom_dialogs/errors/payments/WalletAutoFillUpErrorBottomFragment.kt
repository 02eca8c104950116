/*
 * Shows an expanded sheet about a failed wallet auto fill-up. Its main button passes SOURCE_EVENT
 * to the host's openPaymentsMainScreen and then dismisses. The close button dismisses without any
 * call. The host reference is set in onAttach and cleared in onDetach.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.errors.payments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.dalnorio.rightcar.databinding.BottomSheetFragmentErrorWalletAutoFillUpBinding
import io.dalnorio.rightcar.presentation.base.BaseBottomSheetDialogFragment

/**
 * Sheet telling that the wallet auto fill-up failed; its action opens the payments screen. The host must implement OnFragmentInteractionListener.
 */
class WalletAutoFillUpErrorBottomFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetFragmentErrorWalletAutoFillUpBinding

    var listener: OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host activity without the interface makes attach throw, so a wrong host fails when the
        // sheet is added.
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
        binding = BottomSheetFragmentErrorWalletAutoFillUpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitExpandedState(binding.root, true)

        binding.bottomDialogAction.setOnClickListener {
            // The host is called before dismiss. If listener is null, only the dismiss happens.
            listener?.openPaymentsMainScreen(SOURCE_EVENT)
            dismiss()
        }
        binding.bottomDialogActionClose.setOnClickListener { dismiss() }
    }

    /**
     * The method matches the one in WalletAccountErrorBottomFragment's interface, so a host
     * implementing both can serve them with one override. Only the sourceEvent argument differs.
     */
    interface OnFragmentInteractionListener {
        fun openPaymentsMainScreen(sourceEvent: String)
    }

    companion object {
        private const val SOURCE_EVENT = "wallet_auto_fill_up_error_bottom_dialog"

        fun newInstance() = WalletAutoFillUpErrorBottomFragment()
    }
}
