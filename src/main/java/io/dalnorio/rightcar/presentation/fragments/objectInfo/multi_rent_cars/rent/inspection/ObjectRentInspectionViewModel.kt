/*
 * Runs the inspection step of a car rental. Depending on the object's isRate flag, it either
 * collects a rating (photos, multiselect badges and a comment) or accepts the act, and it can also
 * end the rental. Setup data loaded in init builds the photo and badge states. Object info posted
 * through initObjectInfoData sets section visibility and, via a forever observer, restarts a
 * one-second timer that feeds the rental timer LiveData. Taking a photo is a chain of calls:
 * useCamera stores the selected item and raises a permission event, the screen then calls
 * createOpenChangePhotoDialogIntentSingleEvent to open the camera, and handlePhotoFromCamera
 * stores the result. Ending a rental validates first, then either opens the feedback photos screen
 * or calls sendRentStop directly.
 */
package io.dalnorio.rightcar.presentation.fragments.objectInfo.multi_rent_cars.rent.inspection

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.entities.setup.SetupRentalRate
import io.dalnorio.rightcar.domain.models.AcceptanceStatement
import io.dalnorio.rightcar.domain.models.Message
import io.dalnorio.rightcar.domain.models.MessageInner
import io.dalnorio.rightcar.domain.models.inner.multi_rent.RentalStateTimerData
import io.dalnorio.rightcar.domain.models.inner.register.RegisterPhotoItem
import io.dalnorio.rightcar.domain.models.inspection.PhotoInspectionInfo
import io.dalnorio.rightcar.domain.models.inspection.SwitchInspectionInfo
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.domain.models.rentSummary.RentSummary
import io.dalnorio.rightcar.domain.models.rentSummary.RentSummaryView
import io.dalnorio.rightcar.extensions.map.LatLngNew
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import io.dalnorio.rightcar.presentation.ui_states.inspection.BadgesUiState
import io.dalnorio.rightcar.presentation.ui_states.inspection.CommentUiState
import io.dalnorio.rightcar.presentation.ui_states.inspection.PhotosUiState
import io.dalnorio.rightcar.presentation.usecases.UserLocationUseCase
import io.dalnorio.rightcar.utils.CrashlyticsUtils
import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticsBundleData
import io.dalnorio.rightcar.utils.analytics.events.rental.FlowSharingRentalAnalyticsEvent

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * useCase performs every setup load and network request here, while userLocationUseCase is only
 * read for the last known location.
 */
class ObjectRentInspectionViewModel(
    private val useCase: ObjectRentInspectionUseCase,
    private val userLocationUseCase: UserLocationUseCase
) : BaseViewModel() {
    /**
     * Holds the running interval subscription. startTimerV2 replaces it and onCleared disposes it,
     * so at most one timer posts at a time.
     */
    private var timeSubscription: Disposable? = null
    /**
     * The photo, badge and comment states all share an isVisible flag, which initObjectInfoData
     * sets from the object's isRate.
     */
    private val _photosUiState = MutableStateFlow(PhotosUiState())
    private val _badgesUiState = MutableStateFlow(BadgesUiState())
    private val _commentUiState = MutableStateFlow(CommentUiState())
    /**
     * Stays null until the first setup coroutine finishes, so a new photo item built before then
     * gets a null photosMaxSize.
     */
    private var setupRentalRate: SetupRentalRate? = null
    /**
     * Null means the flag has not been loaded yet; checkSetupBeforeRentStop treats null like false
     * but reports it first.
     */
    private var isRentalFeedbackEnabled: Boolean? = null
    /**
     * Re-read from the location use case on every access rather than cached.
     */
    val userLastLatLng: LatLngNew? get() = userLocationUseCase.getLatUserLocation()
    val photosUiState: StateFlow<PhotosUiState> = _photosUiState
    val badgesUiState: StateFlow<BadgesUiState> = _badgesUiState
    val commentUiState: StateFlow<CommentUiState> = _commentUiState
    private val _objectInfo = MutableLiveData<ObjectInfo>()
    val objectInfo: LiveData<ObjectInfo> get() = _objectInfo
    private val _objectRentalTimerLiveData = MutableLiveData<RentalStateTimerData>()
    val objectRentalTimerLiveData: MutableLiveData<RentalStateTimerData> get() = _objectRentalTimerLiveData
    /**
     * Posted by sendRateToServer with both successful and failed results.
     */
    val acceptanceLiveData = MutableLiveData<NetworkResultNew<AcceptanceStatement>>()
    val rentStopValidateLiveData = MutableLiveData<NetworkResultNew<Message>>()
    val acceptLiveData = MutableLiveData<NetworkResultNew<Message>>()
    private val _rentStopResultFailure = SingleLiveEvent<NetworkResultNew<RentSummary>>()
    val rentStopResultFailure: SingleLiveEvent<NetworkResultNew<RentSummary>> get() = _rentStopResultFailure
    private val _showRentStopResultEvent = SingleLiveEvent<RentSummaryView>()
    val showRentStopResultEvent: SingleLiveEvent<RentSummaryView> get() = _showRentStopResultEvent
    /**
     * Pre-incremented in useCamera, so new photo items get innerPosition 1, 2, 3 and so on; it is
     * never reset.
     */
    private var localCounterPhotoId: Int = 0
    /**
     * Photo field names in send order, with required names first; filled only by preparePhotos.
     */
    private val _photosFieldNamesList = mutableListOf<String>()
    /**
     * Max is the number of photo fields and min is the number of required ones. Both grow in
     * preparePhotos and together bound the photo count in useCamera and isDataValid.
     */
    private var _countOfPhotosMax: Int = 0
    private var _countOfPhotosMin: Int = 0

    /**
     * Fires on every objectInfo change, so each posted object restarts the timer with that
     * object's timer data.
     */
    private val objectInfoObserver = Observer<ObjectInfo> { objectInfo -> startTimerV2(objectInfo) }
    private val _isNeedOpenRentStopPhotosFragment = MutableLiveData<AnalyticsBundleData?>()
    val isNeedOpenRentStopPhotosFragment: MutableLiveData<AnalyticsBundleData?>
        get() = _isNeedOpenRentStopPhotosFragment

    fun clearIsNeedOpenRentStopPhotosFragment() {
        _isNeedOpenRentStopPhotosFragment.value = null
    }

    fun clearRentStopResultFailure() {
        _rentStopResultFailure.call()
    }

    fun clearShowRentStopResultEvent() {
        _showRentStopResultEvent.call()
    }

    /**
     * The observer is registered before the setup loads start, so an objectInfo posted at any time
     * restarts the timer.
     */
    init {
        initObservers()
        initializeSetupData()
    }

    /**
     * The two loads run in separate coroutines, so either may finish first; nothing here waits for
     * both.
     */
    private fun initializeSetupData() {
        launchAtViewModelScope {
            // async on Dispatchers.IO followed by await suspends this coroutine while the load
            // runs off the main thread.
            val setupRentalRate = async(Dispatchers.IO) { useCase.loadSetupRentalRate() }.await()
            this@ObjectRentInspectionViewModel.setupRentalRate = setupRentalRate
            initSetupData(this@ObjectRentInspectionViewModel.setupRentalRate)
        }
        launchAtViewModelScope {
            isRentalFeedbackEnabled = async(Dispatchers.IO) { useCase.loadRentalFeedbackEnabled() }.await()
        }
    }

    /**
     * A null objectInfo, or isRate false, hides all three input sections. postValue delivers the
     * object later on the main thread, where the observer restarts the timer.
     */
    fun initObjectInfoData(objectInfo: ObjectInfo?, withoutChangeTime: Boolean = false) {
        val isRate = objectInfo?.isRate == true
        _photosUiState.update { it.copy(isVisible = isRate) }
        _badgesUiState.update { it.copy(isVisible = isRate) }
        _commentUiState.update { it.copy(isVisible = isRate) }
        _objectInfo.postValue(objectInfo)
    }

    /**
     * A progress dialog is shown and then cleared on both branches; a null setup is reported as a
     * non-fatal instead of building any state.
     */
    fun initSetupData(setupRentalRate: SetupRentalRate?) {
        showProgressDialog()
        if (setupRentalRate == null) {
            CrashlyticsUtils.sendThrowableNonFatal("setupRentalRate = null")
            clearProgressDialog()
        } else {
            handleSetupData(setupRentalRate)
        }
    }

    private fun handleSetupData(setupRentalRate: SetupRentalRate) {
        // preparePhotos fills the field name list and both counters as a side effect; its returned
        // list is only checked for emptiness. The photo state then starts with a single add item
        // whose id is 0.
        if (preparePhotos(setupRentalRate).isNotEmpty()) {
            _photosUiState.update {
                it.copy(
                    label = setupRentalRate.photosGroupLabel ?: "",
                    photos = listOf(PhotoInspectionInfo(id = 0, isAddItem = true))
                )
            }
        }

        // Replaces the whole badge state, including its visibility, with the one built from setup.
        _badgesUiState.value = getCommentsUiState(setupRentalRate)
        clearProgressDialog()
    }

    /**
     * Takes the first multiselect rate field that has values. Each entry becomes a switch, with
     * the key as fieldName and the value as text, all inactive. Without such a field the badges
     * are hidden and the labels are empty.
     */
    private fun getCommentsUiState(setupRentalRate: SetupRentalRate): BadgesUiState {
        val commentFieldInfo = setupRentalRate.rateFields
            ?.find { field ->
                field.isInputTypeMultiselect && field.values != null
            }
        val title = commentFieldInfo?.label ?: ""
        val hint = commentFieldInfo?.hint ?: ""
        val items = mutableListOf<SwitchInspectionInfo>()
        commentFieldInfo?.let {
            it.values?.forEach { pair ->
                items.add(
                    SwitchInspectionInfo(
                        text = pair.value,
                        fieldName = pair.key,
                        isActive = false
                    )
                )
            }
        }


        return BadgesUiState(
            isVisible = commentFieldInfo != null,
            label = title,
            helper = hint,
            items = items
        )
    }


    /**
     * Photo ids start at 1 so they never collide with the add item's id 0.
     */
    private fun preparePhotos(setupRentalRate: SetupRentalRate): MutableList<PhotoInspectionInfo> {
        val photos = mutableListOf<PhotoInspectionInfo>()

        setupRentalRate.rateFields
            ?.filter { it.isInputTypePhoto }
            .let { fields ->
                if (fields?.isNotEmpty() == true) {
                    // Example with fields A (required), B (optional) and C (required): A is
                    // inserted at index 0 giving [A] and min 1, B is appended giving [A,B], C is
                    // inserted at index 1 giving [A,C,B] and min 2, and max ends at 3.
                    fields.forEachIndexed { index, item ->
                        photos.add(
                            PhotoInspectionInfo(
                                id = index + 1,
                                title = item.label,
                                fieldName = item.fieldName,
                                isRequired = item.required == true
                            )
                        )

                        // required field names are kept ahead of the optional ones
                        if (item.required == true) {
                            _photosFieldNamesList.add(
                                _countOfPhotosMin,
                                item.fieldName ?: ""
                            )
                            _countOfPhotosMin++
                        } else _photosFieldNamesList.add(item.fieldName ?: "")

                        _countOfPhotosMax++
                    }
                }
            }
        return photos
    }

    /**
     * A non-null data retakes that existing photo with no count check. A null data requests a new
     * photo, but only while the image count is below the number of photo fields.
     */
    fun useCamera(data: PhotoInspectionInfo?) {
        if (data != null) {
            startSelectedPhotoItemPermissionsIntent(data.toRegisterPhotoItem())
            return
        }

        // Example: with 3 photo fields and 3 images already taken, 3 < 3 is false, so the overload
        // error dialog is shown instead of the camera.
        if (_photosUiState.value.getOnlyImages().size < _countOfPhotosMax) {
            startSelectedPhotoItemPermissionsIntent(
                RegisterPhotoItem(
                    innerPosition = ++localCounterPhotoId,
                    fileName = "test",
                    photoMaxSize = setupRentalRate?.photosMaxSize,
                )
            )
        } else {
            showMaterialErrorDialog(R.string.photos_count_is_overload)
        }
    }

    fun deletePhoto(data: PhotoInspectionInfo) {
        // Subtraction removes the first element equal to data and leaves the rest in order.
        _photosUiState.update { it.copy(photos = it.getPhotos() - data) }
    }

    private val _materialErrorDialogText = MutableLiveData<MessageInner?>()
    val materialErrorDialogText: MutableLiveData<MessageInner?> get() = _materialErrorDialogText
    /**
     * Passes only the string resource to MessageInner, with the first argument left null.
     */
    private fun showMaterialErrorDialog(resString: Int) {
        _materialErrorDialogText.value = MessageInner(null, resString)
    }

    fun clearMaterialErrorDialog() {
        _materialErrorDialogText.value = null
    }

    /**
     * Set by startSelectedPhotoItemPermissionsIntent, read once permissions are granted, and
     * cleared when a photo arrives.
     */
    private var selectedRegisterPhotoItem: RegisterPhotoItem? = null
    private val _checkPermissionsSingleEvent = SingleLiveEvent<Boolean>()
    val checkPermissionsSingleEvent: SingleLiveEvent<Boolean> get() = _checkPermissionsSingleEvent
    private val _openCameraIntentSingleEvent = SingleLiveEvent<RegisterPhotoItem>()
    val openCameraIntentSingleEvent: SingleLiveEvent<RegisterPhotoItem> get() = _openCameraIntentSingleEvent

    /**
     * Flips isActive on every item whose fieldName matches, so items sharing a fieldName all
     * toggle together.
     */
    fun updateSwitchItemInfo(switchInspectionInfo: SwitchInspectionInfo) {
        val array = _badgesUiState.value.items
            .map { item ->
                if (item.fieldName == switchInspectionInfo.fieldName)
                    item.copy(isActive = !item.isActive)
                else item
            }
        _badgesUiState.update {
            it.copy(items = array)
        }
    }

    /**
     * Returns without touching the running timer when the object, its status or its timer init
     * data is missing. The interval emits tick 0 at once and then one tick per second.
     */
    private fun startTimerV2(objectInfo: ObjectInfo?) {
        if (objectInfo == null) return
        val status = objectInfo.status ?: return
        val timerInitData = objectInfo.timerInitData ?: return
        val limitTimerSeconds = timerInitData.limitTimerSeconds
        val currentTimerSeconds = timerInitData.currentTimerSeconds
        // The previous subscription is disposed before the new one starts, so ticks from an older
        // object stop posting.
        removeTimeSubscription()
        timeSubscription = Observable.interval(
            0,
            1,
            TimeUnit.SECONDS
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe { currentValue ->
                val isOvertime =
                    limitTimerSeconds - currentValue - currentTimerSeconds < 0
                val data = if (!isOvertime) {
                    RentalStateTimerData(
                        rentalStatus = status,
                        currentTimeInSeconds = limitTimerSeconds - currentValue - currentTimerSeconds,
                        isLimitExceeded = false,
                        rentalLimits = objectInfo.rental?.limits,
                        tariffData = objectInfo.tariffRentalInfo?.tariffData,
                        innerTakenData = RentalStateTimerData.InnerTakenData(
                            rentalMileageNonZeroFullValue = objectInfo.rentalMileageNonZeroFullValue,
                            mileage = objectInfo.rental?.mileage,
                        )
                    )
                } else {
                    // Counts seconds past the limit: at tick 11 with limit 600 and current 590
                    // this is 11 + 590 - 600 = 1.
                    val differentSeconds =
                        currentValue + currentTimerSeconds - limitTimerSeconds
                    RentalStateTimerData(
                        rentalStatus = status,
                        currentTimeInSeconds = differentSeconds,
                        isLimitExceeded = true,
                        rentalLimits = objectInfo.rental?.limits,
                        tariffData = objectInfo.tariffRentalInfo?.tariffData,
                        innerTakenData = RentalStateTimerData.InnerTakenData(
                            rentalMileageNonZeroFullValue = objectInfo.rentalMileageNonZeroFullValue,
                            mileage = objectInfo.rental?.mileage,
                        )
                    )
                }

                _objectRentalTimerLiveData.postValue(data)
            }
    }

    /**
     * Safe to call repeatedly; the field is nulled so a later call does nothing.
     */
    private fun removeTimeSubscription() {
        if (timeSubscription != null) {
            if (!timeSubscription!!.isDisposed)
                timeSubscription!!.dispose()
            timeSubscription = null
        }
    }

    /**
     * Does nothing until objectInfo has a value; isRate picks between rating and accepting.
     */
    fun handlePrimaryAction() {
        objectInfo.value?.let {
            if (it.isRate) {
                sendRateToServer()
            } else {
                sendAcceptAct()
            }
        }
    }

    /**
     * Validation only compares the image count with the number of required fields, not which
     * fields the images cover.
     */
    fun sendRateToServer() {
        if (!isDataValid()) {
            showMaterialErrorDialog(R.string.photos_count_is_less_then_need)
        } else {
            showProgressDialog(resStringMessage = R.string.message_rate_to_rated_car)
            launchAtViewModelScope {
                // The rate carries the object, the checked badges, the photos and the comment.
                val objectId = objectInfo.value!!.id
                val checkedBadges = _badgesUiState.value.items.filter { it.isActive }.map { it.fieldName }
                // The field name list from preparePhotos, required names first, is passed along
                // with the photos.
                val photos = _photosUiState.value.getImagesForSend(_photosFieldNamesList)
                val comment = _commentUiState.value.getUserText()
                val networkResult = async(Dispatchers.IO) {
                    useCase.rateCar(objectId, checkedBadges, photos, comment)
                }.await()
                startSendingAnalyticsCustomEvent(
                    FlowSharingRentalAnalyticsEvent.generateRateToRatedRequestExecuteEvent(
                        chapter = FlowSharingRentalAnalyticsEvent.chapterNameForCarSharing,
                        isSuccess = networkResult.isSuccess,
                        errorMessage = networkResult.getExceptionMessageForAnalytics()
                    )
                )
                // On success, the object is re-posted with the receipt and status "rated", which
                // also restarts the timer through the observer.
                if (networkResult.isSuccess) {
                    if (objectInfo.value != null) {
                        initObjectInfoData(
                            objectInfo.value?.copy(
                                receiptText = networkResult.data?.content,
                                receiptTitle = networkResult.data?.title,
                                status = "rated"
                            ),
                            true
                        )
                    } else CrashlyticsUtils.sendThrowableNonFatal(message = "something was wrong")
                }
                acceptanceLiveData.postValue(networkResult)
                clearProgressDialog()
            }
        }
    }

    /**
     * Returns before showing any progress when there is no object id.
     */
    fun sendAcceptAct() {
        val objectId = objectInfo.value?.id ?: return
        showProgressDialog(resStringMessage = R.string.message_rated_to_taken_car)
        launchAtViewModelScope {
            val networkResult = async(Dispatchers.IO) { useCase.acceptAct(objectId) }.await()
            startSendingAnalyticsCustomEvent(
                FlowSharingRentalAnalyticsEvent.generateRatedToTakenRequestExecuteEvent(
                    chapter = FlowSharingRentalAnalyticsEvent.chapterNameForCarSharing,
                    isSuccess = networkResult.isSuccess,
                    errorMessage = networkResult.getExceptionMessageForAnalytics()
                )
            )
            acceptLiveData.postValue(networkResult)
            clearProgressDialog()
        }
    }

    /**
     * Example: two required photo fields and one image give 1 >= 2, which is false, so
     * sendRateToServer shows the too-few-photos dialog.
     */
    private fun isDataValid(): Boolean {
        return _photosUiState.value.getOnlyImages().size >= _countOfPhotosMin
    }

    /**
     * On failure the result is posted and the dialog cleared. On success the dialog stays up until
     * checkSetupBeforeRentStop moves on.
     */
    fun checkRentStopValidate() {
        showProgressDialog()
        launchAtViewModelScope {
            val networkResult = async(Dispatchers.IO) { useCase.validateRentStop(objectInfo.value!!.id) }.await()
            if (networkResult.isSuccess) checkSetupBeforeRentStop()
            else {
                rentStopValidateLiveData.postValue(networkResult)
                clearProgressDialog()
            }
        }
    }

    /**
     * With feedback enabled, the photos screen is requested after a 500 ms delay on the main
     * looper. Otherwise the rental is stopped right away.
     */
    private fun checkSetupBeforeRentStop() {
        if (isRentalFeedbackEnabled == true) {
            clearProgressDialog()
            Handler(Looper.getMainLooper()).postDelayed({
                val objectInfo = _objectInfo.value
                // Assigned with value because the handler runs on the main thread; the screen
                // resets it through clearIsNeedOpenRentStopPhotosFragment.
                _isNeedOpenRentStopPhotosFragment.value = AnalyticsBundleData(
                    chapter = FlowSharingRentalAnalyticsEvent.chapterNameForCarSharing,
                    sourceEvent = objectInfo?.getSourceEventWithStatus(
                        isCarSharing = true
                    )
                )
            }, 500)
        } else {
            if (isRentalFeedbackEnabled == null) {
                CrashlyticsUtils.sendThrowableNonFatal("isRentalFeedbackEnabled = null")
            }
            sendRentStop()
        }
    }

    fun sendRentStop() {
        showProgressDialog()
        launchAtViewModelScope {
            val objectId = objectInfo.value!!.id
            val networkResult = async(Dispatchers.IO) {
                useCase.cancelObjectInspection(objectId)
            }.await()
            // Read after the request returns, so the analytics source reflects the object at that
            // moment.
            val objectInfo = _objectInfo.value
            startSendingAnalyticsCustomEvent(
                FlowSharingRentalAnalyticsEvent.generateRentalFinishRequestExecuteEvent(
                    chapter = FlowSharingRentalAnalyticsEvent.chapterNameForCarSharing,
                    isSuccess = networkResult.isSuccess,
                    errorMessage = networkResult.getExceptionMessageForAnalytics(),
                    sourceEvent = "cars_inspection_" + objectInfo?.getSourceEventWithStatus(isCarSharing = true)
                )
            )
            if (networkResult.isSuccess) {
                val rentSummaryView =
                    networkResult.data?.toRentSummaryView(objectId.toString())
                // Posts only when the new summary differs from the current value, so an equal
                // summary is not delivered again.
                if (_showRentStopResultEvent.value != rentSummaryView) _showRentStopResultEvent.postValue(
                    rentSummaryView
                )
            } else {
                // Same guard for failures: a result equal to the current one is not posted again.
                if (_rentStopResultFailure.value != networkResult) {
                    _rentStopResultFailure.postValue(networkResult)
                }
            }
            clearProgressDialog()
        }
    }


    /**
     * requestCode becomes the photo id, and an existing photo with that id is replaced in place.
     * A new photo goes to the end, so the photos keep the order of the field names they are sent
     * under.
     */
    fun handlePhotoFromCamera(requestCode: Int, absolutePath: String) {
        // Only the id and path are set here, so a retaken photo replaces the earlier entry with
        // the same id.
        val photoSettings = PhotoInspectionInfo(
            id = requestCode,
            path = absolutePath,
        )
        // A copied list is edited and then set through update, so the previous state's list is
        // never changed.
        val photosListNew = _photosUiState.value.getPhotos().toMutableList()
        val index = photosListNew.indexOfFirst { it.id == photoSettings.id }
        if (index != -1) {
            photosListNew[index] = photoSettings
        } else {
            photosListNew.add(photoSettings)
        }
        _photosUiState.update { it.copy(photos = photosListNew) }
        // Clearing the selection makes createOpenChangePhotoDialogIntentSingleEvent do nothing
        // until a new photo is requested.
        selectedRegisterPhotoItem = null
        clearProgressDialog()
    }

    private fun startSelectedPhotoItemPermissionsIntent(registerPhotoItem: RegisterPhotoItem) {
        // While the permission event still holds true, new requests are ignored until
        // clearSelectedPhotoItemPermissionsIntent runs.
        if (_checkPermissionsSingleEvent.value == true) return
        selectedRegisterPhotoItem = registerPhotoItem
        _checkPermissionsSingleEvent.postValue(true)
    }

    fun clearSelectedPhotoItemPermissionsIntent() {
        _checkPermissionsSingleEvent.call()
    }

    /**
     * Meant to be called after permissions are granted; it opens the camera for the item saved by
     * useCamera.
     */
    fun createOpenChangePhotoDialogIntentSingleEvent() {
        if (selectedRegisterPhotoItem != null) {
            _openCameraIntentSingleEvent.postValue(selectedRegisterPhotoItem!!)
        }
    }

    fun clearOpenChangePhotoDialogIntentSingleEvent() {
        _openCameraIntentSingleEvent.call()
    }

    /**
     * Stores the text only; sendRateToServer reads it back through getUserText.
     */
    fun handleUserComment(comment: String) {
        _commentUiState.update { it.copy(userText = comment) }
    }

    private fun initObservers() {
        // observeForever is not tied to a lifecycle, so clearObservers must remove it.
        objectInfo.observeForever(objectInfoObserver)
    }

    private fun clearObservers() {
        objectInfo.removeObserver(objectInfoObserver)
    }


    /**
     * The timer is disposed and the forever observer removed before the base cleanup, so neither
     * outlives this ViewModel.
     */
    override fun onCleared() {
        removeTimeSubscription()
        clearObservers()
        super.onCleared()
    }
}
