/*
 * Shows a bottom sheet that confirms finishing a booking rental. The confirm button calls
 * onFinishBookingApproved on the host and then dismisses the sheet. The close button only
 * dismisses it, so the host gets no call. The sheet holds no booking data, so the host must know
 * which rental to finish.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.booking.finish

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.dalnorio.rightcar.databinding.BottomSheetFragmentBookingFinishConfirmBinding
import io.dalnorio.rightcar.presentation.base.BaseBottomSheetDialogFragment

/**
 * Asks to confirm the finish of a booking rental; the confirm action tells the host. The host must implement OnFragmentInteractionListener.
 */
class BookingFinishConfirmationBottomFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetFragmentBookingFinishConfirmBinding

    var listener: OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the interface, or attach fails with a RuntimeException.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The host reference is released on detach, so a later click calls nothing.
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetFragmentBookingFinishConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitExpandedState(binding.root, true)

        binding.bottomDialogAction.setOnClickListener {
            // The host is notified first and the sheet is dismissed after, whatever the host does
            // with the request.
            listener?.onFinishBookingApproved()
            dismiss()
        }
        // Dismissing through close sends nothing to the host, so the rental goes on unchanged.
        binding.bottomDialogActionClose.setOnClickListener { dismiss() }
    }

    interface OnFragmentInteractionListener {
        fun onFinishBookingApproved()
    }

    companion object {
        fun newInstance() = BookingFinishConfirmationBottomFragment()
    }
}
