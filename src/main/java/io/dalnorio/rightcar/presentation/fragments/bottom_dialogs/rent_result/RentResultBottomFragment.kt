/*
 * Reads a RentSummaryView and the analytics data from the arguments, then fills each row through
 * showRow. Before that, nonZero reduces every payment amount to its formatted text, or to null
 * when the amount is zero or missing. A row whose value is null or blank is passed null instead of
 * pattern text. The single action only closes the sheet, and nothing is sent back to the host.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.rent_result

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.inner.amount.AmountCurrencyData
import io.dalnorio.rightcar.databinding.BottomSheetFragmentRentResultBinding
import io.dalnorio.rightcar.domain.models.rentSummary.RentSummaryView
import io.dalnorio.rightcar.extensions.showTextOrGoneView
import io.dalnorio.rightcar.presentation.base.BaseBottomSheetDialogFragment
import io.dalnorio.rightcar.utils.BuildConfigUtils
import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticsBundleData
import io.dalnorio.rightcar.utils.analytics.events.base.EventFactory

/**
 * Summary of a finished rent: total amount, duration, paid and debt, and how it was paid; each
 * row shows only when it has a value. The open event goes to the analytics chapter passed in.
 */
class RentResultBottomFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetFragmentRentResultBinding

    var listener: OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the interface even though it declares nothing to call.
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
        binding = BottomSheetFragmentRentResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitExpandedState(binding.root, true)

        val args = requireArguments()
        // The typed read is used when isAtLeastT33 holds, otherwise the untyped read with a safe
        // cast; a value of another type gives null.
        val rentSummary =
            if (BuildConfigUtils.isAtLeastT33()) args.getParcelable(EXTRA_RENT_SUMMARY, RentSummaryView::class.java)
            else args.getParcelable<Parcelable>(EXTRA_RENT_SUMMARY) as? RentSummaryView
        val analyticsBundleData =
            if (BuildConfigUtils.isAtLeastT33()) args.getParcelable(EXTRA_ANALYTICS, AnalyticsBundleData::class.java)
            else args.getParcelable<Parcelable>(EXTRA_ANALYTICS) as? AnalyticsBundleData
        // Analytics data is optional; only the summary is required.
        if (rentSummary == null) {
            dismiss()
            return
        }
        // The event is logged on first creation only, so a rotation doesn't log a second open of
        // rent_result_screen.
        if (savedInstanceState == null && analyticsBundleData != null) {
            sendFragmentAnalyticEvent(
                EventFactory.createOpenScreenEvent(
                    analyticsBundleData.chapter, "rent_result_screen", analyticsBundleData.sourceEvent
                )
            )
        }

        // Total and duration are shown as given, with no zero check, only the blank check in
        // showRow.
        showRow(binding.totalAmountValue, R.string.rent_result_dialog_total_pattern, rentSummary.totalAmountWithCurrency)
        showRow(binding.rentalTotalDurationValue, R.string.rent_result_dialog_duration_pattern, rentSummary.duration)
        // Paid, debt and the three payment sources pass through nonZero, so a zero amount hides
        // its row the same way a missing one does.
        showRow(binding.paidAmountValue, R.string.rent_result_dialog_paid_pattern, rentSummary.paidCommonInfo.paid.nonZero())
        showRow(binding.debtorValue, R.string.rent_result_dialog_debtor_pattern, rentSummary.paidCommonInfo.debtor.nonZero())
        showRow(binding.paidByCardValue, R.string.rent_result_dialog_by_card_pattern, rentSummary.paidByInfo.card.nonZero())
        showRow(binding.paidByBonusesValue, R.string.rent_result_dialog_by_bonuses_pattern, rentSummary.paidByInfo.bonuses.nonZero())
        showRow(binding.paidByAccountValue, R.string.rent_result_dialog_by_account_pattern, rentSummary.paidByInfo.account.nonZero())

        binding.bottomDialogAction.setOnClickListener { dismiss() }
    }

    /**
     * A null receiver makes the safe call yield null, which isn't true, so the result is null. For
     * example, a card amount of zero also returns null and hides the by-card row, while a non-zero
     * amount returns getAmountWithCurrency's text.
     */
    private fun AmountCurrencyData?.nonZero(): String? =
        if (this?.isNotAmountZeroOrNull() == true) getAmountWithCurrency() else null

    private fun showRow(textView: TextView, @StringRes patternRes: Int, value: String?) {
        // The value goes into the row's pattern only when present; a null or blank value passes
        // null, so no pattern text appears around an empty value.
        textView.showTextOrGoneView(if (value.isNullOrBlank()) null else getString(patternRes, value))
    }

    interface OnFragmentInteractionListener

    companion object {
        private const val EXTRA_RENT_SUMMARY = "rent_summary"
        private const val EXTRA_ANALYTICS = "analytics_bundle_data"

        /**
         * Both values travel in the arguments, so a recreated sheet rebuilds the same summary.
         */
        fun newInstance(data: RentSummaryView, analyticsBundleData: AnalyticsBundleData) =
            RentResultBottomFragment().apply {
                arguments = bundleOf(EXTRA_RENT_SUMMARY to data, EXTRA_ANALYTICS to analyticsBundleData)
            }
    }
}
