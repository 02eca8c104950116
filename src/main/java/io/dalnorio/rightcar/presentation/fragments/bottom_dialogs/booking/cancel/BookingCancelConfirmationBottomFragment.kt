/*
 * Shows a bottom sheet that confirms a booking cancel. The confirm button calls
 * onCancelBookingApproved on the host and then dismisses the sheet. The close button only
 * dismisses it, so the host hears nothing. The sheet carries no booking data: the host must
 * already know which booking is meant.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.booking.cancel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.dalnorio.rightcar.databinding.BottomSheetFragmentBookingCancelConfirmBinding
import io.dalnorio.rightcar.presentation.base.BaseBottomSheetDialogFragment

/**
 * Asks to confirm the cancel of a booking; the confirm action tells the host. The host must implement OnFragmentInteractionListener.
 */
class BookingCancelConfirmationBottomFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetFragmentBookingCancelConfirmBinding

    var listener: OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without the interface fails at attach time with a RuntimeException, not later on
        // a tap.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Releasing the host on detach means a click handled after detach reaches nobody.
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetFragmentBookingCancelConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitExpandedState(binding.root, true)

        binding.bottomDialogAction.setOnClickListener {
            // The host is told before the sheet dismisses itself.
            listener?.onCancelBookingApproved()
            dismiss()
        }
        // Closing this way is not reported, so the host treats it as no decision.
        binding.bottomDialogActionClose.setOnClickListener { dismiss() }
    }

    interface OnFragmentInteractionListener {
        fun onCancelBookingApproved()
    }

    companion object {
        fun newInstance() = BookingCancelConfirmationBottomFragment()
    }
}
