/*
 * Reads the model rows, the rent flow type and the analytics data from the arguments that
 * getInstance sets. It hands the rows and flow type to FilterModelsViewModel and gives the list
 * adapter the view model's isModelChecked and changeModelChecked, so every check goes straight
 * into the view model's set. Apply has the view model write the checked models to preferences,
 * then calls updateFilters on the host and closes. Close dismisses without saving, so the checks
 * go away with the fragment's view model. Missing rows or a missing flow type close the sheet at
 * once.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.filters.models

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.AndroidSupportInjection
import io.dalnorio.rightcar.databinding.BottomSheetFragmentFilterModelsBinding
import io.dalnorio.rightcar.domain.models.filters.CompaniesResponse
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType
import io.dalnorio.rightcar.presentation.base.BaseBottomSheetDialogFragment
import io.dalnorio.rightcar.utils.BuildConfigUtils
import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticsBundleData
import io.dalnorio.rightcar.utils.analytics.events.rental.FlowSharingRentalAnalyticsEvent
import io.dalnorio.rightcar.utils.filters.FilterUtils
import javax.inject.Inject

/**
 * Filter of the map by vehicle model: the models of the companies passed in, checked as saved for
 * the rent flow. Apply saves the checked models and tells the host to refresh. The host must
 * implement OnFragmentInteractionListener.
 */
class FilterModelsBottomDialogFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: FilterModelsViewModelFactory

    private lateinit var viewModel: FilterModelsViewModel

    private lateinit var binding: BottomSheetFragmentFilterModelsBinding

    var listener: OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, the order dagger-android asks for, so
        // viewModelFactory is set by the time onViewCreated uses it.
        AndroidSupportInjection.inject(this)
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
        binding = BottomSheetFragmentFilterModelsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitExpandedState(binding.root)

        val args = requireArguments()
        // When isAtLeastT33 holds, the class-checked overloads are used; otherwise the untyped
        // reads are used, and their safe casts turn a value of another type into null.
        val items = if (BuildConfigUtils.isAtLeastT33()) args.getParcelableArrayList(EXTRA_MODELS, FilterModelItem::class.java)
        else args.getParcelableArrayList<FilterModelItem>(EXTRA_MODELS)
        val rentFlowType = if (BuildConfigUtils.isAtLeastT33()) args.getParcelable(EXTRA_RENT_FLOW_TYPE, ObjectRentFlowType::class.java)
        else args.getParcelable<Parcelable>(EXTRA_RENT_FLOW_TYPE) as? ObjectRentFlowType
        val analyticsBundleData = if (BuildConfigUtils.isAtLeastT33()) args.getParcelable(EXTRA_ANALYTICS, AnalyticsBundleData::class.java)
        else args.getParcelable<Parcelable>(EXTRA_ANALYTICS) as? AnalyticsBundleData
        // Without rows or a flow type there is nothing to show or save, so the sheet closes before
        // the view model is made.
        if (items == null || rentFlowType == null) {
            dismiss()
            return
        }
        // A null savedInstanceState marks the first creation, so a sheet recreated after rotation
        // doesn't log the open event a second time.
        if (savedInstanceState == null && analyticsBundleData != null) {
            sendFragmentAnalyticEvent(
                FlowSharingRentalAnalyticsEvent.generateOpenFilterModelsScreenEvent(
                    analyticsBundleData.chapter, analyticsBundleData.sourceEventNotNull
                )
            )
        }

        viewModel = ViewModelProvider(this, viewModelFactory)[FilterModelsViewModel::class.java]
        // ViewModelProvider returns the same instance for this fragment after recreation, and
        // initData ignores every call after the first, so the user's checks outlive a rotation.
        viewModel.initData(items, rentFlowType)

        binding.filterModelsRV.adapter = FilterModelsAdapter(
            viewModel.modelsList, viewModel::isModelChecked, viewModel::changeModelChecked
        )
        binding.actionApply.setOnClickListener {
            // Saving comes before updateFilters, so the host reads the new filter from preferences
            // when it refreshes.
            viewModel.saveFilters()
            listener?.updateFilters()
            dismiss()
        }
        binding.dialogClose.setOnClickListener { dismiss() }
    }

    interface OnFragmentInteractionListener {
        fun updateFilters()
    }

    companion object {
        private const val EXTRA_MODELS = "filter_models"
        private const val EXTRA_RENT_FLOW_TYPE = "rent_flow_type"
        private const val EXTRA_ANALYTICS = "analytics_bundle_data"

        fun getInstance(
            companiesResponse: CompaniesResponse,
            objectRentFlowType: ObjectRentFlowType,
            analyticsBundleData: AnalyticsBundleData,
        ) = FilterModelsBottomDialogFragment().apply {
            // The rows are built from the companies here and copied into an ArrayList, the type
            // that getParcelableArrayList reads back.
            arguments = bundleOf(
                EXTRA_MODELS to ArrayList(FilterUtils.getModelsListWithIdsForAdapter(companiesResponse.companies)),
                EXTRA_RENT_FLOW_TYPE to objectRentFlowType,
                EXTRA_ANALYTICS to analyticsBundleData,
            )
        }
    }
}
