/*
 * Runs the kick-sharing map screen as a state machine over RentFlowState. Each change of state
 * goes through updateCurrentRentState to handleNewRentState, which sets button visibility, empties
 * the map layers that do not belong to the new state and restarts a single 60 s ticker, pointed at
 * either personal or free objects. The personal result then moves the screen on to ManageState or
 * FreeState. Selecting an object, cluster or station stores it in mapSelectedState and toggles
 * FreeState's selected mode, which hides or restores the free markers. One-shot screen intents
 * stay in two StateFlows and in SingleLiveEvents until the screen calls the matching clear
 * function.
 */
package io.dalnorio.rightcar.presentation.activities.main_kick

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.entities.ProfileDataEntity
import io.dalnorio.rightcar.domain.entities.subscription.SubscriptionsDataEntity
import io.dalnorio.rightcar.domain.models.filters.CompaniesResponse
import io.dalnorio.rightcar.domain.models.geofence.GeofenceItem
import io.dalnorio.rightcar.domain.models.google.GoogleDirectionRoute
import io.dalnorio.rightcar.domain.models.inner.RentedObjectsForMap
import io.dalnorio.rightcar.domain.models.inner.SelectedObject
import io.dalnorio.rightcar.domain.models.inner.SelectedObjectForMap
import io.dalnorio.rightcar.domain.models.inner.map.FreeMarker
import io.dalnorio.rightcar.domain.models.inner.profile.MapObjectRentFlowTypeInfo
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType
import io.dalnorio.rightcar.domain.models.objects.free.ObjectsFreeCoords
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.domain.models.objects.my.ObjectsMyInfoData
import io.dalnorio.rightcar.domain.models.stations.StationItem
import io.dalnorio.rightcar.extensions.map.LatLngNew
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import io.dalnorio.rightcar.presentation.ui_states.MainRentMapSelectedState
import io.dalnorio.rightcar.presentation.ui_states.MainRentScreenIntentsUiState
import io.dalnorio.rightcar.presentation.ui_states.MapScreenIntentsUiState
import io.dalnorio.rightcar.presentation.usecases.UserLocationUseCase
import io.dalnorio.rightcar.utils.managers.VehicleTypeChangeManager
import io.dalnorio.rightcar.utils.map.ObjectsMapper.toObjectsFreeCoords
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Kick-sharing twin of the car-sharing MainRentViewModel: drives the rent states (InitState ->
 * ManageState with own objects, or FreeState), a 60 s polling ticker (free objects, stations and
 * geofences in FreeState, own objects otherwise), the object-stations ticker of the active rented
 * object, the selection (object, cluster or station) and the screen's one-shot intents.
 */
class MainRentViewModel(
    private val useCase: MainRentUseCase,
    private val userLocationUseCase: UserLocationUseCase,
) : BaseViewModel() {

    /**
     * This fixed flow type is handed to both the vehicle-type manager and the use case, so all
     * their filtering assumes kick sharing.
     */
    private val objectRentFlowType: ObjectRentFlowType = ObjectRentFlowType.KickSharing()

    /**
     * Owns the current selection: object, cluster or station. Its LiveData are exposed below, and
     * it is cleared on map click and on entering ManageState.
     */
    private val mapSelectedState = MainRentMapSelectedState()

    /**
     * Written synchronously in handleNewRentState, unlike most of the other LiveData, which are
     * posted.
     */
    private val _currentRentStateLiveData = MutableLiveData<RentFlowState>()
    val currentRentStateLiveData: LiveData<RentFlowState> = _currentRentStateLiveData

    private val _profileNamePhoneLiveData = MutableLiveData<Pair<String, String>>()
    val profileNamePhoneLiveData: LiveData<Pair<String, String>> = _profileNamePhoneLiveData

    /**
     * Receives only failed company requests; a successful one goes to filterOpenIntentLiveData in
     * the intents state flow.
     */
    val filterCompaniesResponseLiveData = SingleLiveEvent<NetworkResultNew<CompaniesResponse>>()

    private val _personalObjectsLiveData = MutableLiveData<ObjectsMyInfoData?>()
    val personalObjectsLiveData: LiveData<ObjectsMyInfoData?> = _personalObjectsLiveData

    val selectedObjectInfo: LiveData<SelectedObject> = mapSelectedState.selectedObjectLiveData
    val selectedObjectInfoForMap: LiveData<SelectedObjectForMap> = mapSelectedState.selectedObjectForMapLiveData

    val updateUserLocationIntent = SingleLiveEvent<Boolean>()

    private val vehicleTypeChangeManager = VehicleTypeChangeManager(objectRentFlowType)
    val mapRentFlowTypes: LiveData<List<MapObjectRentFlowTypeInfo>> = vehicleTypeChangeManager.mapRentFlowTypes

    private val _freeObjectsNewLiveData = MutableLiveData<List<FreeMarker>>()
    val freeObjectsNewLiveData: LiveData<List<FreeMarker>> = _freeObjectsNewLiveData

    private val _commonGeofencesLiveData = MutableLiveData<List<GeofenceItem>>()
    val commonGeofencesLiveData: LiveData<List<GeofenceItem>> = _commonGeofencesLiveData

    private val _stationsCommonListForMap = MutableLiveData<List<StationItem>>()
    val stationsCommonListForMap: LiveData<List<StationItem>> = _stationsCommonListForMap

    private val _stationsPersonalListForMap = MutableLiveData<List<StationItem>>()
    val stationsPersonalListForMap: LiveData<List<StationItem>> = _stationsPersonalListForMap

    private val _rentedObjectsInfoForMap = MutableLiveData<RentedObjectsForMap?>()
    val rentedObjectsInfoForMap: LiveData<RentedObjectsForMap?> = _rentedObjectsInfoForMap

    val changeVisibilityForRegionsBtnIntent = SingleLiveEvent<Boolean>()
    val changeVisibilityForFilterBtnIntent = SingleLiveEvent<Boolean>()

    /**
     * Each open intent field stays set until its clear function resets it to null.
     */
    private val _mainRentScreenIntentsUiState = MutableStateFlow(MainRentScreenIntentsUiState())
    val mainRentScreenIntentsUiState: StateFlow<MainRentScreenIntentsUiState> = _mainRentScreenIntentsUiState

    private val _mapScreenIntentsUiState = MutableStateFlow(MapScreenIntentsUiState())
    val mapScreenIntentsUiState: StateFlow<MapScreenIntentsUiState> = _mapScreenIntentsUiState

    val allSubscriptionsSetupFlow: Flow<List<SubscriptionsDataEntity>> = useCase.getAllSubscriptionsSetupFlow()

    /**
     * True while the selected object came from a cluster or a station list.
     */
    val isGoBackToObjectListButtonNeedShow: Boolean
        get() = mapSelectedState.isGoBackToObjectListButtonNeedShow

    /** The user's own kick-sharing objects of the last personal request. */
    private var personalObjects: List<ObjectInfo> = emptyList()

    /** All the user's own objects of the last personal request, of every flow; null before it. */
    private var allPersonalObjects: List<ObjectInfo>? = null

    /** The free markers of the last free-objects request. */
    private var cachedFreeMarkers: List<FreeMarker> = emptyList()

    /**
     * These are two independent tickers. The first polls objects for the current state; the second
     * polls the stations of the active rented object. A null field means no ticker of that kind is
     * running.
     */
    private var tickerChannelForObjectsRequest: ReceiveChannel<Unit>? = null
    private var tickerChannelForObjectStations: ReceiveChannel<Unit>? = null

    /**
     * Fired on every profile emission. It refreshes the available vehicle types and their buttons,
     * using allPersonalObjects, which is null until the first personal request succeeds. The name
     * and phone pair is posted only when it changed, and a null name becomes an empty string.
     */
    private val observerProfile = Observer<ProfileDataEntity> { profileEntity ->
        profileEntity ?: return@Observer
        vehicleTypeChangeManager.updateAvailableVehicleTypes(profileEntity.getSupportedVehicles())
        vehicleTypeChangeManager.handleMapVehicleTypesButtons(allPersonalObjects)
        val value = Pair(profileEntity.name ?: "", profileEntity.getPhoneNumber())
        if (_profileNamePhoneLiveData.value != value) {
            _profileNamePhoneLiveData.postValue(value)
        }
    }

    init {
        // Both keys passed to addNewRequestError below map to startTimerForUpdates, which restarts
        // polling for whatever state is current.
        networkErrorResultsManager.updateRequestCallbacks(
            mapOf(
                REQUEST_PERSONAL_OBJECTS to { startTimerForUpdates() },
                REQUEST_FREE_OBJECTS to { startTimerForUpdates() },
            ),
        )
        // An observeForever observer has no lifecycle, so onCleared must remove it or the view
        // model stays referenced by the profile LiveData.
        useCase.profile.observeForever(observerProfile)
        useCase.updateCurrentObjectRentFlowType(objectRentFlowType)
        // Entering InitState starts the personal-object polling at once, and its result decides
        // between ManageState and FreeState.
        updateCurrentRentState(InitState())
    }

    override fun onCleared() {
        useCase.profile.removeObserver(observerProfile)
        // Both tickers are cancelled, which ends their loops; otherwise they would keep reading
        // channels that nothing else owns.
        stopTimerForUpdates()
        stopTimerForObjectStationsUpdates()
        super.onCleared()
    }

    fun isPaymentsDeeplinkStart(): Boolean = useCase.isPaymentsDeeplinkStart

    fun isPushesDeeplinkStart(): Boolean = useCase.isPushesDeeplinkStart

    fun getUserLastLatLng(): LatLngNew? = userLocationUseCase.getLatUserLocation()

    fun clearAuth() {
        useCase.logout()
    }

    fun isCurrentStateFreeSelected(): Boolean {
        val state = currentRentStateLiveData.value
        return state is FreeState && state.isSelectedMode
    }

    // -----------------------------------------------------------------------------------------
    // Rent states and polling
    // -----------------------------------------------------------------------------------------
    fun updateCurrentRentState(currentState: RentFlowState) {
        // Relies on equals, so sending a state equal to the current one neither restarts polling
        // nor posts anything.
        if (_currentRentStateLiveData.value != currentState) {
            handleNewRentState(currentState)
        }
    }

    private fun handleNewRentState(newState: RentFlowState) {
        // Captured before the new state is written, because the FreeState branch compares the old
        // and new selected modes.
        val oldState = currentRentStateLiveData.value
        // The "back to my rents" button is shown in FreeState while the user has own objects.
        val state = if (newState is FreeState) newState.copy(hasPersonalObjects = personalObjects.isNotEmpty()) else newState
        // Set at once, so the polling started below sees the new state.
        _currentRentStateLiveData.value = state

        when (state) {
            is InitState -> {
                // In InitState the personal objects are not known yet, so the free-state buttons
                // stay hidden.
                changeVisibilityButtons(false)
                startTimerForObjectsRequest(isFreeObjects = false)
            }

            is FreeState -> {
                // Leaving the rented view: the active object's station polling stops, and its
                // overlay and stations are cleared.
                stopTimerForObjectStationsUpdates()
                _rentedObjectsInfoForMap.postValue(null)
                _stationsPersonalListForMap.postValue(emptyList())
                changeVisibilityButtons(true)
                changeVisibilityButtonBackToMyRents(state.hasPersonalObjects)

                // For example, FreeState(selected) to FreeState(not selected) reposts
                // cachedFreeMarkers, and the opposite change posts an empty list. Two equal
                // selected modes change nothing.
                val isOldSelected = oldState is FreeState && oldState.isSelectedMode
                // Polling starts on entering FreeState from another state (add more from the rented
                // list included). Selecting an object hides the free markers, leaving the selected
                // mode restores them.
                if (oldState !is FreeState) {
                    startTimerForObjectsRequest(isFreeObjects = true)
                } else if (isOldSelected && !state.isSelectedMode) {
                    _freeObjectsNewLiveData.postValue(cachedFreeMarkers)
                } else if (!isOldSelected && state.isSelectedMode) {
                    _freeObjectsNewLiveData.postValue(emptyList())
                }
            }

            is ManageState -> {
                // ManageState shows only own objects, so the selection, free markers and common
                // stations are all cleared.
                mapSelectedState.clearAllSelectedItems()
                _freeObjectsNewLiveData.postValue(emptyList())
                _stationsCommonListForMap.postValue(emptyList())
                changeVisibilityButtons(false)
                changeVisibilityButtonBackToMyRents(false)
                // ManageState is reached from requestPersonalObjects running on the current
                // ticker. This call cancels that loop and starts a new one that asks again almost
                // at once, then every 60 s.
                startTimerForObjectsRequest(isFreeObjects = false, initialDelay = if (oldState is InitState) 1 else 0)
            }
        }
    }

    /**
     * Geofences are fetched once per call, not on each tick. This is also the retry path
     * registered for failed requests.
     */
    fun startTimerForUpdates() {
        loadCommonGeofences()
        when (currentRentStateLiveData.value) {
            is FreeState -> startTimerForObjectsRequest(isFreeObjects = true)
            is InitState, is ManageState -> startTimerForObjectsRequest(isFreeObjects = false)
            else -> Unit
        }
    }

    fun stopTimerForUpdates() {
        tickerChannelForObjectsRequest?.cancel()
        tickerChannelForObjectsRequest = null
    }

    fun stopTimerForObjectStationsUpdates() {
        tickerChannelForObjectStations?.cancel()
        tickerChannelForObjectStations = null
    }

    /**
     * One ticker (60 s) for both kinds of polling: a new start replaces the running loop.
     */
    private fun startTimerForObjectsRequest(isFreeObjects: Boolean, initialDelay: Long = 0) {
        // Stopping first keeps at most one object ticker alive. When this is called from inside a
        // tick, the old loop ends at its next receive.
        stopTimerForUpdates()
        // The period is 60 * 1000 = 60,000 ms, and with initialDelay 0 the first tick fires
        // immediately.
        val channel = ticker(60 * 1000, initialDelayMillis = initialDelay)
        tickerChannelForObjectsRequest = channel
        launchAtViewModelScope {
            for (tick in channel) {
                if (isFreeObjects) requestFreeObjects() else requestPersonalObjects()
            }
        }
    }

    private suspend fun requestPersonalObjects() {
        val result = useCase.loadPersonalObjects()
        if (!result.isSuccess) {
            // On failure the previous personal lists and the state are kept; only the error is
            // reported under its key.
            addNewRequestError(result.failure, REQUEST_PERSONAL_OBJECTS)
            return
        }
        val allObjects = result.data?.objects.orEmpty()
        // Objects of every flow are kept for the vehicle-type buttons, but only the kick-sharing
        // ones drive this screen's states.
        allPersonalObjects = allObjects
        personalObjects = allObjects.filter {
            ObjectRentFlowType.KickSharing.isModelSupported(it.type, it.rentalType)
        }
        vehicleTypeChangeManager.handleMapVehicleTypesButtons(allObjects)
        // The posted data is narrowed to the kick-sharing objects; the rest of the response is
        // copied unchanged.
        val objectsData = result.data!!.copy(objects = personalObjects)
        val state = currentRentStateLiveData.value

        // If the state became FreeState while the request was running, the answer leaves the
        // screen in FreeState and only restarts free polling.
        if (personalObjects.isNotEmpty()) {
            // In FreeState the user is picking one more object: the rented list stays closed.
            if (state is FreeState) {
                startTimerForObjectsRequest(isFreeObjects = true)
            } else {
                _personalObjectsLiveData.postValue(objectsData)
                // Once ManageState is entered, handleNewRentState restarts the ticker, so the
                // personal polling continues under the new state.
                updateCurrentRentState(ManageState(canAddMore = objectsData.canAddRentalData.canAddMoreKickRentFlow()))
            }
        } else {
            // With no own objects left, any stored selected object id is dropped. Outside
            // FreeState the screen moves to FreeState, which switches polling to free objects.
            useCase.clearSelectedObjectId()
            _personalObjectsLiveData.postValue(objectsData)
            if (state is FreeState) {
                startTimerForObjectsRequest(isFreeObjects = true)
            } else {
                updateCurrentRentState(FreeState())
            }
        }
    }

    private suspend fun requestFreeObjects() {
        val result = useCase.loadFreeObjects()
        if (!result.isSuccess) {
            addNewRequestError(result.failure, REQUEST_FREE_OBJECTS)
            return
        }
        // A result that arrives after the screen has left FreeState is dropped, and the stations
        // request is skipped with it.
        val state = currentRentStateLiveData.value as? FreeState ?: return
        val markers = result.data?.objects.orEmpty()
        // Cached even while the markers are hidden, so leaving the selected mode can restore them
        // without a new request.
        cachedFreeMarkers = markers
        // In the selected mode without a selected object (adding one more object) the markers are
        // shown to pick from.
        if (!state.isSelectedMode || mapSelectedState.isSelectedObjectInfoNull) {
            if (_freeObjectsNewLiveData.value != markers) _freeObjectsNewLiveData.postValue(markers)
        } else {
            // The selected object is dropped once it is gone from the free objects.
            val selectedId = mapSelectedState.getSelectedObject()?.objectId
            // For example, with selected id "42", a single marker 40 and a cluster of 41 and 43
            // match nothing, so onMapClick clears the selection.
            if (markers.none { marker -> containsObject(marker, selectedId) }) onMapClick()
        }

        val stations = useCase.loadStations()
        if (stations.isSuccess) {
            // A failed stations request keeps the previous list on the map.
            _stationsCommonListForMap.postValue(stations.data?.items.orEmpty())
        }
    }

    /**
     * A cluster matches when any of its objects has the id. A single marker's numeric objectId is
     * compared as text, because selected ids are strings.
     */
    private fun containsObject(marker: FreeMarker, objectId: String?): Boolean = when (marker) {
        is FreeMarker.FreeObjectsCluster -> marker.getObjectsList().any { it.id == objectId }
        else -> marker.objectId.toString() == objectId
    }

    private fun loadCommonGeofences() {
        launchAtViewModelScope {
            val result = useCase.loadCommonGeofences()
            if (result.isSuccess) {
                _commonGeofencesLiveData.postValue(result.data?.geofences.orEmpty())
            }
        }
    }

    /**
     * The rented object shown as active on the map; its stations are polled every 60 s.
     */
    fun changeActivePersonalObjectId(newActivePersonalObjectId: Long) {
        // The overlay takes the current personalObjects list, so it reflects the last personal
        // request.
        _rentedObjectsInfoForMap.postValue(RentedObjectsForMap(newActivePersonalObjectId, personalObjects))

        // Only the newest active object is polled, because any earlier stations ticker is
        // cancelled first.
        stopTimerForObjectStationsUpdates()
        val channel = ticker(60 * 1000, initialDelayMillis = 0)
        tickerChannelForObjectStations = channel
        launchAtViewModelScope {
            for (tick in channel) {
                val result = useCase.loadStationsByObjectId(newActivePersonalObjectId)
                if (result.isSuccess) {
                    _stationsPersonalListForMap.postValue(result.data?.items.orEmpty())
                }
            }
        }
    }

    /**
     * Before any personal data has been posted, canAddMore falls back to false.
     */
    fun backToMyRents() {
        updateCurrentRentState(
            ManageState(canAddMore = personalObjectsLiveData.value?.canAddRentalData?.canAddMoreKickRentFlow() ?: false),
        )
    }

    // -----------------------------------------------------------------------------------------
    // Selection
    // -----------------------------------------------------------------------------------------
    fun bottomSheetIsHidden() {
        // Hiding the bottom sheet drops the selection just as a map tap does.
        onMapClick()
    }

    fun onMapClick() {
        val state = currentRentStateLiveData.value
        // Outside FreeState's selected mode a map tap does nothing.
        if (state is FreeState && state.isSelectedMode) {
            mapSelectedState.clearAllSelectedItems()
            updateCurrentRentState(state.copy(isSelectedMode = false))
        }
    }

    fun onMarkerObjectClick(objectsFreeCoords: ObjectsFreeCoords?) {
        objectsFreeCoords ?: return
        selectObject(objectsFreeCoords)
    }

    fun onClusterObjectClick(clusterInfo: FreeMarker.FreeObjectsCluster) {
        // The previous selection is cleared first. The cluster is then stored so
        // handleGoToObjectsListButtonClick can reopen its list later.
        onMapClick()
        mapSelectedState.setSelectedCluster(clusterInfo)
        _mainRentScreenIntentsUiState.update { it.copy(openClusterItemsFragmentIntent = clusterInfo) }
    }

    fun onMarkerStationClick(stationItem: StationItem) {
        onMapClick()
        mapSelectedState.setSelectedStationItem(stationItem)
        _mainRentScreenIntentsUiState.update { it.copy(openStationInfoFragmentIntent = stationItem) }
    }

    fun onMarkerGeofenceClick(geofenceItem: GeofenceItem) {
        // A hospital geofence always opens the office sheet. Any other geofence opens a sheet only
        // when it has a title or a description; otherwise the click is ignored.
        if (geofenceItem.isGeoFenceHospital()) {
            _mainRentScreenIntentsUiState.update { it.copy(openOfficeInfoFragmentIntent = geofenceItem) }
        } else if (geofenceItem.areTitleOrDescriptionNotBlank()) {
            _mainRentScreenIntentsUiState.update { it.copy(openGeoPointInfoFragmentIntent = geofenceItem) }
        }
    }

    fun showObjectFromCluster(objectsFreeCoords: ObjectsFreeCoords, clusterInfo: FreeMarker.FreeObjectsCluster) {
        selectObject(objectsFreeCoords, selectedCluster = clusterInfo)
    }

    fun showObjectFromStation(objectsFreeCoords: ObjectsFreeCoords, stationId: Long) {
        // The stored station is preferred when its id matches; otherwise the common list is
        // searched. If neither has it, the object is selected with no station, and the
        // back-to-list button has nothing to return to.
        val station = mapSelectedState.getSelectedStationItem()?.takeIf { it.id == stationId }
            ?: stationsCommonListForMap.value?.firstOrNull { it.id == stationId }
        selectObject(objectsFreeCoords, selectedStation = station)
    }

    /**
     * Back from the selected object to the cluster or station list it was picked from.
     */
    fun handleGoToObjectsListButtonClick() {
        val cluster = mapSelectedState.getSelectedCluster()
        val station = mapSelectedState.getSelectedStationItem()
        // When both a cluster and a station are stored, the cluster wins. With neither stored,
        // nothing happens.
        when {
            cluster != null -> onClusterObjectClick(cluster)
            station != null -> onMarkerStationClick(station)
        }
    }

    private fun selectObject(
        objectsFreeCoords: ObjectsFreeCoords,
        selectedCluster: FreeMarker.FreeObjectsCluster? = null,
        selectedStation: StationItem? = null,
    ) {
        val objectId = objectsFreeCoords.id!!
        // The state is set before the selection info: from a non-selected FreeState this hides the
        // free markers, and from ManageState it also starts free polling.
        updateCurrentRentState(FreeState(isSelectedMode = true))
        mapSelectedState.updateSelectedObjectInfo(
            selectedObject = SelectedObject(objectId, objectsFreeCoords = objectsFreeCoords),
            selectedObjectForMap = SelectedObjectForMap(
                objectId = objectId,
                objectCoordinates = objectsFreeCoords.getLocation() ?: LatLngNew(),
                objectsFreeCoords = objectsFreeCoords,
            ),
            selectedStationItem = selectedStation,
            selectedClusterItem = selectedCluster,
        )
    }

    /**
     * Ignored while another object is selected: the caller clears the selection first.
     */
    fun updateSelectedObjectWithObjectInfo(objectInfo: ObjectInfo?) {
        // A null objectInfo is ignored as well.
        if (objectInfo != null && mapSelectedState.isSelectedObjectInfoNull) {
            val objectId = objectInfo.id.toString()
            updateCurrentRentState(FreeState(isSelectedMode = true))
            mapSelectedState.updateSelectedObjectInfo(
                selectedObject = SelectedObject(objectId, objectInfo = objectInfo),
                selectedObjectForMap = SelectedObjectForMap(
                    objectId = objectId,
                    objectCoordinates = objectInfo.location,
                    objectsFreeCoords = objectInfo.toObjectsFreeCoords(),
                    objectGeofences = objectInfo.geofences ?: listOf(),
                ),
            )
        }
    }

    fun setDirectionRoute(googleDirectionRoute: GoogleDirectionRoute?) {
        // With nothing selected the route is dropped. A route equal to the current one is not
        // posted again.
        val objectForMap = selectedObjectInfoForMap.value ?: return
        if (objectForMap.objectDirectionRoute != googleDirectionRoute) {
            mapSelectedState.selectedObjectForMapLiveData.postValue(
                objectForMap.copy(objectDirectionRoute = googleDirectionRoute),
            )
        }
    }

    fun enableGoogleMapLocationWithCenterMap() {
        // The map is not centred on the user while an object is selected.
        if (selectedObjectInfoForMap.value == null) {
            updateUserLocationIntent.postValue(true)
        }
    }

    fun clearUpdateUserLocationIntent() {
        updateUserLocationIntent.call()
    }

    // -----------------------------------------------------------------------------------------
    // Intents
    // -----------------------------------------------------------------------------------------
    fun openDriverNavigation() {
        _mainRentScreenIntentsUiState.update { it.copy(openDriverNavigationIntent = true) }
    }

    fun openQrFinderScanner() {
        _mainRentScreenIntentsUiState.update { it.copy(openQrScannerIntent = true) }
    }

    fun openFilterBottom() {
        // The progress dialog is shown before the launch and cleared after either branch. Success
        // goes to the intents state flow, and failure to filterCompaniesResponseLiveData.
        showProgressDialog()
        launchAtViewModelScope {
            val result = useCase.getCompaniesWithFilter()
            if (result.isSuccess) {
                _mainRentScreenIntentsUiState.update { it.copy(filterOpenIntentLiveData = result.data) }
            } else {
                filterCompaniesResponseLiveData.postValue(result)
            }
            clearProgressDialog()
        }
    }

    fun clearOpenDriverIntent() = _mainRentScreenIntentsUiState.update { it.copy(openDriverNavigationIntent = null) }

    fun clearOpenQrFinderScannerIntent() = _mainRentScreenIntentsUiState.update { it.copy(openQrScannerIntent = null) }

    fun clearShowOfficeInfoBottomFragment() =
        _mainRentScreenIntentsUiState.update { it.copy(openOfficeInfoFragmentIntent = null) }

    fun clearShowGeoPointInfoBottomFragment() =
        _mainRentScreenIntentsUiState.update { it.copy(openGeoPointInfoFragmentIntent = null) }

    fun clearShowStationInfoBottomDialogFragmentIntent() =
        _mainRentScreenIntentsUiState.update { it.copy(openStationInfoFragmentIntent = null) }

    fun clearShowClusterItemsBottomDialogIntent() =
        _mainRentScreenIntentsUiState.update { it.copy(openClusterItemsFragmentIntent = null) }

    fun clearFilterOpenIntent() = _mainRentScreenIntentsUiState.update { it.copy(filterOpenIntentLiveData = null) }

    /** Regions, filter and QR buttons are shown only in FreeState. */
    private fun changeVisibilityButtons(isVisible: Boolean) {
        // The two LiveData are posted only when the value changes. The QR flag needs no such
        // check, because a StateFlow does not emit a value equal to its current one.
        if (changeVisibilityForRegionsBtnIntent.value != isVisible) changeVisibilityForRegionsBtnIntent.postValue(isVisible)
        if (changeVisibilityForFilterBtnIntent.value != isVisible) changeVisibilityForFilterBtnIntent.postValue(isVisible)
        _mapScreenIntentsUiState.update { it.copy(changeVisibilityForScanByQrIntent = isVisible) }
    }

    private fun changeVisibilityButtonBackToMyRents(isVisible: Boolean) {
        _mapScreenIntentsUiState.update { it.copy(changeVisibilityForBackToMyRentsIntent = isVisible) }
    }

    fun clearChangeVisibilityButtonRegionsIntent() = changeVisibilityForRegionsBtnIntent.call()

    fun clearChangeVisibilityForFilterBtnIntent() = changeVisibilityForFilterBtnIntent.call()

    fun clearChangeVisibilityButtonBackToMyRents() =
        _mapScreenIntentsUiState.update { it.copy(changeVisibilityForBackToMyRentsIntent = null) }

    fun clearChangeVisibilityButtonSearchByQrIntent() =
        _mapScreenIntentsUiState.update { it.copy(changeVisibilityForScanByQrIntent = null) }

    companion object {
        /**
         * These keys link each failed request to its retry callback registered in init.
         */
        private const val REQUEST_PERSONAL_OBJECTS = "personal_objects"
        private const val REQUEST_FREE_OBJECTS = "free_objects"
    }
}
