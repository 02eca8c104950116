package io.dalnorio.rightcar.presentation.fragments.booking.searchMap

import androidx.lifecycle.MutableLiveData

import io.dalnorio.rightcar.domain.models.inner.map.FreeMarker
import io.dalnorio.rightcar.domain.models.objects.free.ObjectsFreeCoords
import io.dalnorio.rightcar.extensions.map.LatLngNew
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import io.dalnorio.rightcar.presentation.fragments.booking.search.TemporaryData
import io.dalnorio.rightcar.presentation.fragments.booking.search.TemporarySearchResultData
import io.dalnorio.rightcar.utils.map.ObjectsMapper

/**
 * Shows the objects of a booking search result on the map. It makes no request: a marker tap opens
 * the create screen for that object with the search's date and interval, a cluster tap opens the
 * list of the cluster's objects.
 */
class BookingSearchMapViewModel(
    private val selectedByUser: TemporarySearchResultData,
) : BaseViewModel() {

    private val _showedObjects = MutableLiveData<List<FreeMarker>>()
    val showedObjects: MutableLiveData<List<FreeMarker>>
        get() = _showedObjects

    private val _openClusterItemsFragmentIntent = SingleLiveEvent<List<ObjectsFreeCoords>>()
    val openClusterItemsFragmentIntent: SingleLiveEvent<List<ObjectsFreeCoords>>
        get() = _openClusterItemsFragmentIntent

    private val _openBookingCreateScreenEvent = SingleLiveEvent<TemporaryData>()
    val openBookingCreateScreenEvent: SingleLiveEvent<TemporaryData>
        get() = _openBookingCreateScreenEvent

    private val _initMapCameraPositionEvent = SingleLiveEvent<List<LatLngNew>?>()
    val initMapCameraPositionEvent: SingleLiveEvent<List<LatLngNew>?>
        get() = _initMapCameraPositionEvent

    /**
     * Draws the result's objects and fits the camera to those that have a position.
     */
    fun onMapReady() {
        _showedObjects.value = ObjectsMapper.generateFreeMarkersListFromBookingObjects(selectedByUser.objects)
        _initMapCameraPositionEvent.value = selectedByUser.objects.mapNotNull { it.getNullablePosition() }
    }

    /**
     * Nothing is selected on this map, so a tap on the map itself changes nothing.
     */
    fun onMapClick() {
    }

    fun onMarkerObjectClick(objectId: String?) {
        openBookingCreateScreen(objectId)
    }

    fun onClusterObjectClick(cluster: FreeMarker.FreeObjectsCluster) {
        _openClusterItemsFragmentIntent.value = cluster.getObjectsList()
    }

    /**
     * The object chosen in the cluster's list opens the create screen like a marker tap.
     */
    @Suppress("UNUSED_PARAMETER")
    fun handleOnClusterBottomDialogResult(
        objectsFreeCoords: ObjectsFreeCoords,
        clusterInfo: FreeMarker.FreeObjectsCluster,
    ) {
        openBookingCreateScreen(objectsFreeCoords.id)
    }

    fun clearShowClusterItemsBottomDialogIntent() {
        _openClusterItemsFragmentIntent.call()
    }

    fun clearOpenBookingCreateScreenEvent() {
        _openBookingCreateScreenEvent.call()
    }

    fun clearInitMapCameraPositionEvent() {
        _initMapCameraPositionEvent.call()
    }

    private fun openBookingCreateScreen(objectId: String?) {
        val objectInfo = selectedByUser.objects.firstOrNull { it.id == objectId } ?: return
        _openBookingCreateScreenEvent.value = TemporaryData(
            objectInfo,
            selectedByUser.selectedDate,
            selectedByUser.selectedIntervalId,
        )
    }
}
