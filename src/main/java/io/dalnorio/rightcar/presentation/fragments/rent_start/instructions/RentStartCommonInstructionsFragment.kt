/*
 * Shows a swipeable two-page instruction pager before a rent starts, built from an ObjectInfo
 * stored in the fragment arguments by newInstance. onViewCreated reads that object and then sets
 * up the views, the view model, the page list and the pager, in that order. Button clicks and the
 * host's calls are handed to the view model. The view model's LiveData streams drive the progress
 * dialog, analytics, error snackbars and the return to the map through the host's
 * OnFragmentInteractionListener.
 */
package io.dalnorio.rightcar.presentation.fragments.rent_start.instructions

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.FragmentCommonInstructionsRentStartBinding
import io.dalnorio.rightcar.domain.models.inner.instructions.ObjectInstructionsData
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.presentation.base.BaseFragment
import io.dalnorio.rightcar.presentation.fragments.instructions.adapter.InstructionFragmentAdapter
import io.dalnorio.rightcar.utils.BuildConfigUtils
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import javax.inject.Inject

class RentStartCommonInstructionsFragment : BaseFragment() {

    /**
     * The host activity must implement this contract, or onAttach throws.
     */
    interface OnFragmentInteractionListener {
        fun showProgressDialog(message: String?)
        fun hideProgressDialog()
        fun openInstructionsHideBottomDialog()
        fun updateObjectsAfterCloseThisActivity()
    }

    /**
     * This is null after onDetach, so every call goes through ?. and does nothing once the
     * fragment is detached.
     */
    private var listener: OnFragmentInteractionListener? = null

    private lateinit var binding: FragmentCommonInstructionsRentStartBinding

    private lateinit var viewModel: RentStartInstructionsViewModel

    @Inject
    lateinit var viewModelInnerFactory: RentStartInstructionsViewModelFactory.Factory

    private lateinit var instructionFragmentAdapter: InstructionFragmentAdapter
    /**
     * Holds the page data given to the pager. initInstructionsList clears it before refilling, so
     * recreating the view does not duplicate pages.
     */
    private var instructionScreensList: ArrayList<ObjectInstructionsData> = arrayListOf()

    /**
     * Runs for every page as it scrolls and resets rotation, translation and scale to their
     * neutral values, so pages move with no extra transform effect.
     */
    private val mAnimator =
        ViewPager2.PageTransformer { page, position ->
            page.rotation = 0f
            page.translationY = 0f
            page.translationX = 0f
            page.scaleX = 1f
            page.scaleY = 1f
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        listener = when (context) {
            is OnFragmentInteractionListener -> context
            else -> {
                throw RuntimeException("$context must implement OnFragmentInteractionListener")
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCommonInstructionsRentStartBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments != null) {
            // On API 33 and later the typed getParcelable is used. Older versions use the untyped
            // call with a safe cast, which yields null for a missing value or a value of another
            // type.
            val objectInfo =
                if (BuildConfigUtils.isAtLeastT33()) arguments?.getParcelable(
                    EXTRA_OBJECT_INFO,
                    ObjectInfo::class.java
                )
                else arguments?.getParcelable<Parcelable>(EXTRA_OBJECT_INFO) as? ObjectInfo

            // With no arguments or no ObjectInfo, nothing is set up. viewModel then stays
            // uninitialized, so the two public methods below must not be called in that case.
            if (objectInfo != null) {

                // initViews can run before initViewModel because its click lambdas read viewModel
                // only when a click happens.
                initViews()

                initViewModel(objectInfo)

                initInstructionsList(objectInfo)

                showViewPagerWithFragments(objectInstructionsDataList = instructionScreensList)

            }
        }

    }

    fun updateInstructionHideSettings(isHideInstructions: Boolean) =
        viewModel.updateInstructionHideSettings(isHideInstructions)

    fun startRequestForNextRentState() = viewModel.startRent()

    private fun initViews() {

        binding.viewPager.setPageTransformer(mAnimator)
        // The pager's first child is its internal RecyclerView; this disables its overscroll
        // effect.
        binding.viewPager.getChildAt(0).overScrollMode =
            View.OVER_SCROLL_NEVER

        with(binding) {

            nextStepButton.setOnClickListener { viewModel.startRent() }

            doNotShowAnyMoreAction.setOnClickListener {
                listener?.openInstructionsHideBottomDialog()
            }

        }

    }

    private fun initViewModel(objectInfo: ObjectInfo) {

        // A resource flag is passed to the factory together with the object.
        val isCrutchEnabled = requireContext().resources.getBoolean(
            R.bool.turn_on_the_crutch_of_the_acceptance_act_in_kicksharing
        )

        val modelFactory = viewModelInnerFactory.create(objectInfo, isCrutchEnabled)

        viewModel = ViewModelProvider(this, modelFactory)
            .get(RentStartInstructionsViewModel::class.java)

        // A null or blank text hides the progress dialog; any other text shows it.
        viewModel.progressDialogText.observe(viewLifecycleOwner) {
            val text = it?.getText(binding.root.context)
            if (!text.isNullOrBlank()) listener?.showProgressDialog(text)
            else listener?.hideProgressDialog()
        }

        viewModel.sendAnalyticsCustomEvent.observe(viewLifecycleOwner) { event ->
            event?.let {
                // The event is cleared before it is sent. Otherwise LiveData would replay the same
                // event to a new observer, for example after the view is recreated.
                viewModel.clearSendAnalyticsCustomEvent()

                sendFragmentAnalyticEvent(event)
            }
        }

        // Shows the failure in a snackbar whose action calls applyRequestErrorCallback with the
        // failed request's tag. The error is then cleared so it is not shown again on
        // re-observation.
        viewModel.currentRequestError.observe(viewLifecycleOwner) {
            it?.let { data ->
                BottomDialogsHelper.showErrorCauseDialogSnackBar(
                    data.failureAsNetworkResult,
                    binding.root,
                    (requireActivity()),
                    null,
                    { viewModel.applyRequestErrorCallback(data.requestTag) }
                )

                viewModel.clearCurrentError(data.requestTag)
            }
        }

        // When the flag is true, it is cleared first, then the host refreshes its objects and the
        // activity goes back.
        viewModel.onMapReturnIntent.observe(viewLifecycleOwner) {
            if (it == true) {

                viewModel.clearOnMapReturnIntent()

                listener?.updateObjectsAfterCloseThisActivity()

                activity?.onBackPressed()
            }
        }

    }

    private fun initInstructionsList(objectInfo: ObjectInfo) {

        // Builds exactly two pages, one for the "reserved" state and one for the "taken" state. A
        // null object type is passed as an empty string.
        listOf(
            ObjectInstructionsData.getInstanceForSharing(
                objectType = objectInfo.type ?: "",
                objectLockType = objectInfo.lockType,
                rentalState = "reserved",
                lockCode = objectInfo.lockCode
            ),
            ObjectInstructionsData.getInstanceForSharing(
                objectType = objectInfo.type ?: "",
                objectLockType = objectInfo.lockType,
                rentalState = "taken",
                lockCode = objectInfo.lockCode
            )
        ).let { instructionScreensList.clear(); instructionScreensList.addAll(it) }

    }

    private fun showViewPagerWithFragments(
        objectInstructionsDataList:
        ArrayList<ObjectInstructionsData>,
    ) {

        // A new adapter bound to the host activity is created on each call.
        instructionFragmentAdapter = InstructionFragmentAdapter(requireActivity())

        instructionFragmentAdapter.setItems(dataList = objectInstructionsDataList)

        binding.wormDotsIndicator.changeVisibility(true)

        binding.viewPager.apply {
            adapter = instructionFragmentAdapter
            isUserInputEnabled = true
            // The dots indicator is attached to this pager so it follows page changes.
            binding.wormDotsIndicator.setViewPager2(this)
        }

    }

    companion object {

        /**
         * The same key is written by newInstance and read back in onViewCreated.
         */
        private const val EXTRA_OBJECT_INFO = "object_info"

        fun newInstance(objectInfo: ObjectInfo) =

            RentStartCommonInstructionsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_OBJECT_INFO, objectInfo)
                }
            }
    }

}
