/*
 * Reads a booking result back from the arguments bundle, where newInstance put it, and shows it in
 * a bottom sheet that opens expanded. onViewCreated reads the result and hands it to initViews,
 * which fills the title, number, start and end dates and invoice card, then wires the two buttons.
 * The host activity is kept as listener from onAttach to onDetach, so the button handlers reach it
 * only while the sheet is attached.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.booking.finish

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.BottomSheetFragmentBookingFinishResultBinding
import io.dalnorio.rightcar.domain.models.inner.navigation.BookingFinishResultSealed
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.presentation.base.BaseBottomSheetDialogFragment
import io.dalnorio.rightcar.utils.BuildConfigUtils

/**
 * Result of a cancelled or finished booking: its title, number, start and end and the invoice;
 * then my bookings or the main screen. The host must implement OnFragmentInteractionListener.
 */
class BookingFinishResultBottomFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetFragmentBookingFinishResultBinding

    var listener: OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without the interface makes attach throw, so a wrong host fails as soon as the
        // sheet is added rather than on a later tap.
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
        binding = BottomSheetFragmentBookingFinishResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitExpandedState(binding.root, true)

        // The typed getParcelable overload exists from API 33. On older builds the untyped call
        // plus a safe cast gives null for a missing or wrongly typed value.
        val result = arguments?.let {
            if (BuildConfigUtils.isAtLeastT33()) it.getParcelable(EXTRA_RESULT, BookingFinishResultSealed::class.java)
            else it.getParcelable<Parcelable>(EXTRA_RESULT) as? BookingFinishResultSealed
        }
        // Without a result there is nothing to show, so the sheet closes and returns here, and
        // initViews never runs with no data.
        if (result == null) {
            dismiss()
            return
        }
        initViews(result)
    }

    private fun initViews(result: BookingFinishResultSealed) {
        binding.dialogTitle.changeText(result.getTitle(requireContext()))
        // Both subtypes carry the same three values, so the when copies them into one Triple. It
        // has no else branch, so any further subtype needs its own branch here.
        val (number, start, end) = when (result) {
            is BookingFinishResultSealed.BookingCancelResult -> Triple(result.number, result.timeDateStart, result.timeDateEnd)
            is BookingFinishResultSealed.BookingFinishResult -> Triple(result.number, result.timeDateStart, result.timeDateEnd)
        }
        binding.numberValue.changeText(getString(R.string.booking_result_dialog_number_pattern, number))
        binding.timeDateStartValue.changeText(getString(R.string.booking_result_dialog_start_pattern, start))
        binding.timeDateEndValue.changeText(getString(R.string.booking_result_dialog_end_pattern, end))
        binding.viewBookingInvoiceCard.setBookingInfo(result.invoiceData)

        // Each button calls the host first and then closes the sheet. If listener is already null,
        // the tap only closes the sheet.
        binding.helperMyBookings.setOnClickListener {
            listener?.openMyBookingsScreen(SOURCE_EVENT)
            dismiss()
        }
        binding.bottomDialogBtnMain.setOnClickListener {
            listener?.goToMainScreen()
            dismiss()
        }
    }

    interface OnFragmentInteractionListener {
        fun openMyBookingsScreen(sourceEvent: String)
        fun goToMainScreen()
    }

    companion object {
        private const val EXTRA_RESULT = "booking_finish_result"
        private const val SOURCE_EVENT = "booking_finish_result_bottom_dialog"

        fun newInstance(bookingFinishResultSealed: BookingFinishResultSealed) =
            BookingFinishResultBottomFragment().apply {
                arguments = bundleOf(EXTRA_RESULT to bookingFinishResultSealed)
            }
    }
}
