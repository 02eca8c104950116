package io.dalnorio.rightcar.presentation.viewmodels.support_contacts

import io.dalnorio.rightcar.data.repositories.SupportRepository
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.contacts.Contacts
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent

/**
 * Loads the support contacts (of the selected object's owner, or of the service when none is selected)
 * and asks the screen to open the support sheet with them, or to show the failure.
 */
class SupportContactsLoadingViewModel(
    private val supportRepository: SupportRepository
) : BaseViewModel() {

    private var selectedObjectId: Long? = null

    // The object of the last failed load; the screens reset the selected id once they show the failure.
    private var failedObjectId: Long? = null

    val openSupportBottomDialogEvent = SingleLiveEvent<Contacts?>()

    val supportContactsLoadingErrors = SingleLiveEvent<NetworkResultNew<Contacts>?>()

    fun setupSelectedObjectId(objectId: Long?) {
        selectedObjectId = objectId
    }

    fun loadSupportContactsInfo() {
        launchAtViewModelScope {
            showProgressDialog()
            val objectId = selectedObjectId
            val result = if (objectId != null) {
                supportRepository.getOrLoadContactsInfo(objectId)
            } else {
                supportRepository.getOrLoadContactsInfo()
            }
            clearProgressDialog()
            if (result.isSuccess) {
                openSupportBottomDialogEvent.postValue(result.data)
            } else {
                failedObjectId = objectId
                supportContactsLoadingErrors.postValue(result)
            }
        }
    }

    /**
     * The failure's retry: loads the contacts again for the object whose load failed.
     */
    fun retryLoadSupportContactsInfo() {
        selectedObjectId = failedObjectId
        loadSupportContactsInfo()
    }

    fun clearOpenSupportBottomDialogEvent() {
        openSupportBottomDialogEvent.postValue(null)
    }

    fun clearSupportContactsLoadingErrors() {
        supportContactsLoadingErrors.postValue(null)
    }
}
