/*
 * Holds which map item is selected: a cluster of free objects, a station, or a single object. It
 * mirrors the object selection to observers through two LiveData streams. Setting a cluster or a
 * station clears the other kinds of selection, so those setters never leave a cluster and a
 * station together. An object can sit beside a station or cluster only when both are passed
 * together to updateSelectedObjectInfo. Object changes reach observers through postValue, so they
 * arrive later on the main thread, while the private fields change at once.
 */
package io.dalnorio.rightcar.presentation.ui_states

import androidx.lifecycle.MutableLiveData
import io.dalnorio.rightcar.domain.models.inner.SelectedObject
import io.dalnorio.rightcar.domain.models.inner.SelectedObjectForMap
import io.dalnorio.rightcar.domain.models.inner.map.FreeMarker
import io.dalnorio.rightcar.domain.models.stations.StationItem

/**
 * Equality and copy cover only the four constructor fields; the two LiveData instances are left
 * out, and a copy gets fresh, empty ones.
 */
data class MainRentMapSelectedState(
    private var selectedCluster: FreeMarker.FreeObjectsCluster? = null,
    private var selectedStationItem: StationItem? = null,
    private var selectedObject: SelectedObject? = null,
    private var selectedObjectForMap: SelectedObjectForMap? = null,
) {
    val selectedObjectLiveData = MutableLiveData<SelectedObject>()
    val selectedObjectForMapLiveData = MutableLiveData<SelectedObjectForMap>()

    /**
     * The map-only object is not checked, since it is only ever set together with selectedObject.
     */
    fun isSelectedMode(): Boolean =
            this.selectedCluster != null ||
            this.selectedStationItem != null ||
            this.selectedObject != null

    /**
     * Station and cluster default to null, so a call without them drops any earlier station or
     * cluster selection.
     */
    fun updateSelectedObjectInfo(
        selectedObject: SelectedObject,
        selectedObjectForMap: SelectedObjectForMap,
        selectedStationItem: StationItem? = null,
        selectedClusterItem: FreeMarker.FreeObjectsCluster? = null
    ) {
        // Posts only when the value or a pending post differs, so observers are not re-notified for
        // an equal object.
        if (selectedObject != selectedObjectLiveData.value || selectedObject != this.selectedObject)
            selectedObjectLiveData.postValue(selectedObject)

        if (selectedObjectForMap != selectedObjectForMapLiveData.value || selectedObjectForMap != this.selectedObjectForMap)
            selectedObjectForMapLiveData.postValue(selectedObjectForMap)

        this.selectedObject = selectedObject
        this.selectedObjectForMap = selectedObjectForMap

        this.selectedCluster = selectedClusterItem
        this.selectedStationItem = selectedStationItem
    }

    val isSelectedObjectInfoNull: Boolean get() = selectedObject == null

    fun getSelectedObject(): SelectedObject? = selectedObject

    private fun clearSelectedObjectInfo() {

        if (selectedObjectLiveData.value != null || this.selectedObject != null)
            selectedObjectLiveData.postValue(null)
        if (selectedObjectForMapLiveData.value != null || this.selectedObjectForMap != null)
            selectedObjectForMapLiveData.postValue(null)

        this.selectedObject = null
        this.selectedObjectForMap = null
    }

    fun getSelectedCluster(): FreeMarker.FreeObjectsCluster? = selectedCluster

    fun setSelectedCluster(clusterInfo: FreeMarker.FreeObjectsCluster) {
        clearSelectedObjectInfo()
        clearSelectedStationItem()

        this.selectedCluster = clusterInfo
    }

    private fun clearSelectedCluster() {
        this.selectedCluster = null
    }

    fun getSelectedStationItem(): StationItem? = selectedStationItem

    /**
     * Passing null leaves nothing selected, because the cluster and object are cleared as well.
     */
    fun setSelectedStationItem(stationItem: StationItem?) {
        this.selectedStationItem = stationItem

        clearSelectedCluster()
        clearSelectedObjectInfo()
    }
    fun clearSelectedStationItem() {
        this.selectedStationItem = null
    }

    fun clearAllSelectedItems() {
        clearSelectedObjectInfo()
        clearSelectedCluster()
        clearSelectedStationItem()
    }

    /**
     * False when only a single object is selected.
     */
    val isGoBackToObjectListButtonNeedShow: Boolean get() =
        selectedCluster != null || selectedStationItem != null
}
