/*
 * Shows a rental map screen: it inflates a binding that holds a map view and forwards each
 * fragment lifecycle callback to that view. Three view models drive it: MapViewModel and
 * MapButtonsViewModel belong to this fragment, while MainRentViewModel belongs to the host
 * activity. Observers set up in initViewModels turn LiveData into map updates, button visibility,
 * dialogs and analytics. Click listeners in initViews and onMapReady send user actions back to the
 * view models. The map object arrives asynchronously, so someMap stays null until onMapReady, and
 * every map update is skipped until then. Polling in MainRentViewModel is stopped in onPause and
 * restarted in onResume.
 */
package io.dalnorio.rightcar.presentation.fragments.map.multi_rent_cars

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.FragmentMapCarsharingRentBinding
import io.dalnorio.rightcar.domain.models.inner.RentedObjectForMap
import io.dalnorio.rightcar.domain.models.inner.map.FreeMarker
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType
import io.dalnorio.rightcar.domain.models.map.FreeMarkerItem
import io.dalnorio.rightcar.domain.models.map.GeofenceMarkerItem
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.presentation.activities.main_carsharing.MainRentViewModel
import io.dalnorio.rightcar.presentation.activities.main_carsharing.MainRentViewModelFactory
import io.dalnorio.rightcar.presentation.base.BaseFragment
import io.dalnorio.rightcar.presentation.fragments.map.common.MapsConstants
import io.dalnorio.rightcar.presentation.viewmodels.map.buttons.MapButtonsViewModel
import io.dalnorio.rightcar.presentation.viewmodels.map.buttons.MapButtonsViewModelFactory
import io.dalnorio.rightcar.presentation.widgets.map.SomeMap
import io.dalnorio.rightcar.receivers.location_and_network.isLocationEnabled
import io.dalnorio.rightcar.utils.MapLocationManager
import io.dalnorio.rightcar.utils.adapters.MapObjectRentFlowTypesAdapter
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import io.dalnorio.rightcar.utils.dialogs.MaterialDialogsHelper
import io.dalnorio.rightcar.utils.permissions.isLocationPermissionFineGranted
import io.dalnorio.rightcar.utils.rental.rentFlows.RentFlowUtils
import javax.inject.Inject

/**
 *
 * A fragment that shows a map
 * This fragment uses the {@link OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
class MapFragment : BaseFragment() {

    /**
     * Keys for the fragment arguments and for the saved-state bundle.
     */
    companion object {
        /**
         * newInstance stores the rent flow type string under this key.
         */
        private const val EXTRA_RENTAL_FLOW_TYPE = "rental_flow_type"

        /**
         * Holds the map view's own state as a nested bundle, so its keys cannot clash with the
         * fragment's keys. saveMapInstanceState writes it and initMap reads it.
         */
        private const val MAP_VIEW_BUNDLE_KEY = "map_view_bundle_key"
        /**
         * Saves whether the location manager was requesting updates, so onViewCreated can restore
         * that flag after recreation.
         */
        private const val REQUESTING_LOCATION_UPDATES_KEY = "location_updates_key"

        /**
         * Passes the rent flow type through arguments rather than a constructor, so the value
         * survives when the system recreates the fragment.
         */
        fun newInstance(rentFlowType: String): MapFragment {
            val args = Bundle()
            args.putString(EXTRA_RENTAL_FLOW_TYPE, rentFlowType)
            val fragment = MapFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The host activity, set in onAttach and cleared in onDetach. Every call goes through a safe
     * call, so progress and subscription requests do nothing while the fragment is detached.
     */
    private var listener: OnFragmentInteractionListener? = null

    /**
     * Null until the getMapAsync callback runs onMapReady. Observers that fire earlier skip their
     * map update.
     */
    private var someMap: SomeMap? = null
    /**
     * Scoped to this fragment. It records the last known location and supplies the common
     * geofences.
     */
    private lateinit var viewModel: MapViewModel

    @Inject
    lateinit var mapViewModelFactory: MapViewModelFactory

    /**
     * Created with the CarSharing flow type in initViewModels.
     */
    internal lateinit var mapButtonsViewModel: MapButtonsViewModel

    @Inject
    lateinit var mapButtonsViewModelInnerFactory: MapButtonsViewModelFactory.Factory

    /**
     * Created in initLocation, so it is null before onViewCreated. The lifecycle methods reach it
     * only through safe calls.
     */
    private var mapLocationManager: MapLocationManager? = null

    /**
     * Obtained from the activity's ViewModelProvider, so every fragment of the same activity that
     * asks for this class gets the same instance, including its update timer.
     */
    private lateinit var mainRentViewModel: MainRentViewModel

    @Inject
    lateinit var mainRentViewModelFactory: MainRentViewModelFactory
    private var isStartRequestAlreadySended: Boolean = false

    private lateinit var binding: FragmentMapCarsharingRentBinding
    private lateinit var mapObjectRentFlowTypesAdapter: MapObjectRentFlowTypesAdapter

    /**
     * The host activity must implement this interface; onAttach rejects any other context.
     */
    interface OnFragmentInteractionListener {
        fun openSubscriptionsActivity(sourceEvent: String)

        fun showProgressDialog(message: String?)
        fun hideProgressDialog()
    }

    /**
     * Fails fast with a RuntimeException when the host does not implement the listener, so later
     * safe calls on listener only skip work after onDetach.
     */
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read and reset in onResume, so that only the first resume after a first creation skips
        // startTimerForUpdates; a recreated fragment shares the running view model, whose timer
        // the old fragment's onPause stopped.
        isStartRequestAlreadySended = savedInstanceState == null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentMapCarsharingRentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters. initLocation must run before the restore below, or mapLocationManager
     * would still be null and the saved flag would be lost. The adapter that the rent-flow-types
     * observer uses is created in initViews after that observer is registered. This works because
     * LiveData delivers values only once the view lifecycle is started, which comes after
     * onViewCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewModels()
        initViews()
        initMap(savedInstanceState)
        initLocation()

        // Restores the requesting-updates flag from onSaveInstanceState. If the key is missing,
        // getBoolean returns false.
        if (savedInstanceState != null) {
            mapLocationManager?.isRequestingLocationUpdates =
                savedInstanceState.getBoolean(REQUESTING_LOCATION_UPDATES_KEY)
        }
    }

    override fun onStart() {
        // mapView's lifeCycle
        binding.mapView.onStart()
        super.onStart()
    }

    /**
     * Trace for a fresh creation: onCreate sets the flag to true, so the first resume skips the
     * timer and then clears the flag; every later resume after a pause starts the timer. After
     * recreation the flag starts false, so the first resume already starts it.
     */
    override fun onResume() {
        // mapView's lifeCycle
        super.onResume()
        binding.mapView.onResume()
        view?.requestApplyInsets()
        // Lets the location manager resume its own work with the current activity.
        mapLocationManager?.onMapFragmentResume(requireActivity())

        // checks: polling stopped in onPause restarts here, with or without location permission
        someMap?.let {
            // the first resume after onCreate skips the timer start
            if (!isStartRequestAlreadySended) {
                // The timer is started only when the map is ready. If someMap is still null on
                // this resume, no start happens here.
                mainRentViewModel.startTimerForUpdates()
            }
        }
        // Cleared unconditionally, even when the map was not ready, so later resumes start the
        // timer.
        isStartRequestAlreadySended = false
    }

    override fun onPause() {
        // mapView's lifeCycle
        binding.mapView.onPause()
        super.onPause()

        mapLocationManager?.onMapFragmentPause()
        // Stops polling on every pause; onResume is the counterpart that restarts it.
        mainRentViewModel.stopTimerForUpdates()
    }

    override fun onStop() {
        // mapView's lifeCycle
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // mapView's lifeCycle
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    /**
     * Saves false when no location manager exists yet. The map view's state follows in its own
     * nested bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(
            REQUESTING_LOCATION_UPDATES_KEY,
            mapLocationManager?.isRequestingLocationUpdates ?: false
        )
        super.onSaveInstanceState(outState)
        // mapView's lifeCycle
        saveMapInstanceState(outState)
    }

    override fun onLowMemory() {
        // mapView's lifeCycle
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    /**
     * Writes the map view's state into a fresh bundle and stores it under MAP_VIEW_BUNDLE_KEY.
     * Nothing is stored when outState is null.
     */
    private fun saveMapInstanceState(outState: Bundle?) {
        val mapViewBundle = Bundle()
        binding.mapView.onSaveInstanceState(mapViewBundle)
        outState?.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle)
    }

    //region == Initialisation ==

    private fun initViewModels() {
        // Scoped to this fragment through the injected factory.
        viewModel =
            ViewModelProvider(this, mapViewModelFactory).get(MapViewModel::class.java)
        // analytics
        viewModel.sendAnalyticsCustomEvent.observe(viewLifecycleOwner) { inner ->
            inner?.let {
                // The event is cleared before it is handled.
                viewModel.clearSendAnalyticsCustomEvent()

                sendFragmentAnalyticEvent(it)
            }
        }

        // MapButtonsFragment
        val factory: MapButtonsViewModelFactory =
            mapButtonsViewModelInnerFactory.create(ObjectRentFlowType.CarSharing())
        // Built with the assisted factory for CarSharing and scoped to this fragment.
        mapButtonsViewModel =
            ViewModelProvider(this, factory).get(MapButtonsViewModel::class.java)

        // mainRentViewModel
        val activity = activity
            ?: throw Exception("Invalid Activity")
        // Uses the activity as the owner, so this throws if the fragment is not attached at this
        // point.
        mainRentViewModel = ViewModelProvider(activity, mainRentViewModelFactory)
            .get(MainRentViewModel::class.java)

        // Initialisation or update (if extists) dialog
        mapButtonsViewModel.progressDialogText.observe(viewLifecycleOwner) {
            // The text is resolved with the view context. A null or blank result hides the
            // progress dialog, and any other text shows it or updates it.
            val message = it?.getText(binding.root.context)

            if (message.isNullOrBlank().not()) {
                listener?.showProgressDialog(message!!)
            } else {
                listener?.hideProgressDialog()
            }
        }

        // analytics
        mapButtonsViewModel.sendAnalyticsCustomEvent.observe(viewLifecycleOwner) { inner ->
            inner?.let {
                // Cleared first, as the map view model's analytics event.
                mapButtonsViewModel.clearSendAnalyticsCustomEvent()

                sendFragmentAnalyticEvent(it)
            }
        }

        // commonGeofences
        viewModel.geofencesCommonLiveData.observe(viewLifecycleOwner) {
            // Ignored until the map is ready.
            someMap?.updateCommonGeofences(it)
        }

        // buttons
        mapButtonsViewModel.filterCarMapState.observe(viewLifecycleOwner) { button ->
            if (button == null) return@observe

            // A disabled button is hidden whatever its isVisible value. Activation state is
            // applied only while the button is enabled.
            if (button.isEnabled) {
                changeVisibility(binding.btnFilterLayout, button.isVisible)
                binding.btnFilterLayout.isActivated = button.isActivated
            } else {
                changeVisibility(binding.btnFilterLayout, false)
            }
        }
        mapButtonsViewModel.regionMapState.observe(viewLifecycleOwner) { button ->
            if (button == null) return@observe

            // Same rule as the filter button, but visibility comes from isVisibleWithText, and the
            // region title is set before the view is shown.
            if (button.isEnabled) {
                binding.mapRegions.text = button.titleRegion
                changeVisibility(binding.mapRegions, button.isVisibleWithText)
            } else {
                changeVisibility(binding.mapRegions, false)
            }
        }

        // cars
        mainRentViewModel.mapRentFlowTypes.observe(viewLifecycleOwner) { carTypes ->
            // If there is only one existing type, then hide the list of available
            if (carTypes.isNullOrEmpty() || carTypes.size == 1) {
                // For example, a list with two types reaches the else branch and shows the
                // selector, while a null, empty or single-item list hides it.
                changeVisibility(binding.mapVehiclesLayout, isVisible = false)
            } else {
                // The adapter exists here because initViews runs before any LiveData value is
                // delivered.
                mapObjectRentFlowTypesAdapter.updateData(carTypes)
                changeVisibility(binding.mapVehiclesLayout, isVisible = true)
            }
        }
        mainRentViewModel.freeObjectsNewLiveData.observe(viewLifecycleOwner) {
            // A null value becomes an empty list, which passes no free objects to the cluster
            // update.
            someMap?.updateFreeObjectsInCluster(it ?: listOf())
        }

        // rentObject, selectedObjectForOrdering
        mainRentViewModel.selectedObjectInfoForMap.observe(viewLifecycleOwner) {
            someMap?.updateMapStateForSelectedObject(it, true)
        }
        mainRentViewModel.rentedObjectInfo.observe(viewLifecycleOwner) {
            // Each rented-object value is wrapped for the map before it is applied.
            val rentedObjectForMap = RentedObjectForMap(it)
            someMap?.updateMapStateForRentedObject(rentedObjectForMap)
        }

        // region
        mapButtonsViewModel.openRegionsSelectorDialogIntent.observe(viewLifecycleOwner) {
            // The intent is cleared before the dialog opens. The dialog's selection callback
            // passes the chosen value to changeRegion as car sharing.
            it?.let {
                mapButtonsViewModel.clearRegionsSelectorDialogIntent()

                MaterialDialogsHelper.createdAndShowRegionsSelectorDialog(
                    requireContext(),
                    it
                ) {
                    mapButtonsViewModel.changeRegion(it, isCarSharing = true)
                }
            }
        }

        mapButtonsViewModel.reloadObjectsAfterChangeRegionEvent.observe(viewLifecycleOwner) {
            // Only a true value acts. After clearing it, the shared timer is started so objects
            // are requested again for the new region.
            if (it == true) {
                mapButtonsViewModel.clearReloadObjectsAfterChangeRegionEvent()

                mainRentViewModel.startTimerForUpdates()
            }
        }

        // stuff
        mainRentViewModel.updateUserLocationIntent.observe(viewLifecycleOwner) {
            // Here the intent is cleared after centering, unlike the observers that clear first.
            if (it == true) {
                centerAtLocation()

                mainRentViewModel.clearUpdateUserLocationIntent()
            }
        }

        // MapButtonsFragment
        mainRentViewModel.changeVisibilityForSearchFreeObjectIntent.observe(viewLifecycleOwner) {
            it?.let {
                // init views
                if (it) {
                    // The QR button has priority. If both resource flags are true, only the QR
                    // button shows. If neither is true, the current visibility is left unchanged,
                    // and initViews shows the nearest button by default.
                    if (resources.getBoolean(R.bool.map_finder_the_qr_button_is_visible)) {
                        changeVisibility(binding.mapBtnFindQr, true)
                        changeVisibility(binding.mapBtnFindNearest, false)
                    } else if (resources.getBoolean(R.bool.map_finder_the_nearest_button_is_visible)) {
                        changeVisibility(binding.mapBtnFindQr, false)
                        changeVisibility(binding.mapBtnFindNearest, true)
                    }
                } else {
                    changeVisibility(binding.mapBtnFindQr, false)
                    changeVisibility(binding.mapBtnFindNearest, false)
                }

                mainRentViewModel.clearChangeVisibilityButtonSearchFreeObjectIntent()
            }
        }
        mainRentViewModel.changeVisibilityForRegionsBtnIntent.observe(viewLifecycleOwner) {
            it?.let {
                // Forwards the visibility to MapButtonsViewModel, whose regionMapState observer
                // above updates the region view.
                mapButtonsViewModel.updateRegionStateVisibility(it)

                mainRentViewModel.clearChangeVisibilityButtonRegionsIntent()
            }
        }
        mainRentViewModel.changeVisibilityForFilterBtnIntent.observe(viewLifecycleOwner) {
            it?.let {
                // Forwards the visibility to MapButtonsViewModel, whose filterCarMapState observer
                // updates the filter button.
                mapButtonsViewModel.updateFilterStateVisibility(it)

                mainRentViewModel.clearChangeVisibilityForFilterBtnIntent()
            }
        }

        // errors
        mapButtonsViewModel.regionsErrorRequestSingleData.observe(viewLifecycleOwner) { nrn ->
            if (nrn == null) return@observe

            // Only failed results show the error snackbar and are cleared; a successful value is
            // left as it is.
            if (nrn.isSuccess.not()) {
                BottomDialogsHelper.showErrorCauseDialogSnackBar(
                    nrn,
                    binding.root,
                    requireActivity()
                )
                mapButtonsViewModel.clearRegionsErrorRequestSingleData()
            }
        }
        mapButtonsViewModel.changeRegionErrorRequestSingleData.observe(viewLifecycleOwner) { nrn ->
            if (nrn == null) return@observe

            // Same handling as the regions error: only failures show a snackbar and are cleared.
            if (nrn.isSuccess.not()) {
                BottomDialogsHelper.showErrorCauseDialogSnackBar(
                    nrn,
                    binding.root,
                    requireActivity()
                )
                mapButtonsViewModel.clearChangeRegionErrorRequestSingleData()
            }
        }
    }

    private fun initViews() {
        binding.mapMenuCard.setOnClickListener {
            mainRentViewModel.openDriverNavigation()
        }

        binding.mapSubscriptionButton.setOnClickListener {
            listener?.openSubscriptionsActivity("map_button")
        }

        // Init the main Finder Scanner button
        changeVisibility(binding.mapBtnFindNearest, true)
        // The location-services state is read at click time and passed along, so the view model
        // knows whether location can be used for the search.
        binding.mapBtnFindNearest.setOnClickListener {
            val isLocationEnabled = binding.root.context.isLocationEnabled()
            mainRentViewModel.findTheNearestObject(isLocationEnabled)
        }
        binding.mapBtnFindQr.setOnClickListener {
            mainRentViewModel.openQrFinderScanner()
        }

        binding.btnLocationLayout.setOnClickListener {
            getMyLocation()
        }
        binding.btnFilterLayout.setOnClickListener {
            mainRentViewModel.openFilterBottom()
        }
        binding.mapRegions.setOnClickListener {
            mapButtonsViewModel.loadRegions(true)
        }

        // car types
        mapObjectRentFlowTypesAdapter = MapObjectRentFlowTypesAdapter {
            // Switching flow types is handed the fragment itself together with the flow type of
            // the tapped item.
            RentFlowUtils.switchBetweenRentFlowTypes(this, it.objectRentFlowType)
        }
        binding.mapVehiclesRecyclerView.apply {
            adapter = mapObjectRentFlowTypesAdapter
            itemAnimator = DefaultItemAnimator()
        }
    }

    /**
     * The map view's onCreate must receive its restored bundle before getMapAsync. onMapReady then
     * runs later, once the map is available.
     */
    private fun initMap(savedInstanceState: Bundle?) {
        // ~~~ Set up my map ~~~
        // mapView's lifeCycle
        val mapViewBundle = savedInstanceState?.getBundle(MAP_VIEW_BUNDLE_KEY)
        // MAP Initialisation
        binding.mapView.apply {
            onCreate(mapViewBundle)
            getMapAsync { onMapReady(it) }
        }
    }

    private fun onMapReady(map: SomeMap) {
        // Stored first so that the observers and onResume start applying updates to this map.
        someMap = map

        // ~~~ Setup UI ~~~
        map.setUiSettings(
            requireContext(),
            isZoomControlsEnabled = false,
            isCompassEnabled = false,
            isRotateGesturesEnabled = false,
            isTiltGesturesEnabled = false,
            zoom = 11.0f,
            defaultLocation = MapsConstants.getDefaultLocation(requireContext())
        )

        // Set click listeners
        val freeObjectClickListener: (FreeMarkerItem) -> Boolean = {
            when (val marker = it.freeMarkerInfo) {
                is FreeMarker.FreeObjectsMarker -> {
                    // A single-object marker sends its object info, and a cluster sends the whole
                    // cluster marker.
                    mainRentViewModel.onMarkerObjectClick(marker.objectInfo)
                }
                is FreeMarker.FreeObjectsCluster -> {
                    mainRentViewModel.onClusterObjectClick(marker)
                }
            }
            // следующий ниже onMapClickListener не будет вызван
            false
        }
        // Geofence markers send their geofence info to the shared view model.
        val geofenceClickListener: (GeofenceMarkerItem) -> Boolean = {
            mainRentViewModel.onMarkerGeofenceClick(it.geofenceInfo)
            // следующий ниже onMapClickListener не будет вызван
            false
        }
        // Shows the header and message text from a geofence info window in a bottom dialog.
        val geofenceInfoWindowClickListener: (header: String, message: String) -> Unit =
            { header, message ->
                BottomDialogsHelper.showGeofenceInfoWindow(requireActivity(), header, message)
            }
        // All three marker handlers go to the map's cluster setup in one call.
        map.setClusterManagers(
            context = requireContext(),
            onMarkerObjectClick = freeObjectClickListener,
            onMarkerGeofenceClick = geofenceClickListener,
            showInfoWindow = geofenceInfoWindowClickListener
        )

        // The my-location layer is enabled only when fine location permission is already granted.
        val isLocationGranted = isLocationPermissionFineGranted(requireActivity())
        map.setIsMyLocationEnabled(isLocationGranted, requireActivity())

        // we pass a simple map click to the rentViewModel
        map.setOnMapClickListener { mainRentViewModel.onMapClick() }

        // zones
        map.updateParkingMapZonesVisible(true)
    }

    /**
     * Re-reads the permission, because it may have been granted since onMapReady, and then asks
     * for the current location.
     */
    private fun centerAtLocation() {
        someMap?.setIsMyLocationEnabled(isLocationPermissionFineGranted(requireActivity()), requireActivity())
        getMyLocation()
    }
    //endregion

    //region == User Location ==

    private fun initLocation() {
        // Both callbacks first store the location in MapViewModel and then place it on the map.
        // They differ only in the last initMyLocation argument: true for ongoing changes and false
        // for the initial camera placement. A null location is ignored.
        mapLocationManager = MapLocationManager(
            requireActivity(),
            onLocationChanged = { mayBeLatLngNew ->
                mayBeLatLngNew?.let {
                    viewModel.updateLastKnownLocation(it)

                    someMap?.initMyLocation(it.latitude, it.longitude, true)
                }
            },
            initialCameraUpdateByLocation = { mayBeLatLngNew ->
                mayBeLatLngNew?.let {
                    viewModel.updateLastKnownLocation(it)

                    someMap?.initMyLocation(it.latitude, it.longitude, false)
                }
            }
        )
        mapLocationManager!!.initLocation()
    }

    /**
     * Public entry point. It does nothing when the fragment has no activity, when fine location
     * permission is missing, or when the location manager has not been created yet.
     */
    fun getMyLocation() {
        activity?.run {
            if (isLocationPermissionFineGranted(this)) {
                mapLocationManager?.getMyLocation(this)
            }
        }
    }
    //endregion

}
