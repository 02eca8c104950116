/*
 * Reads a ModelShowedInfo and the analytics data from the arguments that newInstance sets. It
 * fills the sheet from the info once: the image, the name, an optional description and a
 * ModelParametersAdapter list of the parameters. Nothing is loaded or changed afterwards, and the
 * only action closes the sheet. Without the info the sheet closes at once.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.modelInfo

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.BottomSheetFragmentModelInfoBinding
import io.dalnorio.rightcar.domain.models.inner.modelInfo.ModelShowedInfo
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.showTextOrGoneView
import io.dalnorio.rightcar.presentation.base.BaseBottomSheetDialogFragment
import io.dalnorio.rightcar.utils.BuildConfigUtils
import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticsBundleData
import io.dalnorio.rightcar.utils.analytics.events.rental.FlowSharingRentalAnalyticsEvent
import io.dalnorio.rightcar.utils.glide.GlideUtils

/**
 * A vehicle model's image, name, description and parameters. The open event goes to the
 * analytics chapter passed in.
 */
class ModelInfoBottomFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetFragmentModelInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetFragmentModelInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitExpandedState(binding.root, true)

        val args = requireArguments()
        // When isAtLeastT33 holds, the class-checked overload is used; otherwise the untyped read
        // is used, and its safe cast yields null for a value of another type.
        val modelShowedInfo =
            if (BuildConfigUtils.isAtLeastT33()) args.getParcelable(EXTRA_MODEL_INFO, ModelShowedInfo::class.java)
            else args.getParcelable<Parcelable>(EXTRA_MODEL_INFO) as? ModelShowedInfo
        val analyticsBundleData =
            if (BuildConfigUtils.isAtLeastT33()) args.getParcelable(EXTRA_ANALYTICS, AnalyticsBundleData::class.java)
            else args.getParcelable<Parcelable>(EXTRA_ANALYTICS) as? AnalyticsBundleData
        // Missing analytics data only skips the event, but without the info there is nothing to
        // show.
        if (modelShowedInfo == null) {
            dismiss()
            return
        }
        // The event is logged on first creation only; a restored sheet has a savedInstanceState
        // and stays silent.
        if (savedInstanceState == null && analyticsBundleData != null) {
            sendFragmentAnalyticEvent(
                FlowSharingRentalAnalyticsEvent.generateOpenModelInfoScreenEvent(
                    analyticsBundleData.chapter, analyticsBundleData.sourceEventNotNull
                )
            )
        }

        val imageLink = modelShowedInfo.modelImageLink
        // The loader is started only for a non-blank link; a missing link hides the image view
        // instead of reaching the loader.
        if (!imageLink.isNullOrBlank()) {
            GlideUtils.loadInnerServerImageWithDefaultDrawable(binding.modelImage, imageLink, R.drawable.ic_img_broken)
        }
        binding.modelImage.changeVisibility(!imageLink.isNullOrBlank())
        binding.modelName.changeText(modelShowedInfo.modelName)
        binding.modelHelperText.showTextOrGoneView(modelShowedInfo.modelDescription)
        // Parameters are shown in the order of modelParameters, and an empty list leaves the list
        // view empty.
        binding.parametersRV.adapter = ModelParametersAdapter(modelShowedInfo.modelParameters)
        binding.dialogClose.setOnClickListener { dismiss() }
    }

    companion object {
        private const val EXTRA_MODEL_INFO = "model_showed_info"
        private const val EXTRA_ANALYTICS = "analytics_bundle_data"

        /**
         * Both values travel in the arguments, so a recreated sheet rebuilds itself from the same
         * data.
         */
        fun newInstance(modelShowedInfo: ModelShowedInfo, analyticsBundleData: AnalyticsBundleData) =
            ModelInfoBottomFragment().apply {
                arguments = bundleOf(EXTRA_MODEL_INFO to modelShowedInfo, EXTRA_ANALYTICS to analyticsBundleData)
            }
    }
}
