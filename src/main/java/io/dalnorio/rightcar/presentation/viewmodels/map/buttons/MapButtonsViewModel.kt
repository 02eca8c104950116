/*
 * Holds the map button states for one rent flow and drives the region-selection flow. The
 * car-sharing or kick-sharing filter button and the region button each have a state. On
 * construction it seeds these states from the use case. It then observes the use case's region
 * name and filter flags forever, mirroring changes into the states until onCleared removes those
 * observers. Loading and changing regions run in the view model scope behind a progress dialog and
 * send an analytics event. Their results go out through single-shot events that the view clears
 * after handling.
 */
package io.dalnorio.rightcar.presentation.viewmodels.map.buttons

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.Message
import io.dalnorio.rightcar.domain.models.inner.MapGeofencePointsState
import io.dalnorio.rightcar.domain.models.inner.MapRegionStateButton
import io.dalnorio.rightcar.domain.models.inner.MapStateButton
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType
import io.dalnorio.rightcar.domain.models.region.Region
import io.dalnorio.rightcar.domain.models.region.Regions
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import io.dalnorio.rightcar.presentation.usecases.MapButtonsSettingsUseCase
import io.dalnorio.rightcar.utils.analytics.events.rental.map.CarSharingRentalMapAnalyticsEvent
import io.dalnorio.rightcar.utils.analytics.events.rental.map.KickSharingRentalMapAnalyticsEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * rentFlowType decides which filter state is seeded and which one updateFilterStateVisibility
 * touches. Booking and Undefined get no filter state.
 */
class MapButtonsViewModel(
    private val rentFlowType: ObjectRentFlowType,
    private val useCase: MapButtonsSettingsUseCase
) : BaseViewModel() {

    // region Observers
    private val observerRegionName = Observer<String> {
        // Each new region name is forwarded, but it only takes effect while the region button is
        // enabled.
        updateRegionStateTitle(it)
    }
    /**
     * Both filter observers are registered whatever the flow. For the flow that was not seeded,
     * the state value is null, so isEnabled == true fails and the update does nothing.
     */
    private val observerFilterCarSharingActivated = Observer<Boolean> {
        updateFilterStateActivated(ObjectRentFlowType.CarSharing(), it)
    }
    private val observerFilterKickSharingActivated =
        Observer<Boolean> { updateFilterStateActivated(ObjectRentFlowType.KickSharing(), it) }

// endregion

    // region MLD
    private val _filterCarMapState = MutableLiveData<MapStateButton>()
    /**
     * The public type is MutableLiveData, so callers can also write these states, not only observe
     * them.
     */
    val filterCarMapState: MutableLiveData<MapStateButton>
        get() = _filterCarMapState
    private val _filterKickMapState = MutableLiveData<MapStateButton>()
    val filterKickMapState: MutableLiveData<MapStateButton>
        get() = _filterKickMapState
    private val _regionMapState = MutableLiveData<MapRegionStateButton>()
    val regionMapState: MutableLiveData<MapRegionStateButton>
        get() = _regionMapState

    /**
     * The flow is taken directly from the use case. Changes sent through updateParkingZonesState
     * come back through it.
     */
    val parkingZonesMapState: Flow<MapGeofencePointsState> = useCase.parkingZonesMapState

// endregion

    // region SED
    private val _regionsErrorRequestSingleData = SingleLiveEvent<NetworkResultNew<Regions>>()
    val regionsErrorRequestSingleData: SingleLiveEvent<NetworkResultNew<Regions>>
        get() = _regionsErrorRequestSingleData

    private val _changeRegionErrorRequestSingleData = SingleLiveEvent<NetworkResultNew<Message>>()
    val changeRegionErrorRequestSingleData: SingleLiveEvent<NetworkResultNew<Message>>
        get() = _changeRegionErrorRequestSingleData

    /**
     * Carries the region list and the current region name, "" when unknown, used to open the
     * selector dialog.
     */
    private val _openRegionsSelectorDialogIntent = SingleLiveEvent<Pair<List<Region>, String>>()
    val openRegionsSelectorDialogIntent: SingleLiveEvent<Pair<List<Region>, String>>
        get() = _openRegionsSelectorDialogIntent

    /**
     * Posted with true only after changeRegion succeeds.
     */
    private val _reloadObjectsAfterChangeRegionEvent = SingleLiveEvent<Boolean>()
    val reloadObjectsAfterChangeRegionEvent: SingleLiveEvent<Boolean>
        get() = _reloadObjectsAfterChangeRegionEvent
// endregion

    init {
        // initButtonsInfo runs before initObservers, so the initial states are set before any
        // observer callback can try to change them.
        Timber.e("MapButtonsViewModel init")
        initButtonsInfo()
        initObservers()
    }

    // region Buttons actions
    private fun updateFilterStateActivated(rentFlowType: ObjectRentFlowType, isActivated: Boolean) {
        // Booking and Undefined map to null, so the call is a no-op for them.
        val mapStateLD: MutableLiveData<MapStateButton>? = when (rentFlowType) {
            is ObjectRentFlowType.CarSharing -> _filterCarMapState
            is ObjectRentFlowType.KickSharing -> _filterKickMapState
            is ObjectRentFlowType.Booking, is ObjectRentFlowType.Undefined -> null
        }
        mapStateLD?.let { livedata ->
            if (livedata.value?.isEnabled == true && livedata.value?.isActivated != isActivated) {
                livedata.value = livedata.value?.copy(isActivated = isActivated)
            }
        }
    }

    fun updateFilterStateVisibility(isVisible: Boolean) {
        // Unlike updateFilterStateActivated, the target is chosen by the constructor's
        // rentFlowType rather than a parameter.
        val mapStateLD: MutableLiveData<MapStateButton>? = when (rentFlowType) {
            is ObjectRentFlowType.CarSharing -> _filterCarMapState
            is ObjectRentFlowType.KickSharing -> _filterKickMapState
            is ObjectRentFlowType.Booking, is ObjectRentFlowType.Undefined -> null
        }
        mapStateLD?.let { livedata ->
            if (livedata.value?.isEnabled == true && livedata.value?.isVisible != isVisible) {
                livedata.value = livedata.value?.copy(isVisible = isVisible)
            }
        }
    }

    fun updateRegionStateVisibility(isVisible: Boolean) {
        // Only an enabled region button changes, and only when the requested visibility differs
        // from the current one.
        if (_regionMapState.value?.isEnabled == true && _regionMapState.value?.isVisible() != isVisible) {
            _regionMapState.value = regionMapState.value?.copy(isVisible = isVisible)
        }
    }

    fun updateRegionStateTitle(titleRegion: String?) {
        // The raw nullable argument is compared, but a null title is stored as "".
        if (_regionMapState.value?.isEnabled == true && _regionMapState.value?.titleRegion != titleRegion) {
            _regionMapState.value = regionMapState.value?.copy(titleRegion = titleRegion ?: "")
        }
    }

    fun updateParkingZonesState(isActivated: Boolean) {
        // Runs the use case update in the view model scope. The resulting state arrives through
        // parkingZonesMapState.
        launchAtViewModelScope {
            useCase.updateParkingZonesState(isActivated)
        }
    }
// endregion

    // region send events
    fun loadRegions(isCarSharing: Boolean) {
        // The analytics click event is sent before the request, so it is recorded even when
        // loading fails.
        val event = if (isCarSharing) CarSharingRentalMapAnalyticsEvent.generateRegionClickEvent()
        else KickSharingRentalMapAnalyticsEvent.generateRegionClickEvent()
        startSendingAnalyticsCustomEvent(event)
        launchAtViewModelScope {
            showProgressDialog()
            // The progress dialog is shown first. It is cleared as soon as loadRegions returns, on
            // both the success and the error path.
            launch {
                val result = useCase.loadRegions()
                clearProgressDialog()
                if (result.isSuccess) {
                    // A null region list becomes an empty list, so the dialog always receives a
                    // list.
                    _openRegionsSelectorDialogIntent.postValue(
                        Pair(result.data?.regions.orEmpty(), useCase.currentRegionNameLiveData.value ?: "")
                    )
                } else {
                    _regionsErrorRequestSingleData.postValue(result)
                }
            }
        }
    }

    fun changeRegion(
        region: Region,
        isCarSharing: Boolean
    ) {
        launchAtViewModelScope {
            showProgressDialog()
            // The region is named by its title, else its code, else its id as text. For example, a
            // region with no title and code "X" is named "X".
            val regionName = region.title ?: region.code ?: region.id.toString()
            val event = if (isCarSharing) CarSharingRentalMapAnalyticsEvent.generateChangeRegionClickEvent(
                regionName
            )
            else KickSharingRentalMapAnalyticsEvent.generateChangeRegionClickEvent(regionName)
            // Here the analytics event is sent inside the coroutine after the progress dialog
            // appears, unlike in loadRegions.
            startSendingAnalyticsCustomEvent(event)
            launch {
                val result = useCase.changeRegion(region)
                clearProgressDialog()
                if (result.isSuccess) {
                    // On success the view is only told to reload objects. The region title itself
                    // arrives later through observerRegionName if the use case updates
                    // currentRegionNameLiveData.
                    _reloadObjectsAfterChangeRegionEvent.postValue(true)
                } else {
                    _changeRegionErrorRequestSingleData.postValue(result)
                }
            }
        }
    }
// endregion

    // region SED clear
    fun clearRegionsErrorRequestSingleData() {
        // The view calls these clear methods after handling the matching event. Each one invokes
        // call() on its SingleLiveEvent.
        _regionsErrorRequestSingleData.call()
    }

    fun clearChangeRegionErrorRequestSingleData() {
        _changeRegionErrorRequestSingleData.call()
    }

    fun clearRegionsSelectorDialogIntent() {
        _openRegionsSelectorDialogIntent.call()
    }

    fun clearReloadObjectsAfterChangeRegionEvent() {
        _reloadObjectsAfterChangeRegionEvent.call()
    }

// endregion

    // region Init and clear

    private fun initButtonsInfo() {
        // Only the filter for this flow is seeded. It starts hidden until
        // updateFilterStateVisibility(true) is called, and isActivated falls back to false when
        // the use case has no value yet.
        when (rentFlowType) {
            is ObjectRentFlowType.CarSharing -> {
                _filterCarMapState.setValue(
                    MapStateButton(
                        isEnabled = useCase.isMapFiltersButtonAllowed,
                        isVisible = false,
                        isActivated = useCase.filterCarSharingIsActivated.value ?: false
                    )
                )
            }
            is ObjectRentFlowType.KickSharing -> {
                _filterKickMapState.setValue(
                    MapStateButton(
                        isEnabled = useCase.isMapFiltersButtonAllowed,
                        isVisible = false,
                        isActivated = useCase.filterKickSharingIsActivated.value ?: false
                    )
                )
            }
            is ObjectRentFlowType.Undefined, is ObjectRentFlowType.Booking -> {
                // Do nothing
            }
        }
        // The region button is seeded for every flow, including Booking and Undefined, also
        // starting hidden.
        _regionMapState.setValue(
            MapRegionStateButton(
                isEnabled = useCase.isMapRegionsButtonAllowed,
                isVisible = false,
                titleRegion = useCase.currentRegionNameLiveData.value ?: ""
            )
        )
    }

    private fun initObservers() {
        useCase.apply {
            // observeForever has no lifecycle owner, so these registrations last until
            // clearObservers. They also deliver any current value at once, which matches the
            // seeded state and so changes nothing.
            currentRegionNameLiveData.observeForever(observerRegionName)
            filterCarSharingIsActivated.observeForever(observerFilterCarSharingActivated)
            filterKickSharingIsActivated.observeForever(observerFilterKickSharingActivated)
        }
    }

    private fun clearObservers() {
        useCase.apply {
            currentRegionNameLiveData.removeObserver(observerRegionName)
            filterCarSharingIsActivated.removeObserver(observerFilterCarSharingActivated)
            filterKickSharingIsActivated.removeObserver(observerFilterKickSharingActivated)
        }
    }

    override fun onCleared() {
        // The forever observers are removed before super.onCleared so the use case's LiveData no
        // longer references this view model.
        clearObservers()
        super.onCleared()
    }
// endregion
}
