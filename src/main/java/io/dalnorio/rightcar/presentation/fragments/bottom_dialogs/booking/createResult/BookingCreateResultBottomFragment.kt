/*
 * Shows the result of a created booking. newInstance stores a BookingCreateBookingData in the
 * arguments, and onViewCreated reads it back and passes it to initViews. initViews fills the
 * object card, number, start, end and amount, and wires three actions to the host: support, my
 * bookings and the main screen. Missing data closes the sheet before any view is filled.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.booking.createResult

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.BottomSheetFragmentBookingCreateResultBinding
import io.dalnorio.rightcar.domain.models.booking.responses.BookingCreateBookingData
import io.dalnorio.rightcar.domain.models.inner.ObjectCardViewData.Companion.getObjectCardViewData
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.showTextOrGoneView
import io.dalnorio.rightcar.presentation.base.BaseBottomSheetDialogFragment
import io.dalnorio.rightcar.utils.BuildConfigUtils

/**
 * Result of a created booking: the object, number, start, end and amount; then my bookings,
 * support for the object or the main screen. The host must implement OnFragmentInteractionListener.
 */
class BookingCreateResultBottomFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetFragmentBookingCreateResultBinding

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
        binding = BottomSheetFragmentBookingCreateResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitExpandedState(binding.root, true)

        val data = arguments?.let {
            // When isAtLeastT33 is true, the class-typed getParcelable is used. Otherwise the
            // plain Parcelable is cast with as?, so a value of another type becomes null.
            if (BuildConfigUtils.isAtLeastT33()) it.getParcelable(EXTRA_DATA, BookingCreateBookingData::class.java)
            else it.getParcelable<Parcelable>(EXTRA_DATA) as? BookingCreateBookingData
        }
        if (data == null) {
            // The return keeps initViews from running without data.
            dismiss()
            return
        }
        initViews(data)
    }

    private fun initViews(data: BookingCreateBookingData) {
        val objectInfo = data.getObjectInfo()
        // The card is filled only when object info exists. The visibility line below hides the
        // card otherwise, so no stale card is shown.
        if (objectInfo != null) {
            binding.objectInfoSharingView.setObjectInfo(objectInfo.getObjectCardViewData())
        }
        binding.objectInfoSharingView.changeVisibility(objectInfo != null)
        // A null number becomes an empty string, so the pattern is still formatted with an empty
        // value instead of the text "null".
        binding.numberValue.changeText(getString(R.string.booking_result_dialog_number_pattern, data.getNumber().orEmpty()))
        binding.timeDateStartValue.changeText(getString(R.string.booking_result_dialog_start_pattern, data.getTimeDateStart()))
        binding.timeDateEndValue.changeText(getString(R.string.booking_result_dialog_end_pattern, data.getTimeDateEnd()))
        // The amount view is filled through showTextOrGoneView, unlike the other rows, which use
        // changeText.
        binding.amountValue.showTextOrGoneView(data.getAmountValueWithCurrency())

        // The id is parsed to a Long. For example, "42" gives 42, while null or "abc" gives null,
        // which hides the support entry.
        val objectId = data.getObjectId()?.toLongOrNull()
        binding.helperSupport.changeVisibility(objectId != null)
        // The click checks objectId again and does not dismiss, so the result sheet stays open
        // under support.
        binding.helperSupport.setOnClickListener {
            objectId?.let { listener?.openSupportBottomFragment(it) }
        }
        binding.helperMyBookings.setOnClickListener {
            // SOURCE_EVENT tells the host that the my-bookings screen was opened from this sheet.
            listener?.openMyBookingsScreen(SOURCE_EVENT)
            dismiss()
        }
        // This action and my bookings both notify the host before dismissing; the support action
        // only notifies.
        binding.bottomDialogBtnMain.setOnClickListener {
            listener?.goToMainScreen()
            dismiss()
        }
    }

    interface OnFragmentInteractionListener {
        fun goToMainScreen()
        fun openMyBookingsScreen(sourceEvent: String)
        fun openSupportBottomFragment(objectId: Long)
    }

    companion object {
        /**
         * The same key is used to write in newInstance and to read in onViewCreated.
         */
        private const val EXTRA_DATA = "booking_create_data"
        private const val SOURCE_EVENT = "booking_create_result_bottom_dialog"

        fun newInstance(data: BookingCreateBookingData) = BookingCreateResultBottomFragment().apply {
            arguments = bundleOf(EXTRA_DATA to data)
        }
    }
}
