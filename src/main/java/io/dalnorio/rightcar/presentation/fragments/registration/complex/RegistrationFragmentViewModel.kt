package io.dalnorio.rightcar.presentation.fragments.registration.complex

import androidx.lifecycle.MutableLiveData
import io.dalnorio.rightcar.domain.entities.setup.SetupFieldDetails
import io.dalnorio.rightcar.domain.models.inner.profile.ProfileRegistrationInfo
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * The registration form of one level: the base level's fields come from the saved setup, another
 * level's from the setup loaded for it (documents sent again use its resend setup). Sending the
 * values reloads the profile and then tells the screen the registration is done.
 */
class RegistrationFragmentViewModel(private val useCase: RegistrationUseCase) : BaseViewModel() {

    val fieldsLiveData = MutableLiveData<List<SetupFieldDetails>>()
    val titleLiveData = MutableLiveData<String?>()
    val registrationDoneEvent = SingleLiveEvent<Boolean>()

    private var registrationLevel = ""
    private var isDocumentsRequired = false
    private var values: Map<String, String> = emptyMap()
    private var photos: Map<String, String> = emptyMap()

    /**
     * The largest photo file size of the level's setup, handed to the camera.
     */
    var photosMaxSize: String? = null
        private set

    init {
        networkErrorResultsManager.updateRequestCallbacks(
            mapOf("send_documents" to { sendDocuments(values, photos) })
        )
    }

    fun initRegistration(info: ProfileRegistrationInfo?) {
        if (fieldsLiveData.value != null) return
        if (info == null) {
            launchAtViewModelScope {
                val setup = async(Dispatchers.IO) { useCase.getLocalSetupRegistration() }.await()
                fieldsLiveData.postValue(setup.fields.orEmpty())
            }
        } else {
            registrationLevel = info.levelName.orEmpty()
            isDocumentsRequired = !info.isRegistrationNeed()
            val setup = if (isDocumentsRequired) info.getRegistrationResendSetup() else info.getRegistrationSetup()
            titleLiveData.value = setup?.title
            photosMaxSize = setup?.photosMaxSize
            fieldsLiveData.value = setup?.fields.orEmpty()
        }
    }

    /**
     * [fieldValues] maps each text field's name to its text, [photoPaths] each photo field's name
     * to its file.
     */
    fun sendDocuments(fieldValues: Map<String, String>, photoPaths: Map<String, String>) {
        values = fieldValues
        photos = photoPaths
        launchAtViewModelScope {
            showProgressDialog()
            val sendNR = async(Dispatchers.IO) {
                useCase.sendDocumentsNew(fieldValues, photoPaths, registrationLevel, isDocumentsRequired)
            }.await()
            if (sendNR.isSuccess) {
                async(Dispatchers.IO) { useCase.loadProfile() }.await()
                clearProgressDialog()
                registrationDoneEvent.postValue(true)
            } else {
                clearProgressDialog()
                addNewRequestError(sendNR.failure, "send_documents")
            }
        }
    }

    fun clearRegistrationDoneEvent() {
        registrationDoneEvent.call()
    }
}
