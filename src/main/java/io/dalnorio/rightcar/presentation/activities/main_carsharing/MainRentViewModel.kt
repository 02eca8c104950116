/*
 * Drives the car-sharing rental map screen through three states: InitState, FreeState and
 * ManageState. The state decides whether the screen polls the user's own objects or the free
 * objects, which markers and buttons show, and which object is selected or rented. Construction
 * sets the use case's flow type and enters InitState, which polls personal objects. A non-empty
 * personal result moves the screen to ManageState; an empty one moves it to FreeState, which
 * switches the single shared 60-second ticker to free-object polling. The view observes LiveData
 * for lasting state and SingleLiveEvent fields for one-off intents and errors, each paired with a
 * clear method that invokes call(). All writes go through postValue, so a value read back right
 * after a change may still be the old one.
 */
package io.dalnorio.rightcar.presentation.activities.main_carsharing

import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.entities.ProfileDataEntity
import io.dalnorio.rightcar.domain.entities.subscription.SubscriptionsDataEntity
import io.dalnorio.rightcar.domain.models.AcceptanceStatement
import io.dalnorio.rightcar.domain.models.MessageInner
import io.dalnorio.rightcar.domain.models.filters.CompaniesResponse
import io.dalnorio.rightcar.domain.models.geofence.Geofence
import io.dalnorio.rightcar.domain.models.geofence.GeofenceItem
import io.dalnorio.rightcar.domain.models.google.GoogleDirectionRoute
import io.dalnorio.rightcar.domain.models.inner.SelectedObject
import io.dalnorio.rightcar.domain.models.inner.SelectedObjectForMap
import io.dalnorio.rightcar.domain.models.inner.map.FreeMarker
import io.dalnorio.rightcar.domain.models.inner.profile.MapObjectRentFlowTypeInfo
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType
import io.dalnorio.rightcar.domain.models.objects.free.ObjectsFreeCoords
import io.dalnorio.rightcar.domain.models.objects.free.ObjectsFreeMarkersData
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.domain.models.objects.my.ObjectsMyInfoData
import io.dalnorio.rightcar.extensions.map.LatLngNew
import io.dalnorio.rightcar.presentation.activities.main_kick.FreeState
import io.dalnorio.rightcar.presentation.activities.main_kick.InitState
import io.dalnorio.rightcar.presentation.activities.main_kick.ManageState
import io.dalnorio.rightcar.presentation.activities.main_kick.RentFlowState
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import io.dalnorio.rightcar.presentation.fragments.map.multi_rent_cars.MapUseCase
import io.dalnorio.rightcar.presentation.usecases.UserLocationUseCase
import io.dalnorio.rightcar.utils.analytics.events.rental.map.CarSharingRentalMapAnalyticsEvent
import io.dalnorio.rightcar.utils.map.ObjectsMapper

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Takes MainRentUseCase for loads, caches and profile data, and UserLocationUseCase only for the
 * last user location in findTheNearestObject.
 */
class MainRentViewModel(
    internal val useCase: MainRentUseCase,
    private val userLocationUseCase: UserLocationUseCase,
) : BaseViewModel() {

    /**
     * Fixed to CarSharing. It is handed to the use case in init, and handleMapVehicleTypesButtons
     * uses it to mark which type button is selected.
     */
    private val objectRentFlowType: ObjectRentFlowType = ObjectRentFlowType.CarSharing()

    /**
     * A plain flag with no observers, changed only by direct writes and updateRentStopPhotosMode.
     */
    var isRentStopPhotosMode: Boolean = false

    val profile: LiveData<ProfileDataEntity>
        get() = useCase.profile

    val isPaymentsDeeplinkStart = useCase.isPaymentsDeeplinkStart
    val isPushesDeeplinkStart = useCase.isPushesDeeplinkStart

    /**
     * Turns the profile's supported vehicles into rent flow types; a null profile passes null on.
     * As an androidx map, its value only updates while something observes it, so
     * handleMapVehicleTypesButtons sees null until then.
     */
    val profileVehicleTypes = profile.map { profileData ->
        val profileVehicles = profileData?.getSupportedVehicles()
        ObjectRentFlowType.getObjectRentTypesFromVehicles(profileVehicles)
    }

    fun getAllSubscriptionsSetupFlow(): Flow<List<SubscriptionsDataEntity>> =
        useCase.getAllSubscriptionsSetupFlow()

    val isPaymentsWalletEnabled = useCase.isPaymentsWalletEnabled

    private val _currentRentStateLiveData: MutableLiveData<RentFlowState> = MutableLiveData()
    /**
     * Current screen state. Change it only through updateCurrentRentState: setting this exposed
     * MutableLiveData directly skips the button, marker, selection and timer work in
     * handleNewRentState.
     */
    val currentRentStateLiveData: MutableLiveData<RentFlowState> = _currentRentStateLiveData

    // for content info
    private val _selectedObjectInfo: MutableLiveData<SelectedObject?> = MutableLiveData()
    /**
     * Set and cleared together with selectedObjectInfoForMap. checkSelectedObjectInfo compares
     * free marker ids with its objectId.
     */
    val selectedObjectInfo: MutableLiveData<SelectedObject?> = _selectedObjectInfo

    // for map
    private val _selectedObjectInfoForMap: MutableLiveData<SelectedObjectForMap?> = MutableLiveData()
    val selectedObjectInfoForMap: MutableLiveData<SelectedObjectForMap?> = _selectedObjectInfoForMap

    private val _mapRentFlowTypes: MutableLiveData<List<MapObjectRentFlowTypeInfo>> = MutableLiveData()
    val mapRentFlowTypes: LiveData<List<MapObjectRentFlowTypeInfo>> = _mapRentFlowTypes

    private val _objectInfoRent: MutableLiveData<ObjectInfo?> = MutableLiveData()
    /**
     * Holds the first cached personal object while objects are managed. It is cleared when the
     * personal list is empty or FreeState is entered.
     */
    val rentedObjectInfo: MutableLiveData<ObjectInfo?> = _objectInfoRent

    private val _freeObjectsNewLiveData: MutableLiveData<List<FreeMarker>> = MutableLiveData()
    /**
     * Free markers on the map. A list is posted only when it differs, and the list is emptied in
     * selected mode and in ManageState.
     */
    val freeObjectsNewLiveData: MutableLiveData<List<FreeMarker>> = _freeObjectsNewLiveData

    private val _personalObjectsLiveData: MutableLiveData<List<ObjectInfo>> = MutableLiveData()
    val personalObjectsLiveData: MutableLiveData<List<ObjectInfo>> = _personalObjectsLiveData

    private val _updateUserLocationIntent = SingleLiveEvent<Boolean>()
    val updateUserLocationIntent = _updateUserLocationIntent

    private val _snackbarShowErrorEvent: SingleLiveEvent<MessageInner> = SingleLiveEvent()
    val snackbarShowErrorEvent: SingleLiveEvent<MessageInner> = _snackbarShowErrorEvent

    private val _isShowAcceptanceRentData: MutableLiveData<AcceptanceStatement?> = MutableLiveData()
    val isShowAcceptanceRentData: LiveData<AcceptanceStatement?> = _isShowAcceptanceRentData

    private val _freeObjectsErrorRequestSingleData: SingleLiveEvent<NetworkResultNew<ObjectsFreeMarkersData>> = SingleLiveEvent()
    val freeObjectsErrorRequestSingleData: SingleLiveEvent<NetworkResultNew<ObjectsFreeMarkersData>> = _freeObjectsErrorRequestSingleData

    private val _companiesErrorRequestSingleData: SingleLiveEvent<NetworkResultNew<CompaniesResponse>> = SingleLiveEvent()
    val companiesErrorRequestSingleData: SingleLiveEvent<NetworkResultNew<CompaniesResponse>> = _companiesErrorRequestSingleData

    private val _personalObjectsErrorRequestSingleData: SingleLiveEvent<NetworkResultNew<ObjectsMyInfoData>> = SingleLiveEvent()
    val personalObjectsErrorRequestSingleData: SingleLiveEvent<NetworkResultNew<ObjectsMyInfoData>> = _personalObjectsErrorRequestSingleData

    private val _geofencesErrorRequestSingleData: SingleLiveEvent<NetworkResultNew<Geofence>> = SingleLiveEvent()
    val geofencesErrorRequestSingleData: SingleLiveEvent<NetworkResultNew<Geofence>> = _geofencesErrorRequestSingleData

    private val _openDriverNavigationIntent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val openDriverNavigationIntent: SingleLiveEvent<Boolean> = _openDriverNavigationIntent

    private val _filterOpenIntentEvent: SingleLiveEvent<CompaniesResponse> = SingleLiveEvent()
    val filterOpenIntentEvent: SingleLiveEvent<CompaniesResponse> = _filterOpenIntentEvent

    private val _openQrScannerIntent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val openQrScannerIntent: SingleLiveEvent<Boolean> = _openQrScannerIntent

    private val _openClusterItemsFragmentIntent: SingleLiveEvent<List<ObjectsFreeCoords>> = SingleLiveEvent()
    val openClusterItemsFragmentIntent: SingleLiveEvent<List<ObjectsFreeCoords>> = _openClusterItemsFragmentIntent

    private val _changeVisibilityForSearchFreeObjectIntent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val changeVisibilityForSearchFreeObjectIntent: SingleLiveEvent<Boolean> = _changeVisibilityForSearchFreeObjectIntent

    /**
     * One ticker is shared by personal and free polling, so at most one of them runs. Each start
     * first cancels the previous ticker through stopTimerForUpdates, whichever kind it was.
     */
    private var tickerChannelForObjectsRequest: ReceiveChannel<Unit>? = null

    // Geofences
    private val _openOfficeInfoFragmentIntent: SingleLiveEvent<GeofenceItem> = SingleLiveEvent()
    val openOfficeInfoFragmentIntent: SingleLiveEvent<GeofenceItem> = _openOfficeInfoFragmentIntent
    private val _openGeoPointInfoFragmentIntent: SingleLiveEvent<GeofenceItem> = SingleLiveEvent()
    val openGeoPointInfoFragmentIntent: SingleLiveEvent<GeofenceItem> = _openGeoPointInfoFragmentIntent

    private val _changeVisibilityForRegionsBtnIntent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val changeVisibilityForRegionsBtnIntent: SingleLiveEvent<Boolean> = _changeVisibilityForRegionsBtnIntent
    private val _changeVisibilityForFilterBtnIntent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val changeVisibilityForFilterBtnIntent: SingleLiveEvent<Boolean> = _changeVisibilityForFilterBtnIntent

    init {
        // The flow type is set before InitState starts the first personal request.
        useCase.updateCurrentObjectRentFlowType(objectRentFlowType)
        updateCurrentRentState(InitState())
    }

    fun openDriverNavigation() {
        // While the intent is still true, a repeated call posts nothing. clearOpenDriverIntent
        // posts false, so the next call goes through.
        if (_openDriverNavigationIntent.value != true) {
            _openDriverNavigationIntent.postValue(true)
        }
    }

    fun clearOpenDriverIntent() {
        _openDriverNavigationIntent.postValue(false)
    }

    fun startTimerForUpdates() {
        // Resumes polling according to the state. Every non-null state starts personal polling,
        // FreeState included. In FreeState, if the personal list is still empty after the
        // immediate first tick, handlePersonalObjectsResult swaps in free polling; otherwise the
        // screen moves to ManageState. ManageState also hides the search and regions buttons, and
        // a null state starts nothing.
        when (currentRentStateLiveData.value) {
            is InitState -> {
                startTimerForPersonalObjectsUpdate()
            }
            is FreeState -> {
                startTimerForPersonalObjectsUpdate()
            }
            is ManageState -> {
                changeVisibilityButtonSearchFreeObjectIntent(false)
                changeVisibilityButtonRegionsIntent(false)
                startTimerForPersonalObjectsUpdate()
            }
            null -> Unit
        }
    }

    fun stopTimerForUpdates() {
        // Cancels whichever ticker is running, free or personal, since both live in
        // tickerChannelForObjectsRequest.
        stopTimerForPersonalObjectsUpdate()
    }

    /**
     * Replaces any running ticker with one that fires every 60 000 ms after initialDelay, and each
     * tick loads free objects.
     */
    private fun startTimerForFreeObjectsUpdate(initialDelay: Long = 0) {
        stopTimerForUpdates()
        if (tickerChannelForObjectsRequest == null) {
            tickerChannelForObjectsRequest = ticker(
                    60 * 1000, // ms
                    initialDelayMillis = initialDelay
            )
        }
        launchAtViewModelScope {
            // The for loop reads the channel field once at its start. So the loop keeps the ticker
            // it began with and ends when that channel is cancelled, even after a newer ticker has
            // been stored.
            for (tickTime: Unit in tickerChannelForObjectsRequest ?: return@launchAtViewModelScope) {
                Timber.e("tickerChannel $tickerChannelForObjectsRequest = $tickTime")
                loadFreeObjects()
            }
        }
    }

    /**
     * Replaces any running ticker with a 60-second one whose ticks request personal objects. With
     * the default initialDelay of 0, the first tick comes at once.
     */
    private fun startTimerForPersonalObjectsUpdate(initialDelay: Long = 0) {
        stopTimerForUpdates()
        if (tickerChannelForObjectsRequest == null) {
            tickerChannelForObjectsRequest = ticker(
                    60 * 1000, // ms
                    initialDelayMillis = initialDelay,
            )
        }

        launchAtViewModelScope {
            for (tickTime: Unit in tickerChannelForObjectsRequest ?: return@launchAtViewModelScope) {
                Timber.e("tickerChannel $tickerChannelForObjectsRequest = $tickTime")
                // Each result goes through handlePersonalObjectsResult, which may change the state
                // and so restart or replace this very ticker.
                loadPersonalObjects()
            }
        }
    }

    private fun stopTimerForPersonalObjectsUpdate() {

        // Cancelling ends the loop reading this channel. Setting the field to null lets the next
        // start create a fresh ticker.
        if (tickerChannelForObjectsRequest != null) {
            tickerChannelForObjectsRequest?.cancel()
            tickerChannelForObjectsRequest = null
        }
    }

    private fun loadPersonalObjects() {
        // Nothing is returned; the outcome reaches the screen only through
        // handlePersonalObjectsResult or the error event.
        launchAtViewModelScope {
            launch { requestPersonalObjects() }
        }
    }

    /**
     * Called after every non-empty personal result, so in ManageState the geofences reload on each
     * 60-second personal tick.
     */
    internal fun loadCommonGeofences() {
        launchAtViewModelScope {
            launch { requestCommonGeofences() }
        }
    }

    /**
     * Public entry for a one-off free objects request, in addition to the ticker's requests.
     */
    fun loadFreeObjects() {
        launchAtViewModelScope {
            launch { requestFreeObjects() }
        }
    }

    private suspend fun requestPersonalObjects() {
        // On success, the handler reads useCase.cachedPersonalObjectsFilteredList rather than
        // result, so it acts on whatever list the use case holds then. A failure only posts the
        // error event and leaves the state unchanged.
        val result = useCase.loadPersonalObjects()
        if (result.isSuccess) {
            handlePersonalObjectsResult()
        } else {
            _personalObjectsErrorRequestSingleData.postValue(result)
        }
    }

    private suspend fun requestFreeObjects() {
        val result = useCase.loadFreeObjects()
        if (result.isSuccess) {
            // result.data may be null; handleFreeObjectsResult treats null as an empty list.
            handleFreeObjectsResult(result.data)
        } else {
            _freeObjectsErrorRequestSingleData.postValue(result)
        }
    }

    /**
     * The zones go to the map through MapUseCase, which the map view model reads.
     */
    private suspend fun requestCommonGeofences() {
        val result = useCase.loadCommonGeofences()
        if (result.isSuccess) {
            // A null body or a null geofences list posts an empty list.
            MapUseCase.commonGeofences.postValue(result.data?.geofences.orEmpty())
        } else {
            _geofencesErrorRequestSingleData.postValue(result)
        }
    }

    private suspend fun requestFilterCompanies() {
        val result = useCase.loadFilterCompanies()
        // The progress dialog opened in loadFilterCompanies closes before branching, so it closes
        // on success and failure alike.
        clearProgressDialog()
        if (result.isSuccess) {
            _filterOpenIntentEvent.postValue(result.data)
        } else {
            _companiesErrorRequestSingleData.postValue(result)
        }
    }

    /**
     * Routes the screen by the cached personal list, refreshing the vehicle type buttons first on
     * every call. Example: in InitState with two cached objects, the state becomes ManageState,
     * the list is posted, the first object becomes the rented one and geofences load. With an
     * empty list from InitState, the empty list is posted and FreeState begins free polling.
     */
    internal fun handlePersonalObjectsResult() {
        val cachedPersonalObjectsFilteredList =
                useCase.cachedPersonalObjectsFilteredList

        val currentRentState = currentRentStateLiveData.value
        updateMapVehicleTypes()

        if (cachedPersonalObjectsFilteredList.isNotEmpty()) {

            // A null state posts no list and changes no state here, but the rented object and
            // geofences below are still set.
            when (currentRentState) {
                is InitState -> {

                    updateCurrentRentState(ManageState())

                    _personalObjectsLiveData.postValue(cachedPersonalObjectsFilteredList)
                }
                is FreeState -> {

                    updateCurrentRentState(ManageState())

                    _personalObjectsLiveData.postValue(cachedPersonalObjectsFilteredList)

                }
                is ManageState -> {

                    // Re-entering ManageState is dropped by updateCurrentRentState when the new
                    // instance equals the current one. Otherwise the ManageState work, including a
                    // timer restart, runs again.
                    updateCurrentRentState(ManageState())

                    _personalObjectsLiveData.postValue(cachedPersonalObjectsFilteredList)
                }
                else -> {
                }
            }
            // set first object in my objects
            setRentedObjectInfo(cachedPersonalObjectsFilteredList.first())

            loadCommonGeofences()
        } else {
            clearRentedObjectInfo()

            // Already in FreeState: the personal ticker that produced this result is replaced with
            // free polling, whose first tick comes at once. Any other state goes to FreeState,
            // whose handler starts free polling itself when not in selected mode.
            when (currentRentState) {
                is FreeState -> {
                    startTimerForFreeObjectsUpdate()
                }
                else -> {

                    _personalObjectsLiveData.postValue(cachedPersonalObjectsFilteredList)

                    updateCurrentRentState(FreeState())
                }
            }
        }
    }

    internal fun handleFreeObjectsResult(objectsFreeMarkersData: ObjectsFreeMarkersData?) {
        // Null data or null objects become an empty list, which deselects the object when in
        // selected mode.
        val objectsList = objectsFreeMarkersData?.objects ?: emptyList()

        val currentRentState = currentRentStateLiveData.value

        // Only FreeState uses free results. Outside selected mode, the list replaces the shown
        // markers. In selected mode, the markers stay hidden and the list only checks that the
        // selected object still exists.
        when (currentRentState) {
            is FreeState -> {
                if (!currentRentState.isSelectedMode) {
                    updateFreeObjectsShowedList(objectsList)
                } else if (currentRentState.isSelectedMode) {
                    // check of current selected object is present
                    // on current objects list objectsList
                    checkSelectedObjectInfo(objectsList)
                }
            }
            else ->
                // nothing to do
                Unit
        }
    }

    private fun updateFreeObjectsShowedList(freeMarkers: List<FreeMarker>) {

        // An equal list is not posted again. The comparison uses the last delivered value, not a
        // value still being posted.
        if (_freeObjectsNewLiveData.value != freeMarkers) {
            _freeObjectsNewLiveData.postValue(freeMarkers)
        }
    }

    private fun checkSelectedObjectInfo(objectsList: List<FreeMarker>?) {

        // if expanded and in free state, then check the selected object info for presenting in current lists
        // if object not present, then hide from map and info from content
        if (objectsList.isNullOrEmpty() || selectedObjectInfo.value == null) {
            onMapClick()
        } else {

            // Both ids are turned into strings before comparing, so a marker objectId of 42
            // matches a selected objectId of "42".
            val isLastSelectedObjectInfoInList: List<FreeMarker> =
                objectsList.filter { objectFreeMarker ->
                // id or object free coords id
                objectFreeMarker.objectId.toString() == selectedObjectInfo.value?.objectId.toString()
            }

            if (isLastSelectedObjectInfoInList.isEmpty()) {
                // When the selected object is gone from the new list, onMapClick leaves selected
                // mode, and the FreeState handler then shows the cached free markers.
                onMapClick()
            }
        }
    }

    fun openFilterBottom() {
        // Cached companies open the filter at once. Without them, they are loaded under a progress
        // dialog and the event is posted by requestFilterCompanies.
        val companiesData = useCase.filteredCompaniesData

        if (companiesData != null) {
            _filterOpenIntentEvent.postValue(CompaniesResponse(companiesData))
        } else {
            loadFilterCompanies()
        }
    }

    private fun loadFilterCompanies() {
        showProgressDialog()

        launchAtViewModelScope {
            launch { requestFilterCompanies() }
        }
    }

    fun handleMapVehicleTypesButtons(anotherVehicleTypeObjects: List<ObjectInfo>?) {

        val vehicleTypeDataInfo = profileVehicleTypes.value

        // Fewer than two vehicle types, or a profile mapping not yet observed, means no type
        // switch is shown, so an empty list is posted.
        if (vehicleTypeDataInfo.isNullOrEmpty() || vehicleTypeDataInfo.size == 1) {
            _mapRentFlowTypes.postValue(listOf())
            return
        }

        val mapVehicleTypes: MutableList<MapObjectRentFlowTypeInfo> = mutableListOf()

        // Only other personal objects whose type and rentalType KickSharing supports are counted;
        // a null type or rentalType is checked as an empty string.
        val kickVehicleObjects: List<ObjectInfo>? =
                anotherVehicleTypeObjects?.filter { objectInfo ->
                    val type = objectInfo.type ?: ""
                    val rentalType = objectInfo.rentalType ?: ""
                    ObjectRentFlowType.KickSharing.isModelSupported(type, rentalType)
                }

        // Example: types [CarSharing, KickSharing] with one supported kick object give CarSharing
        // inactive and KickSharing active. isSelected is true where a type equals this model's
        // CarSharing value by its equals.
        vehicleTypeDataInfo.forEach { objectRentFlowType ->
            val isActive = when (objectRentFlowType) {
                is ObjectRentFlowType.CarSharing,
                is ObjectRentFlowType.Booking,
                is ObjectRentFlowType.Undefined -> false
                is ObjectRentFlowType.KickSharing -> !kickVehicleObjects.isNullOrEmpty()
            }
            val isSelected = objectRentFlowType == this.objectRentFlowType

            mapVehicleTypes.add(MapObjectRentFlowTypeInfo(
                objectRentFlowType = objectRentFlowType,
                hasPersonalObjects = isActive,
                isSelected = isSelected
            ))
        }

        _mapRentFlowTypes.postValue(mapVehicleTypes)
    }

    fun bottomSheetIsHidden() {
        // Hiding the sheet ends the selection exactly as a map tap does.
        onMapClick()
    }

    // for update to Selected Object info data
    fun onMarkerObjectClick(objectsFreeCoords: ObjectsFreeCoords?) {
        updateSelectedObjectWithObjectFreeCoords(objectsFreeCoords)
    }

    fun onClusterObjectClick(clusterInfo: FreeMarker.FreeObjectsCluster) {
        // Any selection is dropped before the cluster's objects are offered, so the list opens
        // with no object selected.
        onMapClick()

        val objectsList = clusterInfo.getObjectsList()
        showClusterItemsBottomDialogFragment(objectsList)
    }

    fun onMapClick() {
        // Only a selected FreeState reacts: selected mode is turned off, which restores the cached
        // free markers, and both selection values are cleared. In any other state a tap does
        // nothing.
        val currentRentState = currentRentStateLiveData.value
        when (currentRentState) {
            is FreeState -> {
                if (currentRentState.isSelectedMode) {
                    updateCurrentRentState(currentRentState.copy(isSelectedMode = false))

                    _selectedObjectInfo.postValue(null)
                    _selectedObjectInfoForMap.postValue(null)
                }
            }
            else -> {
            }
        }
    }

    fun onMarkerGeofenceClick(geofenceItem: GeofenceItem) {
        // Hospital geofences open office info. Other geofences open point info only when they have
        // a title or description; the rest are ignored.
        if (geofenceItem.isGeoFenceHospital()) {
            showOfficeInfoBottomDialogFragment(geofenceItem)
        } else if (geofenceItem.areTitleOrDescriptionNotBlank()) {
            showGeoPointInfoBottomDialogFragment(geofenceItem)
        }
    }

    fun updateCurrentRentState(rentFlowState: RentFlowState) {
        // Equal states are dropped, so side effects run only on a real change. The comparison sees
        // the last delivered value, not one still being posted. Example: FreeState(false) twice
        // runs once, and a following FreeState(true) runs the selected-mode branch.
        if (_currentRentStateLiveData.value != rentFlowState) {
            handleNewRentState(rentFlowState)
        }
    }

    private fun handleNewRentState(rentFlowState: RentFlowState) {
        // oldState is read before the new state is posted at the end, so the FreeState branch can
        // compare selected mode across the change.
        val oldState = currentRentStateLiveData.value

        when (rentFlowState) {

            //
            // START CASE
            //

            is InitState -> {
                // The filter button keeps its current visibility in InitState.
                changeVisibilityButtonSearchFreeObjectIntent(false)
                changeVisibilityButtonRegionsIntent(false)

                // 1 ms, so that an answer that comes at once is read after the state's post below
                startTimerForPersonalObjectsUpdate(1)
            }

            is FreeState -> {
                // Free markers
                changeVisibilityButtonSearchFreeObjectIntent(true)
                changeVisibilityButtonRegionsIntent(true)
                changeVisibilityButtonFilter(true)

                // Entering FreeState, even in selected mode, drops the rented object.
                clearRentedObjectInfo()

                // compare selected mode of the old and the new state
                val isSelectedPossibleOldState = oldState is FreeState && oldState.isSelectedMode
                val isSelectedPossibleNewState = rentFlowState.isSelectedMode

                // Entering FreeState outside selected mode starts free polling. Leaving selected
                // mode restores the cached markers. Entering selected mode hides every free
                // marker. Selected to selected changes nothing. The first free request waits 1 ms,
                // as InitState's first personal one.
                if (!isSelectedPossibleOldState && !isSelectedPossibleNewState) {
                    startTimerForFreeObjectsUpdate(1)
                } else if (isSelectedPossibleOldState && !isSelectedPossibleNewState) {
                    updateFreeObjectsShowedList(useCase.cachedFreeObjectsFilteredList)
                } else if (!isSelectedPossibleOldState && isSelectedPossibleNewState) {
                    // Entering selected mode starts no ticker, so the ticker already running keeps
                    // going, such as personal polling left over from ManageState. A non-empty
                    // personal result then returns the screen to ManageState.
                    updateFreeObjectsShowedList(listOf())
                }
            }

            is ManageState -> {

                // ManageState drops any free-object selection and hides every free marker.
                _selectedObjectInfo.postValue(null)
                _selectedObjectInfoForMap.postValue(null)

                updateFreeObjectsShowedList(listOf())

                // The rented object is the first cached personal object, or null when the cache is
                // empty.
                setRentedObjectInfo(useCase.cachedPersonalObjectsFilteredList.firstOrNull())

                changeVisibilityButtonSearchFreeObjectIntent(false)
                changeVisibilityButtonRegionsIntent(false)
                changeVisibilityButtonFilter(false)

                // A 1 ms initial delay makes the first personal request go out after the state's
                // post below, from any old state.
                startTimerForPersonalObjectsUpdate(1)
            }
        }

        // Posted last, after the side effects above. .value keeps returning the old state until
        // this post reaches the main thread.
        _currentRentStateLiveData.postValue(rentFlowState)
    }

    @Suppress("NestedBlockDepth")
    fun updateSelectedObjectWithObjectFreeCoords(objectsFreeCoords: ObjectsFreeCoords?) {
        if (objectsFreeCoords != null) {

            // A non-null id is required, since the !! throws for coordinates without one. A
            // missing location falls back to the default LatLngNew().
            val selectedObjectInfo = SelectedObject(objectsFreeCoords.id!!)
            val selectedObjectInfoForMap = SelectedObjectForMap(
                objectId = objectsFreeCoords.id,
                objectCoordinates = objectsFreeCoords.getLocation() ?: LatLngNew(),
                objectsFreeCoords = objectsFreeCoords,
            )

            // The state is switched first, so entering selected mode hides the free markers before
            // the selection is posted. Coming from ManageState, this also clears the rented
            // object.
            updateCurrentRentState(FreeState(isSelectedMode = true))

            _selectedObjectInfo.postValue(selectedObjectInfo)
            _selectedObjectInfoForMap.postValue(selectedObjectInfoForMap)
        }
    }

    @Suppress("NestedBlockDepth")
    fun updateSelectedObjectWithObjectInfo(objectInfo: ObjectInfo?) {
        // Ignored while this object is already selected, so the sheet's own object-info answer does
        // not select it again. Another object, such as one found by QR, replaces the selection.
        if (objectInfo != null && selectedObjectInfo.value?.objectId != objectInfo.id.toString()) {

            val selectedObjectInfo = SelectedObject(
                objectId = objectInfo.id.toString(),
                objectInfo = objectInfo
            )
            // Map data comes from the object's own location and geofences, with a null geofence
            // list becoming empty. The free-coords form is built by ObjectsMapper.
            val selectedObjectInfoForMap = SelectedObjectForMap(
                objectId = objectInfo.id.toString(),
                objectCoordinates = objectInfo.location,
                objectsFreeCoords = with(ObjectsMapper) { objectInfo.toObjectsFreeCoords() },
                objectGeofences = objectInfo.geofences ?: listOf()
            )

            updateCurrentRentState(FreeState(isSelectedMode = true))

            _selectedObjectInfo.postValue(selectedObjectInfo)
            _selectedObjectInfoForMap.postValue(selectedObjectInfoForMap)
        }
    }

    // Geofences
    private fun showOfficeInfoBottomDialogFragment(geofenceItem: GeofenceItem) {
        // An item equal to the event's current value is not posted again; the same guard holds for
        // geo point info below.
        if (_openOfficeInfoFragmentIntent.value != geofenceItem) {
            _openOfficeInfoFragmentIntent.postValue(geofenceItem)
        }
    }

    private fun showGeoPointInfoBottomDialogFragment(geofenceItem: GeofenceItem) {
        if (_openGeoPointInfoFragmentIntent.value != geofenceItem) {
            _openGeoPointInfoFragmentIntent.postValue(geofenceItem)
        }
    }

    fun clearPersonalObjectsErrorRequestSingleData() {
        // Each clear method below invokes call() on exactly one event and touches no other state.
        _personalObjectsErrorRequestSingleData.call()
    }

    fun clearGeofencesErrorRequestSingleData() {
        _geofencesErrorRequestSingleData.call()
    }

    fun clearCompaniesErrorRequestSingleData() {
        _companiesErrorRequestSingleData.call()
    }

    fun clearFreeObjectsErrorRequestSingleData() {
        _freeObjectsErrorRequestSingleData.call()
    }

    fun clearFilterOpenIntentEvent() {
        _filterOpenIntentEvent.call()
    }

    // Geofences
    fun clearShowOfficeInfoBottomFragment() {
        _openOfficeInfoFragmentIntent.call()
    }

    // Geofences
    fun clearShowGeoPointInfoBottomFragment() {
        _openGeoPointInfoFragmentIntent.call()
    }

    fun updateMapVehicleTypes() {

        // Refreshes the type buttons from the use case's other personal objects.
        // handlePersonalObjectsResult calls this on every personal result.
        handleMapVehicleTypesButtons(useCase.cachedAnotherPersonalObjectsFilteredList)
    }

    fun clearAuth() {
        // Only delegates logout; no state held here is reset.
        useCase.logout()
    }

    fun findTheNearestObject(isLocationEnabled: Boolean) {

        // The analytics event is sent on every call, before the location and list checks.
        startSendingAnalyticsCustomEvent(CarSharingRentalMapAnalyticsEvent.generateSearchTheNearestObjectClickEvent())

        if (!isLocationEnabled) {
            return
        }

        val userLocationInfo = userLocationUseCase.getLatUserLocation()
            ?: return // nothing to do if null userLocation

        // Searches the cached filtered free markers rather than making a fresh request, so the
        // result follows the last free load.
        val freeObjects = useCase.cachedFreeObjectsFilteredList

        if (freeObjects.isEmpty()) {
            startSnackBarShowErrorEvent(
                MessageInner(null, R.string.objects_not_found)
            )
        } else {
            //
            // sort for the nearest object
            // show info
            //
            val sourceLocation = Location("").apply {
                latitude = userLocationInfo.latitude
                longitude = userLocationInfo.longitude
            }

            // Markers are sorted by Location.distanceTo, in metres from the user, and the nearest
            // is taken. A cluster is measured by its own marker position, and its first listed
            // object is selected. Example: markers at 300 m and 120 m pick the one at 120 m.
            val findObjectInfo = freeObjects.sortedBy { freeMarker ->
                val markerLocation = Location("").apply {
                    latitude = freeMarker.markerPosition.latitude
                    longitude = freeMarker.markerPosition.longitude
                }
                sourceLocation.distanceTo(markerLocation)
            }.first()

            when (findObjectInfo) {
                is FreeMarker.FreeObjectsMarker -> {
                    updateSelectedObjectWithObjectFreeCoords(findObjectInfo.objectInfo)
                }
                is FreeMarker.FreeObjectsCluster -> {
                    updateSelectedObjectWithObjectFreeCoords(findObjectInfo.getObjectsList().first())
                }
            }
        }
    }

    private fun startSnackBarShowErrorEvent(messageInner: MessageInner) {

        // An equal message still held by the event is not posted twice.
        if (_snackbarShowErrorEvent.value != messageInner) {
            _snackbarShowErrorEvent.postValue(messageInner)
        }
    }

    fun clearSnackBarShowErrorEvent() {
        _snackbarShowErrorEvent.call()
    }

    fun enableGoogleMapLocationWithCenterMap() {
        // if info about object opened - not allow to center google map
        // else center google map
        if (selectedObjectInfoForMap.value == null) {
            _updateUserLocationIntent.postValue(true)
        }
    }

    fun clearUpdateUserLocationIntent() {
        _updateUserLocationIntent.call()
    }

    fun setDirectionRoute(googleDirectionRoute: GoogleDirectionRoute?) {

        // Needs a selected object; without one the route is dropped. An equal route is skipped,
        // and a null route clears the stored one.
        val objectForMap = selectedObjectInfoForMap.value ?: return

        if (objectForMap.objectDirectionRoute != googleDirectionRoute) {
            // use copy for call observer associated with
            // current LiveData - selectedObjectInfoForMap.observe(...)
            _selectedObjectInfoForMap.postValue(
                objectForMap.copy(objectDirectionRoute = googleDirectionRoute)
            )
        }
    }

    fun putAcceptanceStatementRentData(acceptanceStatement: AcceptanceStatement?) {

        // Posts only a changed statement. closeAcceptanceStatementRentData posts null with no
        // check.
        if (_isShowAcceptanceRentData.value != acceptanceStatement) {
            _isShowAcceptanceRentData.postValue(acceptanceStatement)
        }
    }

    fun closeAcceptanceStatementRentData() {
        _isShowAcceptanceRentData.postValue(null)
    }

    private fun setRentedObjectInfo(objectInfo: ObjectInfo?) {

        // Compares with the last delivered value, so a repeated object is not posted again.
        if (_objectInfoRent.value != objectInfo) {
            _objectInfoRent.postValue(objectInfo)
        }
    }

    private fun clearRentedObjectInfo() {
        if (_objectInfoRent.value != null) {
            _objectInfoRent.postValue(null)
        }
    }

    fun updateRentStopPhotosMode(isEnabled: Boolean) {
        if (isRentStopPhotosMode != isEnabled) {
            isRentStopPhotosMode = isEnabled
        }
    }

    fun openQrFinderScanner() {

        // While the intent is true, a second tap posts nothing and sends no analytics event, so
        // the event counts only posted opens.
        if (_openQrScannerIntent.value != true) {
            _openQrScannerIntent.postValue(true)

            startSendingAnalyticsCustomEvent(CarSharingRentalMapAnalyticsEvent.generateSearchByQrClickEvent())
        }
    }

    fun clearOpenQrFinderScannerIntent() {
        _openQrScannerIntent.call()
    }

    private fun showClusterItemsBottomDialogFragment(clusterItems: List<ObjectsFreeCoords>) {
        // An equal cluster list still held by the event is not posted again.
        if (_openClusterItemsFragmentIntent.value != clusterItems) {
            _openClusterItemsFragmentIntent.postValue(clusterItems)
        }
    }

    fun clearShowClusterItemsBottomDialogIntent() {
        _openClusterItemsFragmentIntent.call()
    }

    private fun changeVisibilityButtonSearchFreeObjectIntent(shouldVisible: Boolean) {
        // Posts only a change of visibility. The three visibility setters here are called only
        // from handleNewRentState and startTimerForUpdates.
        if (_changeVisibilityForSearchFreeObjectIntent.value != shouldVisible) {
            _changeVisibilityForSearchFreeObjectIntent.postValue(shouldVisible)
        }
    }

    fun clearChangeVisibilityButtonSearchFreeObjectIntent() {
        _changeVisibilityForSearchFreeObjectIntent.call()
    }

    private fun changeVisibilityButtonRegionsIntent(shouldVisible: Boolean) {
        if (_changeVisibilityForRegionsBtnIntent.value != shouldVisible) {
            _changeVisibilityForRegionsBtnIntent.postValue(shouldVisible)
        }
    }

    fun clearChangeVisibilityButtonRegionsIntent() {
        _changeVisibilityForRegionsBtnIntent.call()
    }

    private fun changeVisibilityButtonFilter(shouldVisible: Boolean) {
        if (_changeVisibilityForFilterBtnIntent.value != shouldVisible) {
            _changeVisibilityForFilterBtnIntent.postValue(shouldVisible)
        }
    }

    fun clearChangeVisibilityForFilterBtnIntent() {
        _changeVisibilityForFilterBtnIntent.call()
    }
}
