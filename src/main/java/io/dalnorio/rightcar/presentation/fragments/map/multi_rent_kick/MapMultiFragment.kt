/*
 * Shows the kick-sharing rental map and connects it to its view models in both directions. State
 * flows from two activity-scoped view models (MainRentViewModel and MapSharedViewModel) and one
 * fragment-scoped MapButtonsViewModel through LiveData observers and flow collectors into SomeMap
 * and the binding's buttons. Map taps, marker clicks and button clicks flow back as calls on those
 * view models. Lifecycle callbacks are forwarded to the embedded map view and to
 * MapLocationManager. The main view model's update timer is stopped on every pause and restarted
 * on resume, except for the first resume after a fresh creation.
 */
package io.dalnorio.rightcar.presentation.fragments.map.multi_rent_kick

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import io.dalnorio.rightcar.databinding.FragmentMapScooterMultiRentBinding
import io.dalnorio.rightcar.domain.models.inner.map.FreeMarker
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType
import io.dalnorio.rightcar.domain.models.stations.StationItem
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.launchWhenAtLeastLifecycleStateResumed
import io.dalnorio.rightcar.extensions.launchWhenAtLeastLifecycleStateStarted
import io.dalnorio.rightcar.presentation.activities.main_kick.MainRentViewModel
import io.dalnorio.rightcar.presentation.activities.main_kick.MainRentViewModelFactory
import io.dalnorio.rightcar.presentation.base.BaseFragment
import io.dalnorio.rightcar.presentation.fragments.map.common.MapsConstants
import io.dalnorio.rightcar.presentation.viewmodels.map.buttons.MapButtonsViewModel
import io.dalnorio.rightcar.presentation.viewmodels.map.buttons.MapButtonsViewModelFactory
import io.dalnorio.rightcar.presentation.widgets.map.SomeMap
import io.dalnorio.rightcar.utils.MapLocationManager
import io.dalnorio.rightcar.utils.adapters.MapObjectRentFlowTypesAdapter
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import io.dalnorio.rightcar.utils.dialogs.MaterialDialogsHelper
import io.dalnorio.rightcar.utils.permissions.isLocationPermissionFineGranted
import io.dalnorio.rightcar.utils.rental.rentFlows.RentFlowUtils
import javax.inject.Inject

/**
 * The host activity must implement OnFragmentInteractionListener. It receives progress-dialog and
 * subscription-screen requests. The map, location and view-model wiring is all built in
 * onViewCreated.
 */
class MapMultiFragment : BaseFragment() {

    /**
     * Set in onAttach and cleared in onDetach. Every use goes through ?. so that a callback
     * arriving after detach does nothing.
     */
    private var listener: OnFragmentInteractionListener? = null
    /**
     * Assigned in onCreateView. It is lateinit, so any earlier access, such as a lifecycle
     * callback reaching mapView first, throws.
     */
    internal lateinit var binding: FragmentMapScooterMultiRentBinding

    @Inject
    lateinit var mainRentViewModelFactory: MainRentViewModelFactory
    /**
     * Taken from the activity's ViewModelProvider in initViewModel. Any other user of that
     * provider gets the same instance.
     */
    internal lateinit var mainRentViewModel: MainRentViewModel

    @Inject
    lateinit var mapButtonsViewModelInnerFactory: MapButtonsViewModelFactory.Factory
    /**
     * Scoped to this fragment and built for the KickSharing rent flow type. It is not shared with
     * other screens.
     */
    internal lateinit var mapButtonsViewModel: MapButtonsViewModel

    /**
     * Activity-scoped. It carries the last user location and the direction route between this
     * fragment and others in the activity.
     */
    private lateinit var mapSharedViewModel: MapSharedViewModel

    @Inject
    lateinit var mapSharedViewModelFactory: MapSharedViewModelFactory

    /**
     * Created in initViews. The mapRentFlowTypes observer reads it.
     */
    private lateinit var mapObjectRentFlowTypesAdapter: MapObjectRentFlowTypesAdapter

    /**
     * Stays null until the getMapAsync callback runs. Observer values that arrive before then do
     * nothing, because every map call goes through ?.
     */
    internal var someMap: SomeMap? = null

    /**
     * Created in initLocation. It receives resume and pause from this fragment.
     */
    private var mapLocationManager: MapLocationManager? = null

    // флаг, чтобы не запускать повторно получение данных в первом onResume после onCreate
    private var isStartRequestAlreadySended = false

    // overrides
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast at attach time, so the listener is either set or the fragment never attaches.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(
                context.toString() + " must implement OnFragmentInteractionListener"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }


    // Fragment lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On first creation this is set before the first onResume so that resume does not start the
        // update timer again while the view model's first request (started in its init) is running;
        // every later resume restarts it after onPause stopped it.
        isStartRequestAlreadySended = savedInstanceState == null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentMapScooterMultiRentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initViewModel registers observers before initViews creates the adapter. This works
        // because observers are not called until the view lifecycle reaches STARTED, which happens
        // after this method returns.
        initViewModel()
        initViews()
        initMap(savedInstanceState)
        initLocation()
        if (savedInstanceState != null) {
            // The flag is restored only after initLocation has created the manager. A missing key
            // reads as false.
            mapLocationManager?.isRequestingLocationUpdates =
                savedInstanceState.getBoolean(REQUESTING_LOCATION_UPDATES_KEY)
        }
    }

    // map lifecycle methods
    override fun onStart() {
        // Forwards the map view's lifecycle before the fragment's own.
        binding.mapView.onStart()
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // Asks the system to dispatch window insets to the view again.
        this.view?.requestApplyInsets()
        // Lets the location manager resume its updates with the current activity.
        mapLocationManager?.onMapFragmentResume(requireActivity())

        // onPause stopped the polling, so every resume but the first one restarts it, with or
        // without location permission.
        if (!isStartRequestAlreadySended) {
            mainRentViewModel.startTimerForUpdates()
        } else {
            isStartRequestAlreadySended = false
        }
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
        mapLocationManager?.onMapFragmentPause()

        // Both polling timers stop while the screen is paused, so no updates are requested in the
        // background.
        mainRentViewModel.stopTimerForUpdates()
        mainRentViewModel.stopTimerForObjectStationsUpdates()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // The map view lives in the view hierarchy, so it is destroyed together with the view. The
        // fragment instance can still outlive it.
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored so that onViewCreated can restore whether location updates were running. A
        // missing manager saves false.
        outState.putBoolean(
            REQUESTING_LOCATION_UPDATES_KEY,
            mapLocationManager?.isRequestingLocationUpdates ?: false
        )
        super.onSaveInstanceState(outState)
        // Runs after super, so the map bundle is added to the same outState.
        saveMapInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    private fun saveMapInstanceState(outState: Bundle?) {
        // The map view writes into its own bundle, nested under MAP_VIEW_BUNDLE_KEY. This keeps
        // its keys apart from the fragment's; initMap reads it back.
        var mapViewBundle = Bundle()
        binding.mapView.onSaveInstanceState(mapViewBundle)
        outState?.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle)
    }

    private fun initMap(savedInstanceState: Bundle?) {
        // Null on first creation. On recreation it holds what saveMapInstanceState stored.
        val mapViewBundle = savedInstanceState?.getBundle(MAP_VIEW_BUNDLE_KEY)
        with(binding.mapView) {
            onCreate(mapViewBundle)
            // The callback runs later and asynchronously. Until then someMap stays null.
            getMapAsync { onMapReady(it) }
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    private fun onMapReady(map: SomeMap) {
        // Assigned first so that observer emissions from here on reach the map.
        someMap = map

        // Zoom controls and gestures are off, so the camera zoom is changed only by code. It
        // starts at 11 around the default location.
        map.setUiSettings(
            context = requireContext(),
            isZoomControlsEnabled = false,
            isZoomGesturesEnabled = false,
            isMapOfflineEnable = false,
            isMapDarkThemeOn = false,
            zoom = 11.0f,
            defaultLocation = MapsConstants.getDefaultLocation(requireContext())
        )
        // Object clicks are routed by marker kind. A single object goes to onMarkerObjectClick, a
        // cluster goes to onClusterObjectClick, and any other FreeMarker kind is ignored. Every
        // handler returns false.
        map.setClusterManagers(
            context = requireContext(),
            onMarkerObjectClick = { item ->
                val freeMarkerInfo = item.freeMarkerInfo
                when (freeMarkerInfo) {
                    is FreeMarker.FreeObjectsMarker -> {
                        mainRentViewModel.onMarkerObjectClick(freeMarkerInfo.objectInfo)
                    }

                    is FreeMarker.FreeObjectsCluster -> {
                        mainRentViewModel.onClusterObjectClick(freeMarkerInfo)
                    }

                    else -> Unit
                }
                false
            },
            onMarkerGeofenceClick = { item ->
                mainRentViewModel.onMarkerGeofenceClick(item.geofenceInfo)
                false
            },
            onMarkerStationClick = { item ->
                mainRentViewModel.onMarkerStationClick(item.stationInfo)
                false
            },
            showInfoWindow = { title: String, content: String ->
                BottomDialogsHelper.showGeofenceInfoWindow(requireActivity(), title, content)
            }
        )
        // The my-location layer follows the fine-location permission at the moment the map is
        // ready.
        map.setIsMyLocationEnabled(
            isLocationCheckPermissionsNeeded = isLocationPermissionFineGranted(requireActivity()),
            activity = requireActivity()
        )

        map.setOnMapClickListener {
            // A tap on empty map space is reported to the main view model.
            mainRentViewModel.onMapClick()
        }
    }

    // Init viewModel
    private fun initViewModel() {
        // Init Main viewModel
        mainRentViewModel = activity?.run {
            // Scoped to the activity, so these instances survive this fragment being recreated.
            // The call throws if there is no activity.
            ViewModelProvider(this, mainRentViewModelFactory)[MainRentViewModel::class.java]
        } ?: throw Exception("Invalid Activity")
        mapSharedViewModel = activity?.run {
            ViewModelProvider(this, mapSharedViewModelFactory)[MapSharedViewModel::class.java]
        } ?: throw Exception("Invalid Activity")

        // Init Map Button viewModel
        val myViewModelFactory =
            mapButtonsViewModelInnerFactory.create(ObjectRentFlowType.KickSharing())
        mapButtonsViewModel =
            ViewModelProvider(this, myViewModelFactory)[MapButtonsViewModel::class.java]

        mapButtonsViewModel.progressDialogText.observe(
            viewLifecycleOwner
        ) {
            // Resolved against the current view's context. A null or blank result hides the dialog
            // instead of showing it.
            val progressDialogText = it?.getText(binding.root.context)

            if (!progressDialogText.isNullOrBlank()) {
                // Показываем диалог ProgressDialog с текстом
                listener?.showProgressDialog(progressDialogText)
            } else {
                listener?.hideProgressDialog()
            }
        }

        mapButtonsViewModel.sendAnalyticsCustomEvent.observe(
            viewLifecycleOwner
        ) {
            if (it != null) {
                // The event is cleared before it is sent. LiveData delivers its latest value again
                // to a new observer, so clearing keeps a recreated view from sending the same
                // event twice; the null that follows is ignored above.
                mapButtonsViewModel.clearSendAnalyticsCustomEvent()

                sendFragmentAnalyticEvent(it)
            }
        }

        mainRentViewModel.updateUserLocationIntent.observe(
            viewLifecycleOwner
        ) {
            if (it == true) {
                // Centers first, then clears, so the intent is handled once even if the view is
                // recreated.
                centerAtLocation()
                mainRentViewModel.clearUpdateUserLocationIntent()
            }
        }

        // Subscribe to UI update event for subscriptions state
        launchWhenAtLeastLifecycleStateResumed {
            // Collection runs only while at least RESUMED. The collector gets this fragment to act
            // on the emitted subscription state.
            mainRentViewModel.allSubscriptionsSetupFlow.collect(
                MapMultiSubscriptionsCollector(
                    fragment = this@MapMultiFragment
                )
            )
        }

        // если список любых арендных пакетов не пустой и не состоит из 1 элемента, то отображаем
        // лист с пакетами
        mainRentViewModel.mapRentFlowTypes.observe(
            viewLifecycleOwner
        ) {
            // For example, 3 flow types update the adapter and show the list. A single type, or
            // none, hides the list and leaves the adapter's old data in place.
            if (!it.isNullOrEmpty() && it.size != 1) {
                mapObjectRentFlowTypesAdapter.updateData(it)
                binding.mapVehiclesLayout.changeVisibility(true)
            } else {
                binding.mapVehiclesLayout.changeVisibility(false)
            }
        }

        // Observers
        mainRentViewModel.freeObjectsNewLiveData.observe(
            viewLifecycleOwner
        ) {
            // A null value is skipped, so the map keeps its last markers.
            if (it == null) return@observe
            updateFreeObjectsMarkers(it)
        }

        mainRentViewModel.commonGeofencesLiveData.observe(
            viewLifecycleOwner
        ) {
            // The value is passed on unchanged, null included.
            someMap?.updateCommonGeofences(it)
        }

        mainRentViewModel.stationsCommonListForMap.observe(
            viewLifecycleOwner
        ) {
            // Common stations are flagged false in updateCommonStations. The personal list below
            // is flagged true.
            updateCommonStations(it)
        }

        mainRentViewModel.stationsPersonalListForMap.observe(
            viewLifecycleOwner
        ) {
            updateCommonStations(it, true)
        }


        mainRentViewModel.selectedObjectInfoForMap.observe(
            viewLifecycleOwner
        ) {
            // When the selection is null, isNeedDrawMarker falls back to false.
            someMap?.updateMapStateForSelectedObject(
                selectedObjectInfoForMap = it,
                isNeedDrawMarker = it?.isNeedDrawMarker ?: false
            )
        }

        mapButtonsViewModel.openRegionsSelectorDialogIntent.observe(
            viewLifecycleOwner
        ) {
            if (it != null) {
                // Cleared before the dialog opens, so a redelivered value cannot open it a second
                // time.
                mapButtonsViewModel.clearRegionsSelectorDialogIntent()
                MaterialDialogsHelper.createdAndShowRegionsSelectorDialog(
                    context = requireContext(),
                    regionDataList = it,
                    callback = MapMultiRegionListener(
                        fragment = this@MapMultiFragment
                    )
                )
            }
        }

        mapButtonsViewModel.reloadObjectsAfterChangeRegionEvent.observe(
            viewLifecycleOwner
        ) {
            if (it == true) {
                mapButtonsViewModel.clearReloadObjectsAfterChangeRegionEvent()

                // After a region change, polling restarts so that objects for the new region are
                // loaded.
                mainRentViewModel.startTimerForUpdates()
            }
        }

        mainRentViewModel.rentedObjectsInfoForMap.observe(
            viewLifecycleOwner
        ) {
            someMap?.updateMapStateForRentedObjects(it)
        }

        // Tied to the view lifecycle. Collection stops when the view is destroyed and starts again
        // with a new view.
        launchWhenAtLeastLifecycleStateStarted(owner = viewLifecycleOwner) {
            mainRentViewModel.mapScreenIntentsUiState.collect(
                MapMultiIntentsCollector(
                    fragment = this@MapMultiFragment
                )
            )
        }

        mapSharedViewModel.objectInfoDirectionRoute.observe(
            viewLifecycleOwner
        ) {
            // A route set through the shared view model is forwarded to the main view model.
            mainRentViewModel.setDirectionRoute(it)
        }

        mapButtonsViewModel.filterKickMapState.observe(
            viewLifecycleOwner
        ) {
            it ?: return@observe

            // A disabled state hides the button whatever its isVisible says. When enabled, both
            // visibility and activation come from the state.
            if (it.isEnabled) {
                binding.btnFilterLayout.apply {
                    changeVisibility(it.isVisible)
                    isActivated = it.isActivated
                }
            } else {
                binding.btnFilterLayout.changeVisibility(false)
            }
        }

        mapButtonsViewModel.regionMapState.observe(
            viewLifecycleOwner
        ) {
            it ?: return@observe

            if (it.isEnabled) {
                // When enabled, the button shows the region title. Its visibility follows
                // isVisibleWithText.
                binding.mapRegions.apply {
                    text = it.titleRegion
                    changeVisibility(it.isVisibleWithText)
                }
            } else {
                binding.mapRegions.changeVisibility(false)
            }
        }

        mainRentViewModel.changeVisibilityForRegionsBtnIntent.observe(
            viewLifecycleOwner
        ) {
            if (it != null) {
                // The main view model's request is handed to the buttons view model, which owns
                // the region button state, and then cleared.
                mapButtonsViewModel.updateRegionStateVisibility(it)
                mainRentViewModel.clearChangeVisibilityButtonRegionsIntent()
            }
        }

        mainRentViewModel.changeVisibilityForFilterBtnIntent.observe(
            viewLifecycleOwner
        ) {
            if (it != null) {
                // Same hand-off as for the region button, here for the filter button.
                mapButtonsViewModel.updateFilterStateVisibility(it)
                mainRentViewModel.clearChangeVisibilityForFilterBtnIntent()
            }
        }

        mapButtonsViewModel.regionsErrorRequestSingleData.observe(
            viewLifecycleOwner
        ) {
            it ?: return@observe

            // Only failures are shown and cleared. A successful result stays in the LiveData.
            if (!it.isSuccess) {
                BottomDialogsHelper.showErrorCauseDialogSnackBar(
                    it,
                    binding.root,
                    requireActivity()
                )
                mapButtonsViewModel.clearRegionsErrorRequestSingleData()
            }
        }

        mapButtonsViewModel.changeRegionErrorRequestSingleData.observe(
            viewLifecycleOwner
        ) {
            it ?: return@observe

            if (!it.isSuccess) {
                // Shows the failure of a region change, then clears it the same way as a
                // region-list failure.
                BottomDialogsHelper.showErrorCauseDialogSnackBar(
                    it,
                    binding.root,
                    requireActivity()
                )
                mapButtonsViewModel.clearChangeRegionErrorRequestSingleData()
            }
        }

        launchWhenAtLeastLifecycleStateStarted(owner = viewLifecycleOwner) {
            // Parking-zone state is collected only while the view is at least STARTED.
            mapButtonsViewModel.parkingZonesMapState.collect(
                MapMultiParkingCollector(
                    fragment = this@MapMultiFragment
                )
            )
        }
    }


    // Update Map
    private fun updateFreeObjectsMarkers(freeMarkers: List<FreeMarker>) {
        // Does nothing until the map is ready.
        someMap?.updateFreeObjectsInCluster(freeMarkers)
    }

    private fun initViews() {

        binding.apply {

            statesManagerButton.setOnClickListener {
                mainRentViewModel.backToMyRents()
            }

            mapMenuCard.setOnClickListener {
                mainRentViewModel.openDriverNavigation()
            }

            mapSubscriptionButton.setOnClickListener {
                listener?.openSubscriptionsActivity("map_button")
            }

            btnParkingLayout.setOnClickListener {
                // Requests the opposite of the button's current activation. For example, an
                // activated button sends false. The button's isActivated is not changed here.
                val isAntiParkingActive = !btnParkingLayout.isActivated
                mapButtonsViewModel.updateParkingZonesState(isAntiParkingActive)
            }

            mapBtnFindQr.setOnClickListener {
                mainRentViewModel.openQrFinderScanner()
            }

            btnLocationLayout.setOnClickListener {
                getMyLocation()
            }

            btnFilterLayout.setOnClickListener {
                mainRentViewModel.openFilterBottom()
            }


            // A tap on a rent flow type hands this fragment and the chosen type to RentFlowUtils
            // to switch flows.
            mapObjectRentFlowTypesAdapter = MapObjectRentFlowTypesAdapter {
                RentFlowUtils
                    .switchBetweenRentFlowTypes(
                        this@MapMultiFragment,
                        objectRentFlowType = it.objectRentFlowType
                    )
            }

            mapVehiclesRecyclerView.apply {
                // The adapter is attached before any observer delivers data, because observers run
                // only after onViewCreated.
                adapter = mapObjectRentFlowTypesAdapter
                itemAnimator = DefaultItemAnimator()
            }

            mapRegions.setOnClickListener {
                // Loads the region list with false. The result comes back through
                // openRegionsSelectorDialogIntent or regionsErrorRequestSingleData.
                mapButtonsViewModel.loadRegions(false)
            }
        }
    }


    // Location
    fun centerAtLocation() {
        // Permission is read again at call time, so a grant made after the map became ready
        // enables the layer before the map centers on the location.
        someMap?.setIsMyLocationEnabled(
            isLocationCheckPermissionsNeeded = isLocationPermissionFineGranted(requireActivity()),
            activity = requireActivity()
        )

        getMyLocation()
    }

    private fun initLocation() {
        // Both callbacks ignore a null location and store a non-null one in the shared view model.
        // The initial fix calls initMyLocation with true; later changes call it with false.
        mapLocationManager = MapLocationManager(
            activity = requireActivity(),
            initialCameraUpdateByLocation = {
                if (it == null) return@MapLocationManager
                mapSharedViewModel.updateLastUserLocation(it)
                someMap?.initMyLocation(it.latitude, it.longitude, true)
            },
            onLocationChanged = {
                if (it == null) return@MapLocationManager
                mapSharedViewModel.updateLastUserLocation(it)
                someMap?.initMyLocation(it.latitude, it.longitude, false)
            }
        )
        // Starts the manager right after it is built. The requesting flag is restored only after
        // this call.
        mapLocationManager?.initLocation()
    }

    fun getMyLocation() {
        activity?.let {
            // Without fine-location permission this does nothing, and no permission prompt is
            // shown here.
            if (isLocationPermissionFineGranted(it)) {
                mapLocationManager?.getMyLocation(it)
            }
        }
    }

    private fun updateCommonStations(
        newStationsList: List<StationItem>,
        isItObjectStations: Boolean = false
    ) {
        // Each item is marked in place, so the same StationItem objects held by the view model
        // carry the flag.
        if (!newStationsList.isNullOrEmpty()) {
            newStationsList.forEach {
                it.isItObjectStation = isItObjectStations
            }
        }
        // Called even for an empty list.
        someMap?.updateStationMarkers(stationsList = newStationsList)
    }


    companion object {
        private const val TAG_MAP = "map"
        /**
         * Key for the map view's nested state bundle.
         */
        private const val MAP_VIEW_BUNDLE_KEY = "map_view_bundle_key"
        /**
         * Key for whether location updates were running when state was saved.
         */
        private const val REQUESTING_LOCATION_UPDATES_KEY = "location_updates_key"


        fun newInstance(): MapMultiFragment {
            // Arguments are set to an empty bundle, so the arguments property is non-null.
            val args = Bundle()

            val fragment = MapMultiFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // NOTE: This interface must be implemented by activities that contain this
    // fragment to allow an interaction in this fragment to be communicated
    // to the activity and potentially other fragments contained in that
    // activity.
    interface OnFragmentInteractionListener {
        /**
         * This fragment passes "map_button" when the subscription button is tapped.
         */
        fun openSubscriptionsActivity(sourceEvent: String)

        /**
         * Called only with text that is not null or blank.
         */
        fun showProgressDialog(message: String?)

        /**
         * Called when the progress text is null or blank.
         */
        fun hideProgressDialog()
    }
}
