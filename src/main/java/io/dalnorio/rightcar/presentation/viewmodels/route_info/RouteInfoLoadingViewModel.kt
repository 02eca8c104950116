/*
 * Takes a selected route's id, address and position, fetches that route's photos on the IO
 * dispatcher, and turns the result into one of two events. When photos exist, it posts data for a
 * full-info bottom sheet. When there are none, it posts the position so the route can be opened in
 * another app. The route data is kept in three fields between setup and the request, so a retry
 * registered under the "route_photos" key can rerun the same load. Observers read the events
 * through the getters and then call the clear methods.
 */
package io.dalnorio.rightcar.presentation.viewmodels.route_info

import io.dalnorio.rightcar.data.repositories.AdditionalInfoLoadingRepository
import io.dalnorio.rightcar.domain.models.inner.FullDescriptionDataSealed
import io.dalnorio.rightcar.extensions.map.LatLngNew
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class RouteInfoLoadingViewModel(
    private val additionalInfoLoadingRepository: AdditionalInfoLoadingRepository
) : BaseViewModel() {

    /**
     * Temp values for store data in ram
     */

    private var tempRouteId: String? = null
    private var tempRouteAddress: String? = null
    private var tempRoutePosition: LatLngNew? = null

    /**
     * Private variables
     */

    private val _openRouteFullInfoBottomFragment = SingleLiveEvent<FullDescriptionDataSealed.RouteFullDescriptionData>()
    private val _openRouteWithAnotherApp = SingleLiveEvent<LatLngNew>()

    init {
        // Registers the photo load as the retry callback for the "route_photos" key. The same key
        // is passed with each request failure, so a retry reloads from the stored route fields.
        networkErrorResultsManager.updateRequestCallbacks(
            mapOf(
                "route_photos" to { loadRoutePhotosData() },
            )
        )
    }

    /**
     * Getters for events that open the route full info or the route in another app
     */

    fun getOpenRouteFullInfoBottomFragment(): SingleLiveEvent<FullDescriptionDataSealed.RouteFullDescriptionData> = _openRouteFullInfoBottomFragment

    fun getOpenRouteWithAnotherApp(): SingleLiveEvent<LatLngNew> = _openRouteWithAnotherApp

    /**
     * Setup main info about selected route and start loading another route additional info what needs for open dialog
     */

    fun setupSelectedRouteInfoAndStartRequest(routeId: String?, routeAddress: String?, routePosition: LatLngNew?) {
        // A blank id or a missing position ends the call before the stored fields are touched, so
        // no request starts. A null address is still accepted.
        if (routeId.isNullOrBlank() || routePosition == null) {
            return
        }

        tempRouteId = routeId
        tempRouteAddress = routeAddress
        tempRoutePosition = routePosition

        loadRoutePhotosData()
    }

    /**
     * Features of load data and control request status start/success/error
     */

    private fun loadRoutePhotosData() {
        // If a successful load has already cleared the stored id, a later retry does nothing.
        tempRouteId?.let { routeIdNotNull ->
            launchAtViewModelScope {
                showProgressDialog()

                val networkResultNew = async(Dispatchers.IO) {
                    additionalInfoLoadingRepository.getRoutePhotos(routeIdNotNull)
                }.await()

                // After a success, the stored fields are cleared once an event is posted. After a
                // failure, they are kept so the retry can reuse them.
                if (networkResultNew.isSuccess) {
                    val photos = networkResultNew.data?.items

                    // A null item list and an empty one both take the other-app branch.
                    if (!photos.isNullOrEmpty()) {
                        startOpenRouteFullInfoDialog(
                            FullDescriptionDataSealed.generateRouteFullDescriptionData(
                                tempRouteAddress,
                                tempRoutePosition,
                                photos
                            )
                        )
                    } else {
                        startOpenRouteWithAnotherApp(tempRoutePosition)
                    }

                    tempRouteId = null
                    tempRouteAddress = null
                    tempRoutePosition = null

                    clearProgressDialog()
                } else {
                    clearProgressDialog()
                    addNewRequestError(networkResultNew.failure, "route_photos")
                }
            }
        }
    }

    /**
     * Post open events for empty and success results of load request data
     */

    private fun startOpenRouteFullInfoDialog(routeFullDescriptionData: FullDescriptionDataSealed.RouteFullDescriptionData) {
        // Posts only when the held value differs, so equal route data is not sent again.
        if (_openRouteFullInfoBottomFragment.value != routeFullDescriptionData) {
            _openRouteFullInfoBottomFragment.postValue(routeFullDescriptionData)
        }
    }

    private fun startOpenRouteWithAnotherApp(routePosition: LatLngNew?) {
        if (routePosition == null) return

        // A null position was already rejected above, so only a real, changed position is posted.
        if (_openRouteWithAnotherApp.value != routePosition) {
            _openRouteWithAnotherApp.postValue(routePosition)
        }
    }

    /**
     * Clear states for stop
     */

    fun clearOpenRouteFullInfoBottomFragmentEvent() {
        _openRouteFullInfoBottomFragment.call()
    }

    fun clearOpenRouteWithAnotherAppEvent() {
        _openRouteWithAnotherApp.call()
    }
}
