/*
 * Shows an expanded error sheet whose main button asks the host to open the payments history,
 * passing SOURCE_EVENT as the source, and then closes. The host is captured in onAttach and
 * dropped in onDetach. The close button only dismisses, with no call to the host.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.errors.invoices

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.dalnorio.rightcar.databinding.BottomSheetFragmentErrorInvoicesBinding
import io.dalnorio.rightcar.presentation.base.BaseBottomSheetDialogFragment

/**
 * Sheet telling that unpaid invoices block a new rent; its action opens the payments history. The host must implement OnFragmentInteractionListener.
 */
class InvoicesNotPaidErrorBottomFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetFragmentErrorInvoicesBinding

    var listener: OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host activity without the interface makes attach throw, so the error shows up when the
        // sheet is added, not when the button is tapped.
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
        binding = BottomSheetFragmentErrorInvoicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitExpandedState(binding.root, true)

        binding.bottomDialogAction.setOnClickListener {
            // If listener is null, the tap only closes the sheet.
            listener?.openPaymentsHistoryActivity(SOURCE_EVENT)
            dismiss()
        }
        binding.bottomDialogActionClose.setOnClickListener { dismiss() }
    }

    interface OnFragmentInteractionListener {
        fun openPaymentsHistoryActivity(sourceEvent: String)
    }

    companion object {
        /**
         * This value is sent with every payments history request from this sheet. The other error
         * sheets send their own distinct values.
         */
        private const val SOURCE_EVENT = "invoices_not_paid_error_bottom_dialog"

        fun newInstance() = InvoicesNotPaidErrorBottomFragment()
    }
}
