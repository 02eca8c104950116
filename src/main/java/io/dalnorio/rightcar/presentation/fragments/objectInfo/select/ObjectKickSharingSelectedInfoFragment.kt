/*
 * Shows one selected kick-sharing object in a panel: its card, tariff list, insurance option,
 * subscription state and a reserve or registration button. Three ViewModels scoped to the host
 * activity are fetched first, then the views are wired, and from then on LiveData and one Flow
 * from those ViewModels drive every view change and every call to the host through
 * OnFragmentInteractionListener. Clicks go to ObjectSelectedInfoViewModel, and its answers come
 * back as event fields that the fragment handles and then clears. The host activity must implement
 * the listener or onAttach throws, and updateData starts a new object by resetting the ViewModel
 * before initializing it.
 */
package io.dalnorio.rightcar.presentation.fragments.objectInfo.select

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.data.repositories.remote.rest.Failure
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.databinding.BottomSheetLayoutSelectKickBinding
import io.dalnorio.rightcar.domain.models.CarReserveContract
import io.dalnorio.rightcar.domain.models.google.GoogleDirectionsResponse
import io.dalnorio.rightcar.domain.models.inner.DialogSimpleModel
import io.dalnorio.rightcar.domain.models.inner.ObjectCardViewData
import io.dalnorio.rightcar.domain.models.inner.SelectedObject
import io.dalnorio.rightcar.domain.models.inner.modelInfo.ModelShowedInfo
import io.dalnorio.rightcar.domain.models.inner.profile.ProfileRegistrationInfo
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfoData
import io.dalnorio.rightcar.domain.models.tariffs.Tariffs
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.changeVisibilityInvisible
import io.dalnorio.rightcar.extensions.launchWhenAtLeastLifecycleStateResumed
import io.dalnorio.rightcar.extensions.toDp
import io.dalnorio.rightcar.presentation.activities.main_kick.MainRentViewModel
import io.dalnorio.rightcar.presentation.activities.main_kick.MainRentViewModelFactory
import io.dalnorio.rightcar.presentation.activities.registration.RegistrationActivity
import io.dalnorio.rightcar.presentation.base.BaseFragment
import io.dalnorio.rightcar.presentation.fragments.map.multi_rent_kick.MapSharedViewModel
import io.dalnorio.rightcar.presentation.fragments.map.multi_rent_kick.MapSharedViewModelFactory
import io.dalnorio.rightcar.utils.adapters.TariffMiniAdapterNew
import io.dalnorio.rightcar.utils.adapters.item_decoration.MySpaceItemDecoration
import io.dalnorio.rightcar.utils.adapters.tariffs.full_info.TariffFullInfo
import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticsBundleData
import io.dalnorio.rightcar.utils.analytics.events.rental.FlowSharingRentalAnalyticsEvent
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import io.dalnorio.rightcar.utils.request_contracts.InsurancePreReserveContract
import io.dalnorio.rightcar.utils.request_contracts.InsurancePreReserveInputSettings
import javax.inject.Inject

class ObjectKickSharingSelectedInfoFragment : BaseFragment() {
    /**
     * Set in onAttach and nulled in onDetach; every call uses ?. so events arriving while detached
     * reach no one.
     */
    private var listener: OnFragmentInteractionListener? = null
    /**
     * Built in initViews and handed both to the tariff adapter and to the RecyclerView, so both
     * work with the same instance.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Must be set before initViewModel runs, or reading this lateinit field throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ObjectSelectedInfoViewModelFactory

    @Inject
    lateinit var mapSharedViewModelFactory: MapSharedViewModelFactory

    @Inject
    lateinit var mainRentViewModelFactory: MainRentViewModelFactory

    //insurance
    private val insurancePreReserveLauncher = registerForActivityResult(InsurancePreReserveContract()) {
        // The launcher is registered as a field initializer, before the fragment is created.
        // Setting isChecked here also fires the OnCheckedChangeListener from initViews when the
        // state really changes, so handleInsuranceCheckedState may receive the same value twice.
        binding.insuranceSwitch.isChecked = it.isInsuranceActive
        viewModel.handleInsuranceCheckedState(it.isInsuranceActive)
    }


    private lateinit var tariffMiniAdapter: TariffMiniAdapterNew
    /**
     * Obtained from the activity's ViewModelProvider, so it outlives this fragment's view and is
     * the same instance any other fragment of that activity gets for this class.
     */
    lateinit var viewModel: ObjectSelectedInfoViewModel
    lateinit var mMapSharedViewModel: MapSharedViewModel
    lateinit var mainRentViewModel: MainRentViewModel

    /**
     * Assigned in onCreateView and read by every observer. It is not cleared when the view is
     * destroyed.
     */
    lateinit var binding: BottomSheetLayoutSelectKickBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that lacks the interface fails right away here, not later at the first callback.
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
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = BottomSheetLayoutSelectKickBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViewModel must run first: initViews reads viewModel for the default insurance state
        // and inside its click handlers.
        initViewModel()
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Forwarded on every resume, not only the first.
        viewModel.onResume()
    }

    private fun initViews() {
        binding.btnObjectReserveStart.setOnClickListener { viewModel.onReserveObjectClick() }
        binding.btnObjectRegistrationStart.setOnClickListener { viewModel.objectRegistrationClick() }
        // Both subscription layouts open the same screen with the same source string. Which one is
        // visible is decided by the subscriptions Flow in initViewModel.
        binding.subscriptionActiveLayout.root.setOnClickListener { listener?.openSubscriptionsActivity("object_info_fragment") }
        binding.subscriptionForBuyLayout.root.setOnClickListener { listener?.openSubscriptionsActivity("object_info_fragment") }
        binding.goBackToObjectsListBtn.root.setOnClickListener { mainRentViewModel.handleGoToObjectsListButtonClick() }

        //insurance
        binding.insuranceSwitch.apply {
            // The default is set before the listener is attached, so this first value does not
            // call handleInsuranceCheckedState.
            isChecked = viewModel.getDefaultInsuranceSwitchState()
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.handleInsuranceCheckedState(isChecked)
            }
        }

        // Horizontal and not reversed; the adapter receives this manager, so it can work with
        // positions in the same list.
        linearLayoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        // The click callback passes both the tariff and its position, and the ViewModel keeps the
        // position for selectedTariffsPosition, which showTariffsData later passes back.
        tariffMiniAdapter = TariffMiniAdapterNew(linearLayoutManager){ tariffData, position ->
            viewModel.onTariffAdapterClick(tariffData, position)
        }
        // Spacing is 8 in dp units, converted through toDp with the view's context before it goes
        // to the decoration.
        val rvSpacing: Int = 8.toDp(binding.root.context)
        val itemDecoration = MySpaceItemDecoration(rvSpacing, MySpaceItemDecoration.Orientation.HORIZONTAL)
        binding.tariffsRV.apply {
            adapter = tariffMiniAdapter
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
            addItemDecoration(itemDecoration)
            // Turns off the overscroll glow at the ends of the horizontal list.
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        binding.modelInfoButton.setOnClickListener { viewModel.handleOnModelInfoClickListener() }
    }

    private fun initViewModel() {
        // A null activity throws "Invalid Activity"; that only happens if this runs while the
        // fragment is not attached.
        mMapSharedViewModel = activity?.run {
            ViewModelProvider(this, mapSharedViewModelFactory).get(MapSharedViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
        mainRentViewModel = activity?.run {
            ViewModelProvider(this, mainRentViewModelFactory).get(MainRentViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        viewModel = activity?.run {
            ViewModelProvider(this, viewModelFactory).get(ObjectSelectedInfoViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        // The same ViewModel class serves car sharing too; false selects the kick-sharing mode
        // here. The agreements flag comes from a boolean resource.
        viewModel.initSettings(
            isReserveAgreementsEnable = resources.getBoolean(R.bool.reserve_agreements_enable),
            isCarSharing = false
        )

        // Null results are ignored inside handleObjectInfoResponse.
        viewModel.objectInfoResponseLiveData.observe(
            viewLifecycleOwner

        ) { objectInfoNetworkResult -> handleObjectInfoResponse(objectInfoNetworkResult) }

        //directionsNewLiveData
        viewModel.objectDirectionsNewLiveData.observe(
            viewLifecycleOwner
        ) { googleDirectionsResponse -> updateDirectionsNew(googleDirectionsResponse) }

        //modelInfoShowing
        viewModel.modelInfoShowEvent.observe(viewLifecycleOwner) { modelInfo ->
            modelInfo ?: return@observe
            // The event is cleared before the host opens the model info, so a repeat delivery
            // finds null and returns early.
            viewModel.clearModelInfoShowEvent()
            listener?.openModelInfoBottomFragment(
                modelInfo, AnalyticsBundleData(
                    FlowSharingRentalAnalyticsEvent.chapterNameForKickSharing,
                    viewModel.objectInfoLiveData.value?.getSourceEventWithStatus(true)
                )
            )
        }

        //subscriptions state
        launchWhenAtLeastLifecycleStateResumed {
            // Exactly one subscription layout is visible for each emission: the active layout for
            // a non-empty setup, the buy layout for an empty one.
            mainRentViewModel.allSubscriptionsSetupFlow.collect { subscriptionsSetup ->
                val hasSubscriptions = subscriptionsSetup.isNotEmpty()
                binding.subscriptionActiveLayout.root.changeVisibility(hasSubscriptions)
                binding.subscriptionForBuyLayout.root.changeVisibility(!hasSubscriptions)
            }
        }

        //object information
        viewModel.objectInfoLiveData.observe(viewLifecycleOwner) { objectInfo -> showObjectInformation(objectInfo) }

        // Each new tariff list re-runs showTariffsData, which also enables or disables the reserve
        // button.
        viewModel.objectTariffsData.observe(viewLifecycleOwner) { objectTariffs -> showTariffsData(objectTariffs) }

        //insurance
        viewModel.currentReserveStateInfo.selectedInsuranceInfoLiveData.observe(viewLifecycleOwner) { insuranceInfo ->
            if (insuranceInfo == null) {
                // Null insurance info hides the whole card, so the switch and the more-info link
                // are hidden too.
                binding.insuranceCard.changeVisibility(false)
            } else {
                binding.insuranceLabel.changeText(insuranceInfo.getProductCostLabel(binding.root.context))
                binding.insuranceCard.changeVisibility(true)
                binding.insuranceCost.text = insuranceInfo.clearAmountWithCurrency
                // The click listener is replaced on each emission; it asks the ViewModel, which
                // answers through showInsurancePreReserveFragmentEvent.
                binding.insuranceCheckMore.setOnClickListener { viewModel.showInsurancePreReserveFragment() }
            }
        }

        //carReserveResponse
        viewModel.objectReserveErrorResponseLiveData.observe(
            viewLifecycleOwner
        ) { carReserveContractNetworkResult -> handleObjectReserveResponse(carReserveContractNetworkResult) }

        // Null or blank ids are ignored, so the objects list is refreshed only for a real id. The
        // event is cleared, so the panel opened again for one more object does not replay it.
        viewModel.requestUpdateStateWithObjectIdAfterReserveObject.observe(viewLifecycleOwner) { objectId ->
            if (!objectId.isNullOrBlank()) {
                // The host receives the id of the reserved object, and then call() is made on the
                // event field itself.
                listener?.updateMyObjectsList(objectId)
                viewModel.requestUpdateStateWithObjectIdAfterReserveObject.call()
            }
        }

        // The support screen gets the object id as a Long, and the analytics event names this
        // screen by SOURCE_NAME.
        viewModel.openProblemsScreenIntent.observe(viewLifecycleOwner) { objectId ->
            if (objectId != null) {
                viewModel.clearOpenProblemsScreenIntent()
                listener?.openSupportBottomFragment(objectId)
                sendFragmentAnalyticEvent(FlowSharingRentalAnalyticsEvent.generateOpenSupportBottomScreenEvent(FlowSharingRentalAnalyticsEvent.chapterNameForKickSharing,
                    SOURCE_NAME))
            }
        }

        // Null means no error; only a non-null string resource id is shown.
        viewModel.eventShowEmptyObjectIdError.observe(viewLifecycleOwner) { errorTextRes ->
            if (errorTextRes != null) {
                // The string resource is wrapped in a failed result so that the same error
                // snackbar used for network failures can show it.
                BottomDialogsHelper.showErrorCauseDialogSnackBar(NetworkResultNew<Any>(failure = Failure(errorMessage = getString(errorTextRes))), binding.root, activity)
            }
        }

        viewModel.openTariffInfoWebViewBottomDialogEvent.observe(viewLifecycleOwner) {
            // A null or blank URL is ignored and the event is not cleared in that case.
            if (!it.isNullOrBlank()) {
                listener?.openBottomSingleTariffInfo(it)
                viewModel.clearOpenTariffInfoWebViewBottomDialogEvent()
            }
        }

        viewModel.openTariffFullInfoNewScreenEvent.observe(viewLifecycleOwner) { tariffFullInfo ->
            tariffFullInfo ?: return@observe
            viewModel.clearOpenTariffFullInfoNewScreenEvent()
            listener?.openTariffFullBottomScreen(tariffFullInfo, AnalyticsBundleData(
                FlowSharingRentalAnalyticsEvent.chapterNameForKickSharing,
                viewModel.objectInfoLiveData.value?.getSourceEventWithStatus(true)
            ))
        }

        // Only an explicit true opens the dialog; false and null are ignored.
        viewModel.eventShowPreReservedAgreementsBottomDialog.observe(viewLifecycleOwner) { show ->
            if (show == true) {
                viewModel.clearEventShowPreviewReservedBottomDialog()
                listener?.openPreviewReservedBottomDialog()
            }
        }

        viewModel.showInsurancePreReserveFragmentEvent.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                viewModel.clearEventShowPreviewInsuranceReservedBottomDialog()
                // The Pair's first and second items become the two launcher settings; the result
                // comes back in insurancePreReserveLauncher.
                insurancePreReserveLauncher.launch(InsurancePreReserveInputSettings(data.first, data.second))
            }
        }

        viewModel.openReserveTariffWarningDialog.observe(viewLifecycleOwner) { warningModel ->
            warningModel ?: return@observe
            viewModel.clearOpenReserveTariffWarningDialogEvent()
            listener?.openTariffWarningBottomDialogFragment(warningModel)
        }

        // The text is resolved with the view's context first. Null or blank text, for example an
        // empty string, hides the progress dialog; any other text shows it.
        viewModel.progressDialogText.observe(viewLifecycleOwner) { progressText ->
            val progressStr = progressText?.getText(binding.root.context)
            if (progressStr.isNullOrBlank()) {
                listener?.hideProgressDialog()
            } else {
                listener?.showProgressDialog(progressStr)
            }
        }

        viewModel.sendAnalyticsCustomEvent.observe(viewLifecycleOwner) { customAnalyticsEvent ->
            if (customAnalyticsEvent != null) {
                viewModel.clearSendAnalyticsCustomEvent()
                sendFragmentAnalyticEvent(customAnalyticsEvent)
            }
        }


        // Anything but true, including null, hides the local progress and shows the content again.
        viewModel.localProgressShow.observe(viewLifecycleOwner) {
            if (it == true) {
                showLocalProgress()
            } else {
                hideLocalProgress()
            }
        }


        // The host opens registration before the event is cleared.
        viewModel.openRegistrationNewEvent.observe(viewLifecycleOwner) { profileRegistrationInfo ->
            if (profileRegistrationInfo != null) {
                listener?.openRegistrationScreen(profileRegistrationInfo)
                viewModel.clearOpenRegistrationNewEvent()
            }
        }

        // A non-null result that did not succeed shows the error; its retry action calls
        // objectRegistrationClick again.
        viewModel.registrationSetupRequestErrorSingleData.observe(viewLifecycleOwner) { error ->
            if (error != null && !error.isSuccess) {
                BottomDialogsHelper.showErrorCauseDialogSnackBar(error, binding.root, activity, null, { viewModel.objectRegistrationClick() })
            }
        }
    }


    private fun showObjectInformation(objectInfo: ObjectInfo?) {
        // The back-to-list button is updated on every emission, even when objectInfo is null.
        binding.goBackToObjectsListBtn.root.changeVisibility(mainRentViewModel.isGoBackToObjectListButtonNeedShow)
        if (objectInfo != null) {
            // with(ObjectCardViewData) puts its companion in scope as receiver, which makes
            // getObjectCardViewData callable on objectInfo.
            binding.objectInfoSharingView.setObjectInfo(with(ObjectCardViewData) { objectInfo.getObjectCardViewData() })
            showButtons(objectInfo)
        }
        // The gallery flag is read from the ViewModel when each emission arrives, not taken from
        // objectInfo.
        showVehicleGalleryBtn(viewModel.isVehicleGalleryShow)
    }

    private fun showButtons(objectInfo: ObjectInfo) {
        // isRegistrationNeed is checked before isRegistrationResendNeed, so an object where both
        // hold gets the start text. Either case shows the registration button and hides reserve;
        // only when neither holds is reserve shown.
        if (objectInfo.isRegistrationNeed()) {
            binding.btnObjectRegistrationStart.changeText(binding.btnObjectRegistrationStart.resources.getString(R.string.action_registration_start))
            binding.btnObjectRegistrationStart.changeVisibility(true)
            binding.btnObjectReserveStart.changeVisibility(false)
        } else if (objectInfo.isRegistrationResendNeed()) {
            binding.btnObjectRegistrationStart.changeText(binding.btnObjectRegistrationStart.resources.getString(R.string.action_registration_required_start))
            binding.btnObjectRegistrationStart.changeVisibility(true)
            binding.btnObjectReserveStart.changeVisibility(false)
        } else {
            binding.btnObjectRegistrationStart.changeVisibility(false)
            binding.btnObjectReserveStart.changeVisibility(true)
        }
    }

    /**
     * Success passes the object info, which may be null, to the activity-wide ViewModel. Failure
     * shows a snackbar whose retry reloads the object info.
     */
    private fun handleObjectInfoResponse(objectInfoNetworkResult: NetworkResultNew<ObjectInfoData>?) {
        if (objectInfoNetworkResult == null) return

        if (objectInfoNetworkResult.isSuccess) {
            mainRentViewModel.updateSelectedObjectWithObjectInfo(objectInfoNetworkResult.data?.objectInfo)
        } else {
            val retryListener =
                View.OnClickListener { viewModel.loadObjectInfo() }
            BottomDialogsHelper.showErrorCauseDialogSnackBar(objectInfoNetworkResult, binding.root, activity, null, retryListener)
        }
    }

    /**
     * Both branches clear the reserve result once it is handled, whether it succeeded or failed.
     */
    private fun handleObjectReserveResponse(carReserveContractNetworkResult: NetworkResultNew<CarReserveContract>?) {
        if (carReserveContractNetworkResult == null) return

        if (carReserveContractNetworkResult.isSuccess) {
            viewModel.clearObjectReserveErrorResponseLiveData()
        } else {
            // Retry repeats the reservation; the profile action opens registration.
            BottomDialogsHelper.showErrorCauseDialogSnackBar(
                carReserveContractNetworkResult, binding.root, activity, null,
                { viewModel.onReserveObjectClick() },
                { activity?.startActivity(RegistrationActivity.newInstance(requireActivity())) }
            )
            viewModel.clearObjectReserveErrorResponseLiveData()
        }
    }

    private fun showTariffsData(objectTariffs: List<Tariffs>?) {
        // A null list and an empty list are treated the same: reserve is disabled and the tariff
        // label and list are hidden.
        val enableReserve = objectTariffs != null && objectTariffs.isNotEmpty()
        if (enableReserve) {
            binding.btnObjectReserveStart.isEnabled = true
            binding.tariffsLabel.changeVisibility(true)
            binding.tariffsRV.changeVisibility(true)

            //init tariffs
            val firstTariffFullPriceValue: String? = objectTariffs?.getOrNull(0)?.tariffData?.getFullStartTripValue()
            if (!firstTariffFullPriceValue.isNullOrBlank()) {
                binding.subscriptionActiveLayout.subscriptionAmount.text = binding
                    .root.context.resources
                    .getString(R.string.object_info_subscription_label_active_start_rent_pattern_text, firstTariffFullPriceValue)
                binding.subscriptionActiveLayout.subscriptionAmount.changeVisibility(true)
            } else {
                binding.subscriptionActiveLayout.subscriptionAmount.changeVisibility(false)
            }
        } else {
            binding.btnObjectReserveStart.isEnabled = false
            binding.tariffsLabel.changeVisibility(false)
            binding.tariffsRV.changeVisibility(false)
        }
        // With an empty or null list the adapter keeps its old items; they are only hidden through
        // tariffsRV.
        if (objectTariffs != null && objectTariffs.isNotEmpty()) {
            // The saved position is passed along with the new data, so the adapter can mark the
            // earlier selected tariff.
            tariffMiniAdapter.updateData(objectTariffs, viewModel.selectedTariffsPosition)
        }
    }

    private fun showVehicleGalleryBtn(vehicleGalleryShow: Boolean) {
        binding.modelInfoCard.changeVisibility(vehicleGalleryShow)
    }

    private fun updateDirectionsNew(googleDirectionsResponse: NetworkResultNew<GoogleDirectionsResponse>?) {
        // Null results, failed results and empty route lists are all ignored, so the map keeps its
        // last route.
        if (googleDirectionsResponse == null) return

        if (googleDirectionsResponse.isSuccess) {
            val routeList = googleDirectionsResponse.data?.routes
            if (!routeList.isNullOrEmpty()) {
                // The shared map ViewModel receives the full route list.
                mMapSharedViewModel.setDirectionRoute(routeList)
            }
        }
    }

    private fun showLocalProgress() {
        // The content is made invisible through changeVisibilityInvisible while the progress bar
        // shows in its place.
        binding.subscriptionContentLayout.changeVisibilityInvisible()
        binding.progressBar.changeVisibility(true)
    }

    private fun hideLocalProgress() {
        binding.subscriptionContentLayout.changeVisibility(true)
        binding.progressBar.changeVisibility(false)
    }

    private fun clearViewModelData() {
        // Resets the ViewModel's data for the previous object.
        viewModel.resetObjectData()
    }


    /**
     * Called by the host to switch objects. It must come after onViewCreated, since viewModel is
     * lateinit. The reset must run before initSelectedObjectInfo, or data from the previous object
     * may remain next to the new one.
     */
    fun updateData(selectedObject: SelectedObject) {
        clearViewModelData()
        viewModel.initSelectedObjectInfo(selectedObject)
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    interface OnFragmentInteractionListener {
        /**
         * Receives the id of the object that was just reserved, after the ViewModel asks for a
         * state update.
         */
        fun updateMyObjectsList(activatedObjectId: String)
        fun openSubscriptionsActivity(sourceEvent : String)
        fun openSupportBottomFragment(objectId: Long)
        fun openBottomSingleTariffInfo(tariffFullInstructionUrl: String)
        fun openTariffFullBottomScreen(tariffFullInfo: TariffFullInfo, analyticsBundleData: AnalyticsBundleData)
        fun openPreviewReservedBottomDialog()
        fun openModelInfoBottomFragment(modelInfo: ModelShowedInfo, analyticsBundleData: AnalyticsBundleData)
        fun openRegistrationScreen(profileRegistrationInfo: ProfileRegistrationInfo)
        fun openTariffWarningBottomDialogFragment(dialogSimpleModel: DialogSimpleModel)
        /**
         * The message is typed nullable, but this fragment only passes non-blank text.
         */
        fun showProgressDialog(message: String?)
        fun hideProgressDialog()
    }

    companion object {
        /**
         * Names this screen in the support analytics event sent from initViewModel.
         */
        private const val SOURCE_NAME = "kick_sharing_selected_object_screen"

        /**
         * Creates a new instance of [ObjectKickSharingSelectedInfoFragment] with empty arguments.
         */
        fun newInstance(): ObjectKickSharingSelectedInfoFragment {
            // The fragment reads no arguments; the object arrives later through updateData.
            val fragment = ObjectKickSharingSelectedInfoFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
