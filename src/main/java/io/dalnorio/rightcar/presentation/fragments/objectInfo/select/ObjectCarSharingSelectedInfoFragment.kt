/*
 * Shows the object the user picked on the car-sharing map in a bottom sheet: an info card, an
 * address/route card, a horizontal tariff strip and one action button. The host calls updateData,
 * which resets ObjectSelectedInfoViewModel and starts loading the new object. That view model then
 * publishes LiveData that the observers in initViewModel render. Navigation and dialogs go to the
 * host activity through OnFragmentInteractionListener, while object info and the driving route go
 * to the activity-scoped MainRentViewModel. Both view models come from the activity's
 * ViewModelProvider, so their state outlives this view. initViewModel must run before onResume or
 * updateData touch the lateinit viewModel.
 */
package io.dalnorio.rightcar.presentation.fragments.objectInfo.select

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.data.repositories.remote.rest.Failure
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.databinding.BottomSheetLayoutSelectCarBinding
import io.dalnorio.rightcar.domain.models.CarReserveContract
import io.dalnorio.rightcar.domain.models.google.GoogleDirectionsResponse
import io.dalnorio.rightcar.domain.models.inner.ObjectCardViewData
import io.dalnorio.rightcar.domain.models.inner.SelectedObject
import io.dalnorio.rightcar.domain.models.inner.modelInfo.ModelShowedInfo
import io.dalnorio.rightcar.domain.models.inner.profile.ProfileRegistrationInfo
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfoData
import io.dalnorio.rightcar.domain.models.tariffs.Tariffs
import io.dalnorio.rightcar.extensions.changeEnabledState
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.changeVisibilityInvisible
import io.dalnorio.rightcar.extensions.openMapsIntent
import io.dalnorio.rightcar.extensions.toDp
import io.dalnorio.rightcar.presentation.activities.main_carsharing.MainRentViewModel
import io.dalnorio.rightcar.presentation.activities.main_carsharing.MainRentViewModelFactory
import io.dalnorio.rightcar.presentation.activities.registration.RegistrationActivity
import io.dalnorio.rightcar.presentation.base.BaseFragment
import io.dalnorio.rightcar.utils.adapters.TariffMiniAdapterNew
import io.dalnorio.rightcar.utils.adapters.item_decoration.MySpaceItemDecoration
import io.dalnorio.rightcar.utils.adapters.tariffs.full_info.TariffFullInfo
import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticsBundleData
import io.dalnorio.rightcar.utils.analytics.events.rental.FlowSharingRentalAnalyticsEvent
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import io.dalnorio.rightcar.utils.request_contracts.TariffConstructorActivityInputSettings
import javax.inject.Inject

/**
 * Holds only view references, the host listener and the two view models; everything displayed is
 * pushed in by the view model observers.
 */
class ObjectCarSharingSelectedInfoFragment : BaseFragment() {

    /**
     * Implemented by the host activity; onAttach rejects any other host, so every navigation or
     * dialog request from this screen is delegated here.
     */
    interface OnFragmentInteractionListener {
        fun showProgressDialog(message: String?)
        fun hideProgressDialog()
        fun openSupportBottomFragment(objectId: Long)
        fun openBottomSingleTariffInfo(tariffContent: String)
        fun openTariffFullBottomScreen(
            tariffFullInfo: TariffFullInfo,
            analyticsBundleData: AnalyticsBundleData,
        )
        fun openTariffConstructorScreen(tariffConstructorInputData: TariffConstructorActivityInputSettings)
        fun openModelInfoBottomFragment(
            modelShowedInfo: ModelShowedInfo,
            analyticsBundleData: AnalyticsBundleData,
        )
        fun updateMyObjectsList()
        fun openRegistrationScreen(profileRegistrationInfo: ProfileRegistrationInfo)
    }

    companion object {
        /**
         * The arguments bundle is left empty; the object to show arrives later through updateData
         * rather than through arguments.
         */
        fun newInstance(): ObjectCarSharingSelectedInfoFragment {
            val args = Bundle()
            val fragment = ObjectCarSharingSelectedInfoFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Passed as sourceEvent in the analytics event sent when the support bottom screen is
         * opened.
         */
        private const val SOURCE_NAME = "carsharing_selected_object_screen"
    }

    private lateinit var binding: BottomSheetLayoutSelectCarBinding
    /**
     * Set in onAttach and nulled in onDetach, so every call goes through ?. and is silently
     * skipped while the fragment is detached.
     */
    private var listener: OnFragmentInteractionListener? = null

    /**
     * Both view models are taken from the activity's ViewModelProvider in initViewModel, so any
     * other screen of the same activity asking for these classes gets the same instances.
     */
    private lateinit var viewModel: ObjectSelectedInfoViewModel
    private lateinit var mainRentViewModel: MainRentViewModel
    private lateinit var tariffMiniAdapter: TariffMiniAdapterNew
    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Must be injected before onViewCreated, because initViewModel reads both factories there.
     */
    @Inject
    lateinit var viewModelFactory: ObjectSelectedInfoViewModelFactory

    @Inject
    lateinit var mainRentViewModelFactory: MainRentViewModelFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails fast with a RuntimeException instead of letting navigation calls quietly do
        // nothing on a wrong host.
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
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = BottomSheetLayoutSelectCarBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run first: the observers registered in initViewModel render into
        // tariffMiniAdapter and the bound views it prepares.
        initViews()
        initViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Forwards every resume, including returns from screens opened through the listener, so
        // the view model can refresh its state.
        viewModel.onResume()
    }

    /**
     * Only valid after onViewCreated, since viewModel is lateinit until initViewModel runs. The
     * old object's data is reset before the new object is loaded.
     */
    fun updateData(selectedObject: SelectedObject) {
        clearViewModelData()

        viewModel.initSelectedObjectInfo(selectedObject)
    }

    private fun initViews() {
        linearLayoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        // Clicks are not handled here; the click result and adapter position go to the view model,
        // whose selectedTariffsPosition is passed back to the adapter in showTariffsData.
        tariffMiniAdapter = TariffMiniAdapterNew(linearLayoutManager) { clickResult, position ->
            viewModel.onTariffAdapterClick(clickResult, position)
        }
        // An 8 dp gap converted to pixels for the current screen density, used as the spacing
        // between tariff items.
        val dividerHorizontal = 8.toDp(binding.root.context)
        val itemDecoration =
            MySpaceItemDecoration(dividerHorizontal, MySpaceItemDecoration.Orientation.HORIZONTAL)
        binding.tariffsRV.apply {
            adapter = tariffMiniAdapter
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
            addItemDecoration(itemDecoration)
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        binding.modelInfoButton.setOnClickListener {
            viewModel.handleOnModelInfoClickListener()
        }
    }

    private fun initViewModel() {
        // An activity-scoped provider; a fragment without an activity throws here instead of
        // creating a view model tied to the fragment.
        viewModel = activity?.let {
            ViewModelProvider(it, viewModelFactory).get(ObjectSelectedInfoViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        mainRentViewModel =
            activity?.let {
                ViewModelProvider(
                    it,
                    mainRentViewModelFactory
                ).get(MainRentViewModel::class.java)
            } ?: throw Exception("Invalid Activity")

        // This screen always runs in car-sharing mode. Only the reserve-agreements switch comes
        // from a boolean resource.
        viewModel.initSettings(
            isReserveAgreementsEnable = resources.getBoolean(R.bool.reserve_agreements_enable),
            isCarSharing = true
        )
        viewModel.initConstructorSupportedSetup(true)

        // Object info results go through handleObjectInfoResponse, which shows errors and feeds
        // successes to MainRentViewModel.
        viewModel.objectInfoResponseLiveData.observe(
            viewLifecycleOwner,
            { response ->
                handleObjectInfoResponse(response)
            }
        )
        viewModel.objectDirectionsNewLiveData.observe(viewLifecycleOwner, { response ->
            updateDirectionsNew(response)
        })
        viewModel.objectInfoLiveData.observe(viewLifecycleOwner, Observer {
            showObjectInformation(it)
        })
        viewModel.objectTariffsData.observe(viewLifecycleOwner, Observer {
            showTariffsData(it)
        })

        viewModel.objectReserveErrorResponseLiveData.observe(
            viewLifecycleOwner,
            { response ->
                handleObjectReserveResponse(response)
            }
        )

        // Only an explicit true asks the host to refresh its object list; null and false are
        // ignored.
        viewModel.requestUpdateStateAfterReserveObject.observe(viewLifecycleOwner, {
            if (it == true) {
                listener?.updateMyObjectsList()
            }
        })
        // The event is cleared before acting because LiveData re-delivers its last value to a new
        // observer. Without the clear, recreating the view would reopen the model info screen.
        viewModel.modelInfoShowEvent.observe(viewLifecycleOwner, Observer { selectedModel ->
            selectedModel?.let {
                viewModel.clearModelInfoShowEvent()
                listener?.openModelInfoBottomFragment(
                    it,
                    AnalyticsBundleData(
                        FlowSharingRentalAnalyticsEvent.chapterNameForCarSharing,
                        viewModel.objectInfoLiveData.value?.getSourceEventWithStatus(
                            isCarSharing = true
                        )
                    )
                )
            }
        })

        // Contract opening is not handled on this screen
        viewModel.requestOpenContractReserveObject.observe(viewLifecycleOwner, Observer {
        })
        // The emitted value is an object id. It is passed to the host's support screen, and an
        // analytics event tagged with SOURCE_NAME is sent.
        viewModel.openProblemsScreenIntent.observe(viewLifecycleOwner, Observer {
            it?.let {
                viewModel.clearOpenProblemsScreenIntent()
                listener?.openSupportBottomFragment(it)

                sendFragmentAnalyticEvent(
                    FlowSharingRentalAnalyticsEvent.generateOpenSupportBottomScreenEvent(
                        chapter = FlowSharingRentalAnalyticsEvent.chapterNameForCarSharing,
                        sourceEvent = SOURCE_NAME
                    )
                )
            }
        })
        viewModel.eventShowEmptyObjectIdError.observe(viewLifecycleOwner, {
            it?.let {
                // Wraps the string resource id as a failed NetworkResultNew so the shared snackbar
                // helper, which expects a network result, can show a local validation error.
                val networkResult = NetworkResultNew<Any>(failure = Failure(errorMessage = getString(it)))
                BottomDialogsHelper.showErrorCauseDialogSnackBar(networkResult, binding.root, activity)
            }
        })
        viewModel.openTariffInfoWebViewBottomDialogEvent.observe(viewLifecycleOwner, Observer {
            // Null or blank tariff content is ignored, so clearing the event, which emits a new
            // value, does not trigger this branch again.
            if (!it.isNullOrBlank()) {
                viewModel.clearOpenTariffInfoWebViewBottomDialogEvent()
                listener?.openBottomSingleTariffInfo(it)
            }
        })
        viewModel.openTariffFullInfoNewScreenEvent.observe(viewLifecycleOwner, Observer {
            it?.let {
                viewModel.clearOpenTariffFullInfoNewScreenEvent()
                listener?.openTariffFullBottomScreen(
                    it,
                    AnalyticsBundleData(
                        FlowSharingRentalAnalyticsEvent.chapterNameForCarSharing,
                        viewModel.objectInfoLiveData.value?.getSourceEventWithStatus(
                            isCarSharing = true
                        )
                    )
                )
            }
        })
        // One LiveData drives both states: any non-blank resolved text shows the host's progress
        // dialog, and null or blank text hides it.
        viewModel.progressDialogText.observe(viewLifecycleOwner, {
            val text = it?.getText(binding.root.context)
            if (!text.isNullOrBlank()) {
                listener?.showProgressDialog(text)
            } else {
                listener?.hideProgressDialog()
            }
        })
        viewModel.sendAnalyticsCustomEvent.observe(viewLifecycleOwner, {
            it?.let {
                viewModel.clearSendAnalyticsCustomEvent()
                sendFragmentAnalyticEvent(it)
            }
        })
        viewModel.localProgressShow.observe(viewLifecycleOwner, {
            // Null is treated like false, so the local spinner is hidden unless the view model
            // explicitly asks for it.
            if (it != null && it) {
                showLocalProgress()
            } else {
                hideLocalProgress()
            }
        })
        viewModel.openRegistrationNewEvent.observe(viewLifecycleOwner, {
            it?.let { profileRegistrationInfo ->
                listener?.openRegistrationScreen(profileRegistrationInfo)
                viewModel.clearOpenRegistrationNewEvent()
            }
        })
        // Only failed results show a snackbar. Its retry action repeats the registration click,
        // which re-requests the setup that failed.
        viewModel.registrationSetupRequestErrorSingleData.observe(viewLifecycleOwner, {
            it?.let { result ->
                if (!result.isSuccess) {
                    BottomDialogsHelper.showErrorCauseDialogSnackBar(
                        result,
                        binding.root,
                        activity,
                        null,
                        View.OnClickListener {
                            viewModel.objectRegistrationClick()
                        }
                    )
                }
            }
        })
        // Each state replaces the button's text, enabled flag and click listener together, so the
        // last emitted state fully decides what a tap does. Null leaves the button unchanged.
        viewModel.displayButtonLiveData.observe(viewLifecycleOwner, {
            when (it) {
                is ButtonReserve -> {
                    binding.btnObjectReserveStart.apply {
                        changeText(context.resources.getString(R.string.action_reserve_object))
                        // showTariffsData also sets isEnabled directly, so whichever of the two
                        // observers fires last decides whether the button is enabled.
                        changeEnabledState(it.isEnabled())
                        setOnClickListener {
                            viewModel.onReserveObjectClick()
                        }
                    }
                }
                is ButtonConstructorStart -> {
                    binding.btnObjectReserveStart.apply {
                        changeText(context.resources.getString(R.string.action_tariff_constructor_start))
                        changeEnabledState(it.isEnabled())
                        setOnClickListener {
                            viewModel.objectTariffConstructorOpenClick()
                        }
                    }
                }
                is ButtonRegistrationFull -> {
                    binding.btnObjectReserveStart.apply {
                        changeText(resources.getString(R.string.action_registration_start))
                        changeEnabledState(it.isEnabled())
                        setOnClickListener {
                            viewModel.objectRegistrationClick()
                        }
                    }
                }
                is ButtonRegistrationResend -> {
                    binding.btnObjectReserveStart.apply {
                        changeText(resources.getString(R.string.action_registration_required_start))
                        changeEnabledState(it.isEnabled())
                        setOnClickListener {
                            viewModel.objectRegistrationClick()
                        }
                    }
                }
                null -> Unit
            }
        })
        // Cleared before navigating so a re-delivered value does not open the constructor a second
        // time.
        viewModel.openTariffConstructorScreenIntent.observe(viewLifecycleOwner, {
            it?.let { tariffSettings ->
                viewModel.clearOpenTariffConstructorScreenIntent()
                listener?.openTariffConstructorScreen(tariffSettings)
            }
        })
    }

    private fun showObjectInformation(objectInfo: ObjectInfo?) {
        objectInfo?.let {
            // with brings ObjectCardViewData's members into scope so its getObjectCardViewData
            // extension can be called on the ObjectInfo.
            val objectViewData = with(ObjectCardViewData) { it.getObjectCardViewData() }

            binding.objectInfoSharingView.setObjectInfo(objectViewData)
            showDirectionsRoute(it)
            // The gallery flag is read from the view model each time new object info arrives,
            // rather than being observed on its own.
            showVehicleGalleryBtn(viewModel.isVehicleGalleryShow)
        }
    }

    /**
     * Null means nothing has been emitted yet. A failure shows a snackbar whose action reloads the
     * object info. A success passes objectInfo, which may be null, to MainRentViewModel.
     */
    private fun handleObjectInfoResponse(result: NetworkResultNew<ObjectInfoData>?) {
        if (result == null) {
            return
        }

        if (!result.isSuccess) {
            BottomDialogsHelper.showErrorCauseDialogSnackBar(
                result,
                binding.root,
                activity,
                null,
                View.OnClickListener {
                    sendGetObjectInfoRequest()
                }
            )
            return
        }

        val objectInfoData = result.data

        mainRentViewModel.updateSelectedObjectWithObjectInfo(objectInfoData?.objectInfo)
    }

    /**
     * Two outcomes are consumed silently: a success, and a rent-invalidate failure that still
     * carries a contract. Every other failure shows a snackbar with retry and registration
     * actions.
     */
    private fun handleObjectReserveResponse(result: NetworkResultNew<CarReserveContract>?) {
        if (result == null) {
            return
        }

        if (result.isSuccess) {
            viewModel.clearObjectReserveErrorResponseLiveData()
            return
        }

        // Both conditions are required; a rent-invalidate result without a contract falls through
        // to the error snackbar.
        if (result.isRentInvalidate() && result.data?.contract != null) {
            viewModel.clearObjectReserveErrorResponseLiveData()
            return
        }

        BottomDialogsHelper.showErrorCauseDialogSnackBar(
            result,
            binding.root,
            activity,
            null,
            View.OnClickListener {
                viewModel.onReserveObjectClick()
            },
            {
                activity?.let {
                    // The second snackbar action starts RegistrationActivity on the host activity,
                    // and only while the fragment is still attached.
                    val intent = RegistrationActivity.newInstance(requireActivity())
                    it.startActivity(intent)
                }
            }
        )

        // Cleared after showing so the same error is not shown again when the view is recreated
        // and the observer re-attached.
        viewModel.clearObjectReserveErrorResponseLiveData()
    }

    /**
     * A null or blank address hides the whole route card. Otherwise, tapping the card opens an
     * external maps intent at the object's lat and lon, not at the address text.
     */
    private fun showDirectionsRoute(objectInfo: ObjectInfo) {
        val address = objectInfo.address
        if (!address.isNullOrBlank()) {
            binding.routeByAddressCard.changeVisibility(true)
            binding.routeByAddressCard.setOnClickListener {
                activity?.let { it1 -> it1.openMapsIntent(objectInfo.lat, objectInfo.lon) }
            }
            binding.routeByAddressCardAddress.changeText(address)
        } else {
            binding.routeByAddressCard.changeVisibility(false)
        }
    }

    /**
     * Null is skipped without touching the UI. An empty list disables the button and hides the
     * strip, but it is still passed to the adapter so tariffs from a previous object are removed.
     */
    private fun showTariffsData(list: List<Tariffs>?) {
        if (list == null) {
            return
        }
        if (list.isEmpty()) {
            binding.btnObjectReserveStart.isEnabled = false
            binding.tariffsRV.changeVisibility(false)
        } else {
            binding.tariffsRV.changeVisibility(true)
            binding.btnObjectReserveStart.isEnabled = true
        }
        // The view model's remembered selection is passed back so the highlighted tariff survives
        // list updates.
        tariffMiniAdapter.updateData(list, viewModel.selectedTariffsPosition, true)
    }

    private fun showVehicleGalleryBtn(isShow: Boolean) {
        binding.modelInfoCard.changeVisibility(isShow)
    }

    /**
     * Only the first route of a successful response is handed to MainRentViewModel; failures and
     * empty route lists leave the previous route untouched.
     */
    private fun updateDirectionsNew(
        result: NetworkResultNew<GoogleDirectionsResponse>?,
    ) {
        if (result == null) return

        if (result.isSuccess) {
            result.data?.let { data ->
                data.routes?.firstOrNull()?.let { route ->
                    mainRentViewModel.setDirectionRoute(route)
                }
            }
        }
    }

    /**
     * Used as the retry action of the object info error snackbar.
     */
    private fun sendGetObjectInfoRequest() {
        viewModel.loadObjectInfo()
    }

    /**
     * Content and spinner are toggled together; hideLocalProgress reverses both.
     */
    private fun showLocalProgress() {
        binding.contentLayout.changeVisibilityInvisible()
        binding.progressBar.changeVisibility(true)
    }

    private fun hideLocalProgress() {
        binding.contentLayout.changeVisibility(true)
        binding.progressBar.changeVisibility(false)
    }

    /**
     * Called by updateData before a new object is loaded.
     */
    private fun clearViewModelData() {
        viewModel.resetObjectData()
    }
}
