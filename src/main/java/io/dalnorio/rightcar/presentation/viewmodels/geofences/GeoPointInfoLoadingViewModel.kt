/*
 * Loads photos for a selected geofence point and emits an event carrying its full-description data
 * for the UI to show in a bottom sheet. The selected point is kept in tempGeoPoint between the
 * setup call and the request, so the retry callback registered under "geo_point_photos" re-runs
 * the load for that same point. The request runs on the IO dispatcher while a progress dialog
 * shows. Success builds the description data from the point and its photos; failure clears the
 * dialog and records the error under that key.
 */
package io.dalnorio.rightcar.presentation.viewmodels.geofences

import io.dalnorio.rightcar.data.repositories.AdditionalInfoLoadingRepository
import io.dalnorio.rightcar.domain.models.geofence.GeofenceItem
import io.dalnorio.rightcar.domain.models.inner.FullDescriptionDataSealed
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class GeoPointInfoLoadingViewModel(
    private val additionalInfoLoadingRepository: AdditionalInfoLoadingRepository
) : BaseViewModel() {
    /**
     * Point whose photos are pending; it is set to null when its id is blank or once its event has
     * been posted, and after that a retry does nothing.
     */
    private var tempGeoPoint: GeofenceItem? = null

    private val _openGeoPointFullInfoBottomFragment =
        SingleLiveEvent<FullDescriptionDataSealed.GeoPointFullDescriptionData>()
    val openGeoPointFullInfoBottomFragment: SingleLiveEvent<FullDescriptionDataSealed.GeoPointFullDescriptionData>
        get() = _openGeoPointFullInfoBottomFragment

    init {
        // Repeats the photo request when a failed "geo_point_photos" request is retried
        networkErrorResultsManager.updateRequestCallbacks(mapOf("geo_point_photos" to {
            loadGeoPointPhotosData()
        }))
    }

    fun setupSelectedGeoPointAndStartRequest(geofenceItem: GeofenceItem?) {
        tempGeoPoint = geofenceItem
        if (tempGeoPoint != null) {
            loadGeoPointPhotosData()
        }
    }

    private fun loadGeoPointPhotosData() {
        tempGeoPoint?.let { geoPoint ->
            launchAtViewModelScope {
                val geoPointId = geoPoint.getGeofenceId()
                if (geoPointId.isNullOrBlank()) {
                    tempGeoPoint = null
                } else {
                    showProgressDialog()

                    val resultAsync = async(Dispatchers.IO) {
                        additionalInfoLoadingRepository.getGeoPointPhotos(geoPointId)
                    }
                    val result = resultAsync.await()
                    if (result.isSuccess) {
                        val geoPointPhotos =
                            result.data?.items.orEmpty()
                        val newItemData =
                            FullDescriptionDataSealed.generateGeoPointFullDescriptionData(
                                geofenceItem = geoPoint,
                                images = geoPointPhotos
                            )
                        // If the new data equals the event's current value, nothing is posted and
                        // tempGeoPoint is kept, so a later retry would load that point again.
                        if (newItemData != _openGeoPointFullInfoBottomFragment.value) {
                            _openGeoPointFullInfoBottomFragment.postValue(newItemData)
                            tempGeoPoint = null
                        }
                        clearProgressDialog()
                    } else {
                        clearProgressDialog()
                        addNewRequestError(result.failure, "geo_point_photos")
                    }
                }
            }
        }
    }

    fun clearOpenGeoPointFullInfoBottomFragmentEvent() {
        _openGeoPointFullInfoBottomFragment.call()
    }
}
