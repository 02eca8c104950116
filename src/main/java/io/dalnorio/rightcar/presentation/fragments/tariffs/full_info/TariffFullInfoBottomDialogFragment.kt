/*
 * Shows a tariff's full info in a bottom sheet built from the two arguments that newInstance
 * stores. onCreateView inflates the binding. onViewCreated then reads the arguments, reports the
 * opening once and fills the title, the detail rows and the benefits. Without tariff info the
 * sheet dismisses itself before binding anything.
 */
package io.dalnorio.rightcar.presentation.fragments.tariffs.full_info

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import io.dalnorio.rightcar.databinding.BottomSheetFragmentTariffFullInfoBinding
import io.dalnorio.rightcar.extensions.showTextOrGoneView
import io.dalnorio.rightcar.presentation.base.BaseBottomSheetDialogFragment
import io.dalnorio.rightcar.utils.BuildConfigUtils
import io.dalnorio.rightcar.utils.adapters.tariffs.full_info.TariffDetailsAdapterForCard
import io.dalnorio.rightcar.utils.adapters.tariffs.full_info.TariffFullInfo
import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticsBundleData
import io.dalnorio.rightcar.utils.analytics.events.rental.FlowSharingRentalAnalyticsEvent

/**
 * The full info of a tariff: its name, price rows and benefits. The open event goes to the
 * analytics chapter passed in.
 */
class TariffFullInfoBottomDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws, as with any lateinit property.
     */
    private lateinit var binding: BottomSheetFragmentTariffFullInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetFragmentTariffFullInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitExpandedState(binding.root, true)

        val args = requireArguments()
        // The typed getParcelable overload exists only from API 33. Older versions use the untyped
        // call with a safe cast, so a value of the wrong type also yields null.
        val tariffFullInfo =
            if (BuildConfigUtils.isAtLeastT33()) args.getParcelable(EXTRA_TARIFF_INFO, TariffFullInfo::class.java)
            else args.getParcelable<Parcelable>(EXTRA_TARIFF_INFO) as? TariffFullInfo
        val analyticsBundleData =
            if (BuildConfigUtils.isAtLeastT33()) args.getParcelable(EXTRA_ANALYTICS, AnalyticsBundleData::class.java)
            else args.getParcelable<Parcelable>(EXTRA_ANALYTICS) as? AnalyticsBundleData
        // Checked after both reads. A missing tariff closes the sheet before anything is bound or
        // reported, while missing analytics data only skips the event.
        if (tariffFullInfo == null) {
            dismiss()
            return
        }
        // Sent only on the first creation, so a recreation with saved state does not report the
        // opening again.
        if (savedInstanceState == null && analyticsBundleData != null) {
            sendFragmentAnalyticEvent(
                FlowSharingRentalAnalyticsEvent.generateOpenTariffFullInfoScreenEvent(
                    analyticsBundleData.chapter, analyticsBundleData.sourceEventNotNull
                )
            )
        }

        binding.tariffTitle.text = tariffFullInfo.getTariffNameWithPattern(binding.root.context)
        binding.tariffDetailsRV.adapter = TariffDetailsAdapterForCard().apply {
            updateData(tariffFullInfo.tariffDetails)
        }
        // Benefits are joined one per line into a single text.
        binding.tariffBenefitsText.showTextOrGoneView(tariffFullInfo.tariffBenefits.joinToString("\n"))
    }

    companion object {
        /**
         * These keys are written in newInstance and read back in onViewCreated.
         */
        private const val EXTRA_TARIFF_INFO = "tariff_full_info"
        private const val EXTRA_ANALYTICS = "analytics_bundle_data"

        /**
         * Both values go into the fragment's arguments, and onViewCreated reads them from there.
         */
        fun newInstance(tariffFullInfo: TariffFullInfo, analyticsBundleData: AnalyticsBundleData) =
            TariffFullInfoBottomDialogFragment().apply {
                arguments = bundleOf(EXTRA_TARIFF_INFO to tariffFullInfo, EXTRA_ANALYTICS to analyticsBundleData)
            }
    }
}
