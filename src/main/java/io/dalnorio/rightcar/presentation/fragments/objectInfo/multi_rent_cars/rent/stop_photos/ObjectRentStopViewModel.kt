/*
 * Drives the screen that ends a rental. It loads the rental feedback setup, lets the user add
 * photos and a comment, uploads them, and then finishes the rent. The init block fetches the setup
 * on the IO dispatcher and derives the photo limits, the field-name order and the comment field
 * from it. Photo capture is a chain of single events: a request stores the chosen item and posts a
 * permission check, createOpenChangePhotoDialogIntentSingleEvent then posts that item as the
 * camera event, and the result returns through handlePhotoFromCamera. initObjectInfoData must be
 * given a non-null object before sending, since both network steps read its id with !!.
 */
package io.dalnorio.rightcar.presentation.fragments.objectInfo.multi_rent_cars.rent.stop_photos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.entities.setup.SetupFieldDetails
import io.dalnorio.rightcar.domain.entities.setup.SetupRentalFeedback
import io.dalnorio.rightcar.domain.models.Message
import io.dalnorio.rightcar.domain.models.MessageInner
import io.dalnorio.rightcar.domain.models.inner.register.RegisterPhotoItem
import io.dalnorio.rightcar.domain.models.inspection.PhotoInspectionInfo
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.domain.models.rentSummary.RentSummary
import io.dalnorio.rightcar.domain.models.rentSummary.RentSummaryView
import io.dalnorio.rightcar.extensions.map.LatLngNew
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import io.dalnorio.rightcar.presentation.ui_states.inspection.CommentUiState
import io.dalnorio.rightcar.presentation.ui_states.inspection.PhotosUiState
import io.dalnorio.rightcar.presentation.usecases.UserLocationUseCase
import io.dalnorio.rightcar.utils.CrashlyticsUtils
import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticsBundleData
import io.dalnorio.rightcar.utils.analytics.events.rental.FlowSharingRentalAnalyticsEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * useCase supplies the setup fetch, the photo upload and the rent cancel calls;
 * userLocationUseCase only backs getUserLastLatLng.
 */
class ObjectRentStopViewModel(
        private val useCase: ObjectRentStopUseCase,
        private val userLocationUseCase: UserLocationUseCase
) : BaseViewModel() {

    /**
     * Max counts every photo field in the setup and min counts only the required ones. useCamera
     * caps new photos at the max, and isDataValid demands at least the min.
     */
    private var _countOfPhotosMax = 0
    private var _countOfPhotosMin = 0
    /**
     * Field names in the order photos are sent, with required fields first; handed to
     * getImagesForSend.
     */
    private val _photosFieldNamesList = mutableListOf<String>()
    /**
     * Taken from the setup and copied into every new RegisterPhotoItem created in useCamera.
     */
    private var photoFileMaxSize: String? = null
    /**
     * Incremented before each new photo request, so the first new photo gets innerPosition 1; it
     * is never reset.
     */
    private var localCounterPhotoId = 0
    /**
     * Item waiting for the camera: set when a permission check starts, posted by
     * createOpenChangePhotoDialogIntentSingleEvent, cleared in handlePhotoFromCamera.
     */
    private var selectedRegisterPhotoItem: RegisterPhotoItem? = null

    private val _objectInfo: MutableLiveData<ObjectInfo> = MutableLiveData()
    private var setupRentalFeedback: SetupRentalFeedback? = null

    private val _photosUiState: MutableStateFlow<PhotosUiState> = MutableStateFlow(PhotosUiState())
    private val _commentUiState: MutableStateFlow<CommentUiState> = MutableStateFlow(CommentUiState())

    val objectInfo: LiveData<ObjectInfo>
        get() = _objectInfo

    val photosUiState: StateFlow<PhotosUiState>
        get() = _photosUiState

    val commentUiState: StateFlow<CommentUiState>
        get() = _commentUiState


    /**
     * Only failed upload results are posted here; a successful upload moves on to sendRentStop
     * instead.
     */
    val photosSendLiveData = MutableLiveData<NetworkResultNew<Message>>()

    private val _rentStopResultFailure: SingleLiveEvent<NetworkResultNew<RentSummary>> = SingleLiveEvent()
    val rentStopResultFailure: SingleLiveEvent<NetworkResultNew<RentSummary>>
        get() = _rentStopResultFailure

    fun clearRentStopResultFailure() {
        _rentStopResultFailure.call()
    }

    private val _showRentStopResultEvent: SingleLiveEvent<RentSummaryView> = SingleLiveEvent()
    val showRentStopResultEvent: SingleLiveEvent<RentSummaryView>
        get() = _showRentStopResultEvent

    fun clearShowRentStopResultEvent() {
        _showRentStopResultEvent.call()
    }

    private val _checkPermissionsSingleEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val checkPermissionsSingleEvent: SingleLiveEvent<Boolean>
        get() = _checkPermissionsSingleEvent

    private val _openCameraIntentSingleEvent: SingleLiveEvent<RegisterPhotoItem> = SingleLiveEvent()
    val openCameraIntentSingleEvent: SingleLiveEvent<RegisterPhotoItem>
        get() = _openCameraIntentSingleEvent


    /**
     * Loading starts as soon as the view model is created, before any fragment data is passed in.
     */
    init {
        initializeSetupData()
    }

    private fun initializeSetupData() {
        launchAtViewModelScope {
            // The awaited result is kept in the field and passed on as is, so a null setup takes
            // the error branch of initSetupData.
            val response = async(Dispatchers.IO) { useCase.fetchSetupRentalFeedback() }.await().also { setupRentalFeedback = it }
            initSetupData(response)
        }
    }


    /**
     * Must run before handlePrimaryAction or sendRentStop, which read the id with !!.
     */
    fun initObjectInfoData(objectInfo: ObjectInfo?) {
        _objectInfo.value = objectInfo
    }


    private var analyticsBundleData: AnalyticsBundleData? = null

    /**
     * Passing null turns off both analytics events sent after the network calls.
     */
    fun initAnalyticBundleData(analyticsBundleData: AnalyticsBundleData?) {
        this.analyticsBundleData = analyticsBundleData
    }


    private fun initSetupData(setupRentalFeedback: SetupRentalFeedback?) {
        // Both branches clear this dialog: the null branch directly, and parseSetupFeedbackData at
        // its end.
        showProgressDialog()
        if (setupRentalFeedback == null) {
            // On a null setup no UI state is updated, so both sections keep their initial state
            // and the photo limits stay 0.
            CrashlyticsUtils.sendThrowableNonFatal("setupRentalFeedback = null")
            clearProgressDialog()
        } else {
            parseSetupFeedbackData(setupRentalFeedback)
        }
    }

    private fun parseSetupFeedbackData(setupRentalFeedback: SetupRentalFeedback) {
        photoFileMaxSize = setupRentalFeedback.photosMaxSize

        var isPhotosVisible = false
        val preparedPhotosList: List<PhotoInspectionInfo?> = preparePhotos(setupRentalFeedback)

        // The section is shown only when the setup has at least one photo field. It then starts
        // with just the add-item entry (id 0); captured photos are added later by
        // handlePhotoFromCamera.
        if (preparedPhotosList.isNotEmpty()) isPhotosVisible = true
        if (isPhotosVisible) {
            _photosUiState.update {
                it.copy(
                        isVisible = isPhotosVisible,
                        label = setupRentalFeedback.photosGroupLabel,
                        photos = listOf(PhotoInspectionInfo(id = 0, isAddItem = true)),
                )
            }
        }

        // Takes the first text-area field with a non-null name. That name becomes the hint, and a
        // missing or blank name hides the comment section.
        val setupCommentFieldDetail: SetupFieldDetails? = setupRentalFeedback.feedbackFields?.firstOrNull {
            it.isInputTypeTextArea && it.fieldName != null
        }

        var isCommentVisible = false
        val commentHint = setupCommentFieldDetail?.fieldName ?: ""
        if (commentHint.isNotBlank()) isCommentVisible = true
        _commentUiState.update {
            it.copy(
                    isVisible = isCommentVisible,
                    fieldName = commentHint,
            )
        }


        clearProgressDialog()
    }

    private fun preparePhotos(setupRentalFeedback: SetupRentalFeedback): List<PhotoInspectionInfo> {
        var photoCounter = 0
        val preparedPhotosList: MutableList<PhotoInspectionInfo> = mutableListOf()
        val setupPhotoFieldDetails: List<SetupFieldDetails> = setupRentalFeedback.feedbackFields
            ?.filter { it.isInputTypePhoto } ?: emptyList()

        if (setupPhotoFieldDetails.isNotEmpty()) {
            setupPhotoFieldDetails.forEach {
                // Ids of prepared photos start at 1, leaving 0 for the add-item entry.
                photoCounter += 1

                val photoFieldLabel: String? = it.label
                val photoFieldName: String? = it.fieldName
                // A null required flag counts as optional.
                val photoFieldRequired: Boolean = it.required == true

                preparedPhotosList.add(
                        PhotoInspectionInfo(
                                id = photoCounter,
                                title = photoFieldLabel,
                                fieldName = photoFieldName,
                                isRequired = photoFieldRequired,
                        )
                )
                /**
                 * это нужно для правильного порядка полей в запросе
                 **/
                if (it.required == true){
                    // Required names are inserted after the earlier required ones and optional
                    // names are appended. For fields A(opt), B(req), C(opt), D(req): [A] → [B, A]
                    // → [B, A, C] → [B, D, A, C], giving min 2 and max 4.
                    _photosFieldNamesList.add(_countOfPhotosMin, it.fieldName ?: "")
                    _countOfPhotosMin++
                } else {
                    _photosFieldNamesList.add(it.fieldName ?: "")
                }

                _countOfPhotosMax++
            }
        }

        return preparedPhotosList
    }

    /**
     * Non-null data retakes an existing photo and is not checked against the max; null asks for a
     * new photo.
     */
    fun useCamera(data: PhotoInspectionInfo?) {
        if (data != null) {
            startSelectedPhotoItemPermissionsIntent(data.toRegisterPhotoItem())
        } else {
            // With max 4 and 4 images already taken, the error dialog is shown and no camera
            // request starts.
            if (_photosUiState.value.getOnlyImages().size < _countOfPhotosMax) {
                localCounterPhotoId++
                val registerPhotoItem = RegisterPhotoItem(
                        innerPosition = localCounterPhotoId,
                        fileName = "test",
                        photoMaxSize = photoFileMaxSize,
                )
                startSelectedPhotoItemPermissionsIntent(registerPhotoItem)
            } else {
                showMaterialErrorDialog(R.string.photos_count_is_overload)
            }
        }
    }

    /**
     * List.minus removes only the first entry equal to data.
     */
    fun deletePhoto(data: PhotoInspectionInfo) {
        _photosUiState.update {
            it.copy(
                    photos = it.getPhotos().minus(data)
            )
        }
    }

    private val _materialErrorDialogText: MutableLiveData<MessageInner> = MutableLiveData()
    val materialErrorDialogText: MutableLiveData<MessageInner>
        get() = _materialErrorDialogText

    private fun showMaterialErrorDialog(resString: Int) {
        // The message carries only a string resource and no text.
        _materialErrorDialogText.value = MessageInner(null, resString)
    }

    fun clearMaterialErrorDialog() {
        // Resets the value to null, which observers also receive.
        _materialErrorDialogText.value = null
    }


    fun handlePrimaryAction() {
        sendFeedbackToServer()
    }

    private fun sendFeedbackToServer() {
        // With min 2 and one image, only the error dialog is shown and nothing is sent.
        val isDataValid = isDataValid()
        if (!isDataValid) {
            showMaterialErrorDialog(R.string.photos_count_is_less_then_need)
        } else {
            // On success this dialog stays up into sendRentStop, which shows its own and clears it
            // at the end.
            showProgressDialog(
                    resStringMessage = R.string.message_photo_sending,
            )
            launchAtViewModelScope {
                // Comment and photos are read once at launch, so edits made during the upload are
                // not sent.
                val commentForRentStop = _commentUiState.value.getCommentForRentStop()
                val photosForSend = _photosUiState.value.getImagesForSend(_photosFieldNamesList)

                val nrnSendPhotos = async(Dispatchers.IO) {
                    // Throws if initObjectInfoData was never called with a non-null object.
                    val objectId = objectInfo.value!!.id
                    useCase.sendPhotos(
                            objectId = objectId,
                            photoWithUserComment = photosForSend,
                            commentForRentalFeedback = commentForRentStop
                    )
                }.await()

                analyticsBundleData?.let {
                    startSendingAnalyticsCustomEvent(
                            FlowSharingRentalAnalyticsEvent.generateRentalFeedbackRequestExecuteEvent(
                                    chapter = it.chapter,
                                    isSuccess = nrnSendPhotos.isSuccess,
                                    errorMessage = nrnSendPhotos.getExceptionMessageForAnalytics(),
                                    sourceEvent = it.sourceEventNotNull,
                                    userCommentLength = commentForRentStop?.values?.firstOrNull()?.length?.toLong() ?: 0,
                                    userPhotosCount = photosForSend.size.toLong()
                            )
                    )
                }

                // The rent is finished only after the photos are accepted; on failure the dialog
                // is cleared here, since sendRentStop never runs.
                if (nrnSendPhotos.isSuccess) {
                    sendRentStop()
                } else {
                    clearProgressDialog()
                    photosSendLiveData.postValue(nrnSendPhotos)
                }
            }
        }
    }

    private fun isDataValid(): Boolean {
        // Example: min 2 and 2 images passes; the add-item entry counts only if getOnlyImages
        // returns it.
        return _photosUiState.value.getOnlyImages().size >= _countOfPhotosMin
    }


    fun sendRentStop() {
        // Public and self-contained: it shows its own progress dialog, so it can run without the
        // upload step.
        showProgressDialog()
        launchAtViewModelScope {
            val objectId = _objectInfo.value!!.id
            val nrnCancelRentObject = async(Dispatchers.IO) { useCase.cancelRentObject(objectId) }.await()

            analyticsBundleData?.let {
                startSendingAnalyticsCustomEvent(
                        FlowSharingRentalAnalyticsEvent.generateRentalFinishRequestExecuteEvent(
                                chapter = it.chapter,
                                isSuccess = nrnCancelRentObject.isSuccess,
                                errorMessage = nrnCancelRentObject.getExceptionMessageForAnalytics(),
                                sourceEvent = it.sourceEventNotNull
                        )
                )
            }

            if (nrnCancelRentObject.isSuccess) {
                // Null data yields a null view, which is still posted if the current value
                // differs.
                val rentalSummaryView = nrnCancelRentObject.data?.toRentSummaryView(objectId.toString())
                // Posts only when the new value differs from the current one, so an equal summary
                // is not emitted twice.
                if (_showRentStopResultEvent.value != rentalSummaryView) _showRentStopResultEvent.postValue(rentalSummaryView)
            } else {
                // Same check for failures: a result equal to the current value is not posted
                // again.
                if (_rentStopResultFailure.value != nrnCancelRentObject) _rentStopResultFailure.postValue(nrnCancelRentObject)
            }
            // Runs after either branch has posted, once the cancel call has finished.
            clearProgressDialog()
        }

    }


    fun handlePhotoFromCamera(requestCode: Int, absolutePath: String) {
        // The request code becomes the entry id, and the id is the key for replacing an existing
        // entry.
        val itemWasUpdated = PhotoInspectionInfo(
                id = requestCode,
                path = absolutePath,
        )
        val items: MutableList<PhotoInspectionInfo> = _photosUiState.value.getPhotos().toMutableList()
        // A photo with the same request code as an existing entry replaces it in place instead of
        // adding a second one. A new photo goes to the end, after the add-photo slot, so the photos
        // keep the order of the field names they are sent under.
        val existPhotoIndex = items.indexOfFirst { it.id == itemWasUpdated.id }
        if (existPhotoIndex != -1) {
            items[existPhotoIndex] = itemWasUpdated
        } else {
            items.add(itemWasUpdated)
        }
        _photosUiState.update {
            it.copy(
                    photos = items
            )
        }
        // Clears the pending item, so createOpenChangePhotoDialogIntentSingleEvent posts nothing
        // until a new request.
        selectedRegisterPhotoItem = null
        clearProgressDialog()
    }


    private fun startSelectedPhotoItemPermissionsIntent(registerPhotoItem: RegisterPhotoItem) {
        // While a permission check is pending (value true), new requests are dropped and the first
        // selected item is kept.
        if (_checkPermissionsSingleEvent.value == true) return

        selectedRegisterPhotoItem = registerPhotoItem

        // postValue, so the event arrives on the main thread even when posted from elsewhere.
        _checkPermissionsSingleEvent.postValue(true)
    }

    fun clearSelectedPhotoItemPermissionsIntent() {
        _checkPermissionsSingleEvent.call()
    }

    fun createOpenChangePhotoDialogIntentSingleEvent() {
        // Does nothing when no item is waiting, for example after handlePhotoFromCamera has
        // cleared it.
        selectedRegisterPhotoItem?.let {
            _openCameraIntentSingleEvent.postValue(it)
        }
    }

    fun clearOpenChangePhotoDialogIntentSingleEvent() {
        _openCameraIntentSingleEvent.call()
    }



    /**
     * Delegates directly; the location may be null.
     */
    fun getUserLastLatLng(): LatLngNew? = userLocationUseCase.getLatUserLocation()


    /**
     * Окно для комментариев к аренде.
     **/

    fun handleUserComment(comment: String) {
        // Stores the raw text only; getCommentForRentStop builds the value sent with the photos.
        _commentUiState.update {
            it.copy(
                userText = comment,
            )
        }
    }

}
