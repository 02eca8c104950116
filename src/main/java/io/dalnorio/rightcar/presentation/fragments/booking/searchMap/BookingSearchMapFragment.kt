/*
 * Shows booking search results on a map. The fragment passes the map view through its lifecycle
 * and sends marker, cluster and map taps to BookingSearchMapViewModel. It reacts to the view
 * model's LiveData by redrawing clustered objects, moving the camera, opening a cluster bottom
 * sheet or asking the host to open the booking creation screen. onViewCreated sets up, in order,
 * the view model and its observers, the click handlers, the map and the location helpers. The map
 * arrives asynchronously, so someMap stays null until onMapReady and the null-safe calls on it do
 * nothing before then.
 */
package io.dalnorio.rightcar.presentation.fragments.booking.searchMap

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerFragment
import io.dalnorio.rightcar.databinding.FragmentBookingSearchMapBinding
import io.dalnorio.rightcar.domain.models.inner.map.FreeMarker
import io.dalnorio.rightcar.domain.models.objects.free.ObjectsFreeCoords
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.toDp
import io.dalnorio.rightcar.presentation.base.BaseActivity
import io.dalnorio.rightcar.presentation.fragments.booking.search.TemporaryData
import io.dalnorio.rightcar.presentation.fragments.booking.search.TemporarySearchResultData
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.cluster_objects.ClusterItemsBottomDialogFragmentNew
import io.dalnorio.rightcar.presentation.fragments.map.common.MapsConstants
import io.dalnorio.rightcar.presentation.widgets.map.SomeCameraUpdate
import io.dalnorio.rightcar.presentation.widgets.map.SomeLatLngBoundsImpl
import io.dalnorio.rightcar.presentation.widgets.map.SomeMap
import io.dalnorio.rightcar.utils.BuildConfigUtils
import io.dalnorio.rightcar.utils.MapLocationManager
import io.dalnorio.rightcar.utils.permissions.PermissionLocationHelper
import javax.inject.Inject

class BookingSearchMapFragment : DaggerFragment() {

    /**
     * Filled in by Dagger when DaggerFragment injects during onAttach; its create call takes the
     * argument data and yields the factory for the view model.
     */
    @Inject
    lateinit var viewModelFactoryInner: BookingSearchMapViewModelFactory.Factory

    companion object {
        /**
         * Key under which the map view's own saved state is nested inside the fragment's state
         * bundle.
         */
        private const val MAP_VIEW_BUNDLE_KEY = "map_view_bundle_key"

        private const val EXTRA_INIT_DATA = "init_data"

        /**
         * Use this to create the fragment, because initViewModel reads the argument back with a
         * non-null assertion and throws if it is missing.
         */
        fun newInstance(temporarySearchResultData: TemporarySearchResultData): BookingSearchMapFragment {
            val f = BookingSearchMapFragment()
            val args = Bundle()
            args.putParcelable(EXTRA_INIT_DATA, temporarySearchResultData)
            f.arguments = args
            return f
        }
    }

    private lateinit var viewModel: BookingSearchMapViewModel

    /**
     * Assigned only in onMapReady, so taps on the zoom buttons before the map loads are ignored.
     */
    private var someMap: SomeMap? = null

    private lateinit var binding: FragmentBookingSearchMapBinding

    private var listener: OnFragmentInteractionListener? = null

    private var mapLocationManager: MapLocationManager? = null
    private var permissionHelper: PermissionLocationHelper? = null

    /**
     * The host must implement OnFragmentInteractionListener, otherwise attaching throws a
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(
                (context.toString() + " must implement OnFragmentInteractionListener")
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    /**
     * The map view needs each fragment lifecycle callback passed on to it, which these overrides
     * do in onStart through onLowMemory.
     */
    override fun onStart() {
        binding.mapView.onStart()
        super.onStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBookingSearchMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        initViews()
        initMap(savedInstanceState)
        initLocationManagers()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()

        view?.requestApplyInsets()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    /**
     * The map view belongs to the view binding, so it is destroyed with the view rather than in
     * onDestroy.
     */
    override fun onDestroyView() {
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveMapInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    private fun initViews() {
        binding.goBackToList.setOnClickListener { activity?.onBackPressed() }
        binding.mapZoomIn.setOnClickListener { someMap?.zoomIn() }
        binding.mapZoomOut.setOnClickListener { someMap?.zoomOut() }
        binding.btnLocationLayout.setOnClickListener { getMyLocation() }
    }

    private fun initViewModel() {
        // Typed getParcelable is only available from API 33
        val data = arguments?.let {
            if (BuildConfigUtils.isAtLeastT33())
                it.getParcelable(EXTRA_INIT_DATA, TemporarySearchResultData::class.java)
            else
                it.getParcelable<Parcelable>(EXTRA_INIT_DATA) as? TemporarySearchResultData
        }
        // The non-null assertion throws if the arguments are absent or hold something other than
        // TemporarySearchResultData.
        viewModel = ViewModelProvider(this, viewModelFactoryInner.create(data!!))
            .get(BookingSearchMapViewModel::class.java)

        binding.objectsCount.changeText(data.getObjectsCount().toString())

        // A null list is replaced by an empty one, so the map's clusters are cleared rather than
        // left stale.
        viewModel.showedObjects.observe(viewLifecycleOwner) { someMap?.updateFreeObjectsInCluster(it ?: listOf()) }
        // LiveData replays its last value to new observers, so each one-shot event is cleared
        // after handling, or a recreated view would show it again.
        viewModel.openClusterItemsFragmentIntent.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                openClusterItemsBottomFragment(it)
                viewModel.clearShowClusterItemsBottomDialogIntent()
            }
        }

        viewModel.openBookingCreateScreenEvent.observe(viewLifecycleOwner) {
            if (it != null) {
                listener?.openBookingCreateScreen(it)
                viewModel.clearOpenBookingCreateScreenEvent()
            }
        }

        // The event is cleared before the empty check, so an empty list is consumed without moving
        // the camera. One location centres the camera on it at zoom 14. Two or more are fitted as
        // bounds into the map view's current width and height with 100 dp of padding.
        viewModel.initMapCameraPositionEvent.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.clearInitMapCameraPositionEvent()

                if (it.isEmpty())
                    return@observe

                someMap?.moveCamera(
                    if (it.size == 1)
                        SomeCameraUpdate(
                            it.first(),
                            14f
                        )
                    else (SomeLatLngBoundsImpl().forLocations(it)).let { it0 ->
                        SomeCameraUpdate(
                            it0,
                            binding.mapView.width,
                            binding.mapView.height,
                            100.toDp(requireContext())
                        )
                    })
            }

        }
    }

    /**
     * Restores the map view from the nested bundle written by saveMapInstanceState, then waits for
     * the map before onMapReady runs.
     */
    private fun initMap(savedInstanceState: Bundle?) {
        val mapViewBundle = savedInstanceState?.getBundle(MAP_VIEW_BUNDLE_KEY)
        binding.mapView.onCreate(mapViewBundle)
        binding.mapView.getMapAsync { map -> onMapReady(map) }
    }

    private fun onMapReady(map: SomeMap) {
        someMap = map
        map.setUiSettings(
            requireContext(),
            false,
            false,
            isCompassEnabled = false,
            isRotateGesturesEnabled = false,
            zoom = 11f,
            defaultLocation = MapsConstants.getDefaultLocation(requireContext())
        )

        // A single-object marker reports its object id, and a cluster reports the whole cluster.
        // Any other marker type is ignored. The lambda returns false in every case.
        map.setClusterManagers(requireContext(), onMarkerObjectClick = {
            when (it.freeMarkerInfo) {
                is FreeMarker.FreeObjectsMarker -> {
                    viewModel.onMarkerObjectClick(it.freeMarkerInfo.objectInfo.id)
                }
                is FreeMarker.FreeObjectsCluster -> {
                    viewModel.onClusterObjectClick(it.freeMarkerInfo)
                }
                else -> {

                }
            }
            false
        })

        // Any tap on empty map area is reported to the view model.
        map.setOnMapClickListener {
            viewModel.onMapClick()
        }

        viewModel.onMapReady()
    }

    /**
     * The map view writes into a fresh bundle, which is then stored under MAP_VIEW_BUNDLE_KEY so
     * initMap can find it.
     */
    private fun saveMapInstanceState(outState: Bundle?) {
        val mapViewBundle = Bundle()
        binding.mapView.onSaveInstanceState(mapViewBundle)
        outState?.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle)
    }

    private fun openClusterItemsBottomFragment(it: List<ObjectsFreeCoords>) {
        // The list is wrapped as a cluster with id 1 and no position, only so it can be passed to
        // the bottom sheet.
        val freeObjectsCluster = FreeMarker.FreeObjectsCluster(1L, position = null, objectsList = it)

        // The tag check stops a second sheet from opening while one is already shown.
        if (childFragmentManager.findFragmentByTag("cluster_items-bottom") == null) {
            ClusterItemsBottomDialogFragmentNew.newInstance(freeObjectsCluster)
                .show(childFragmentManager, "cluster_items-bottom")
        }
    }

    /**
     * The location request runs only when the helper finds permission granted and location
     * services enabled.
     */
    private fun getMyLocation() {
        permissionHelper?.launchIfLocationPermissionGrantedAndLocationEnabled(
            action = { mapLocationManager?.getMyLocation(activity) }
        )
    }

    private fun initLocationManagers() {
        // A null location result is ignored. A real one is passed to the map as its my-location
        // point, and initLocation starts the manager straight away.
        mapLocationManager = MapLocationManager(
            requireActivity(),
            { latLng -> latLng?.let { someMap?.initMyLocation(it.latitude, it.longitude, true) } }, {})
                .apply { initLocation() }

        // The permission outcome switches the map's my-location layer on or off. The cast requires
        // the host activity to be a BaseActivity.
        permissionHelper = PermissionLocationHelper(
            activity as BaseActivity,
            this,
            childFragmentManager,
            false,
            onPermissionGranted = {
                someMap?.setIsMyLocationEnabled(true, requireActivity())
            },
            onPermissionNonGranted = {
                someMap?.setIsMyLocationEnabled(false, requireActivity())
            }
        )
    }

    /**
     * Passes the object picked in the cluster bottom sheet, together with its cluster, on to the
     * view model.
     */
    fun handleOnClusterBottomDialogResult(objectsFreeCoords: ObjectsFreeCoords, clusterInfo: FreeMarker.FreeObjectsCluster) {
        viewModel.handleOnClusterBottomDialogResult(objectsFreeCoords, clusterInfo)
    }

    /**
     * Of these callbacks, this fragment calls only openBookingCreateScreen.
     */
    interface OnFragmentInteractionListener {
        fun showProgressDialog(message: String?)
        fun hideProgressDialog()
        fun openBookingCreateScreen(temporaryData: TemporaryData)
    }


}
