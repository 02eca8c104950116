/*
 * Loads details for a selected station in two chained steps and hands the combined result to the
 * UI through a one-shot event. setupSelectedObjectId must run first. loadStationObjectsData
 * fetches objects, keeps them in tempStationInfoData and then starts loadStationPhotosData, which
 * adds photos and posts the finished data. Each failure is reported under a key that init maps
 * back to the matching load.
 */
package io.dalnorio.rightcar.presentation.viewmodels.stations

import io.dalnorio.rightcar.data.repositories.AdditionalInfoLoadingRepository
import io.dalnorio.rightcar.domain.models.stations.StationInnerCommonData
import io.dalnorio.rightcar.domain.models.stations.StationItem
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class StationInfoLoadingViewModel(
  private val additionalInfoLoadingRepository: AdditionalInfoLoadingRepository
): BaseViewModel() {

  /**
   * While null, both loads return at once without showing progress or reporting an error.
   */
  private var selectedStationItem: StationItem? = null
  private var tempStationInfoData: StationInnerCommonData? = null

  private val _openStationFullInfoBottomFragment = SingleLiveEvent<StationInnerCommonData>()
  val openStationFullInfoBottomFragment: SingleLiveEvent<StationInnerCommonData> get() = _openStationFullInfoBottomFragment

  init {
    // These keys must match the strings passed to addNewRequestError in the two loads below.
    networkErrorResultsManager.updateRequestCallbacks(
      mapOf(
        "station_objects" to { loadStationObjectsData() },
        "station_photos" to { loadStationPhotosData() }
      )
    )
  }

  fun setupSelectedObjectId(stationItem: StationItem?) {
    selectedStationItem = stationItem
  }

  fun loadStationObjectsData() {
    selectedStationItem?.run {
      launchAtViewModelScope {
        showProgressDialog()

        // the result is used no earlier than two seconds after the request starts
        val stationObjectsResult = async(Dispatchers.IO) {
          additionalInfoLoadingRepository.getStationObjects(id)
        }.run {
          // The delay runs while the request is in flight, so the wait is the longer of the two: a
          // 500 ms request is used at 2 s, a 3 s request at 3 s.
          delay(2000)
          await()
        }

        if (stationObjectsResult.isSuccess) {
          // While the event still holds a value, a new load stops after the objects step and never
          // fetches photos.
          if(_openStationFullInfoBottomFragment.value == null) {
            tempStationInfoData = StationInnerCommonData(this@run, stationObjectsResult.data, null)
            loadStationPhotosData()
          } else {
            clearProgressDialog()
          }
        } else {
          clearProgressDialog()
          addNewRequestError(stationObjectsResult.failure, "station_objects")
        }
      }
    }
  }

  private fun loadStationPhotosData() {
    selectedStationItem?.run {
      launchAtViewModelScope {
        showProgressDialog()

        val stationPhotosResult = async(Dispatchers.IO) {
          additionalInfoLoadingRepository.getStationPhotos(id)
        }.await()

        if (stationPhotosResult.isSuccess) {
          // A missing photo list is stored as an empty list.
          tempStationInfoData?.updateStationPhotos(stationPhotosResult.data?.items ?: emptyList())

          if(_openStationFullInfoBottomFragment.value != tempStationInfoData) {
            _openStationFullInfoBottomFragment.postValue(tempStationInfoData)
            // The next objects load then builds a fresh object instead of reusing this one.
            tempStationInfoData = null
          }
          clearProgressDialog()
        } else {
          clearProgressDialog()
          addNewRequestError(stationPhotosResult.failure, "station_photos")
        }
      }
    }
  }

  fun clearOpenStationFullInfoBottomFragmentEvent() {
    _openStationFullInfoBottomFragment.call()
  }
}
