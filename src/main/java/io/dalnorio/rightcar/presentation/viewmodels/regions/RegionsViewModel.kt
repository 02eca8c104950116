/*
 * Drives the region selector. loadRegions fetches the regions on the IO dispatcher, pairs them
 * with the current region code and posts that pair as a one-shot event for the UI. changeRegion
 * hands the chosen region to the use case and, on success, posts a reload event. Both methods show
 * a progress dialog first and clear it on each path they take. Failures are recorded through
 * addNewRequestError under a request tag.
 */
package io.dalnorio.rightcar.presentation.viewmodels.regions

import io.dalnorio.rightcar.domain.models.region.Region
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import timber.log.Timber

class RegionsViewModel(private val useCase: RegionsUseCase) : BaseViewModel() {

    val currentRegionTitleFlow = useCase.currentRegionTitle

    val openRegionsSelectorDialogIntent = SingleLiveEvent<Pair<List<Region>, String>>()
    val reloadObjectsAfterChangeRegionEvent = SingleLiveEvent<Boolean>()

    init {
        Timber.e("RegionsChangingViewModel init")

        networkErrorResultsManager.updateRequestCallbacks(emptyMap())
    }

    fun loadRegions() {
        launchAtViewModelScope {

            showProgressDialog()

            launch {
                val nrn = async(Dispatchers.IO) {
                    useCase.loadRegions()
                }.await()

                // A failure is recorded under the "load_regions" tag, and the dialog is cleared
                // before returning.
                if (!nrn.isSuccess) {
                    addNewRequestError(nrn.failure, "load_regions")
                    clearProgressDialog()
                    return@launch
                }

                val regions = nrn.data?.regions
                // A successful reply with no region list ends quietly, with no error recorded.
                if (regions == null) {
                    clearProgressDialog()
                    return@launch
                }
                val regionCode = useCase.getCurrentRegionCode()
                val data = Pair(regions, regionCode)
                // Posts only when the pair differs from the value held, so the same list and code
                // are not re-posted.
                if (openRegionsSelectorDialogIntent.value != data) {
                    openRegionsSelectorDialogIntent.postValue(data)
                }
                clearProgressDialog()
            }
        }
    }

    fun changeRegion(region: Region) {
        launchAtViewModelScope {
            showProgressDialog()
            launch {
                val changingRegionNrn = async(Dispatchers.IO) {
                    useCase.changeRegion(region)
                }.await()

                if (!changingRegionNrn.isSuccess) {
                    addNewRequestError(changingRegionNrn.failure, "change_region")
                } else {
                    // Skips posting while the event already holds true, so repeated successes
                    // before it is cleared emit only once.
                    if(reloadObjectsAfterChangeRegionEvent.value != true) {
                        reloadObjectsAfterChangeRegionEvent.postValue(true)
                    }
                }
                clearProgressDialog()
            }
        }
    }

    fun clearRegionsSelectorDialogIntent() {
        openRegionsSelectorDialogIntent.call()
    }

    fun clearReloadObjectsAfterChangeRegionEvent() {
        reloadObjectsAfterChangeRegionEvent.call()
    }

}
