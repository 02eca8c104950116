/*
 * Drives the screen that ends a car rental: it collects photos and a comment from the user, shows
 * a countdown of the booking's remaining time, and sends the stop request. setBookingId loads the
 * booking, which starts a one-second ticker while the booking is active. Taking a photo runs as a
 * chain of single events: useCamera stores the chosen item and asks the UI to check permissions,
 * createOpenChangePhotoDialogIntentSingleEvent then hands that item to the camera, and
 * handlePhotoFromCamera puts the result into the photo list. The rent-stop config is fetched once
 * and cached, and both the photo limit and the upload file names come from it.
 */
package io.dalnorio.rightcar.presentation.fragments.booking.rentStop

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.data.repositories.BookingRentalRepository
import io.dalnorio.rightcar.data.repositories.BookingRepository
import io.dalnorio.rightcar.domain.entities.setupBooking.BookingConfigRentStopInner
import io.dalnorio.rightcar.domain.models.MessageInner
import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemFullData
import io.dalnorio.rightcar.domain.models.inner.TimerInfoSealed
import io.dalnorio.rightcar.domain.models.inner.navigation.BookingFinishResultSealed
import io.dalnorio.rightcar.domain.models.inner.register.RegisterPhotoItem
import io.dalnorio.rightcar.domain.models.inspection.PhotoInspectionInfo
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import io.dalnorio.rightcar.presentation.ui_states.inspection.CommentUiState
import io.dalnorio.rightcar.presentation.ui_states.inspection.PhotosUiState
import io.dalnorio.rightcar.utils.StringInner
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class BookingRentalStopPhotosViewModel(private val bookingRepository: BookingRepository,
                                       internal val bookingRentalRepository: BookingRentalRepository): BaseViewModel() {

    companion object {
        /**
         * Key that ties a failed stop request to its retry in the callback map registered in init.
         */
        private const val BOOKING_RENTAL_STOP = "booking_rental_stop"
    }


    /**
     * Must be set through setBookingId before loadBookingInfo or bookingRentalStop run, since both
     * read it first.
     */
    internal lateinit var bookingId: String
    private var bookingItemWithOnlyTimer: BookingItemFullData? = null
    var objectId = ""

    private var configRateInner: BookingConfigRentStopInner? = null
    /**
     * Only grows, so each new photo in a session gets the next id: 1, 2, 3 and so on.
     */
    private var localCounterPhotoId: Int = 0
    /**
     * Item waiting for the camera between the permission check and handlePhotoFromCamera, which
     * resets it to null.
     */
    private var selectedRegisterPhotoItem: RegisterPhotoItem? = null
    /**
     * The running countdown ticker; startTimer removes any previous one before subscribing, so at
     * most one ticker runs.
     */
    private var timerSubscription: Disposable? = null

    private val _bookingActiveTimerLiveData = MutableLiveData<StringInner>()
    private val _photosUiState = MutableStateFlow(PhotosUiState())
    private val _commentUiState = MutableStateFlow(CommentUiState())
    private val _checkPermissionsSingleEvent = SingleLiveEvent<Boolean>()
    private val _openCameraIntentSingleEvent = SingleLiveEvent<RegisterPhotoItem>()
    internal val _showBookingRentalStopResult = SingleLiveEvent<BookingFinishResultSealed.BookingFinishResult>()
    private val _onTimerDownEvent = SingleLiveEvent<Boolean>()
    private val _materialErrorDialogText = MutableLiveData<MessageInner>()


    val bookingActiveTimerLiveData: MutableLiveData<StringInner> get() = _bookingActiveTimerLiveData
    val photosUiState: StateFlow<PhotosUiState> get() = _photosUiState
    val commentUiState: StateFlow<CommentUiState> get() = _commentUiState
    val checkPermissionsSingleEvent: SingleLiveEvent<Boolean> get() = _checkPermissionsSingleEvent
    val openCameraIntentSingleEvent: SingleLiveEvent<RegisterPhotoItem> get() = _openCameraIntentSingleEvent
    val showBookingRentalStopResult: SingleLiveEvent<BookingFinishResultSealed.BookingFinishResult> get() = _showBookingRentalStopResult
    val onTimerDownEvent: SingleLiveEvent<Boolean> get() = _onTimerDownEvent
    val materialErrorDialogText: MutableLiveData<MessageInner> get() = _materialErrorDialogText


    init {
        // Maps each key passed to addNewRequestError to the function that issues that request, so
        // a failed load or stop is tied to the call that repeats it.
        networkErrorResultsManager.updateRequestCallbacks(
            mapOf(
                BOOKING_RENTAL_STOP to { bookingRentalStop() },
                "booking_booking_view" to { loadBookingInfo() }
            )
        )

        prepareSetupForPhotosAndUserComment()
    }


    //region public
    fun setBookingId(bookingId: String) {
        this.bookingId = bookingId
        loadBookingInfo()
    }


    fun handleMainActionClick() {
        // Taps are ignored while isLoadingNow reports a request in progress, so a second stop
        // request is not started over a running one.
        if (!isLoadingNow())
            sendFeedbackToServer()
    }


    fun useCamera(data: PhotoInspectionInfo?) {
        if(data != null) {
            startSelectedPhotoItemPermissionsIntent(data.toRegisterPhotoItem())
        }
        else {
            // A null item means a new photo; the limit check needs the config, which may first
            // have to be fetched.
            loadBookingRentStopConfig { configRent ->
                val countPhotos = photosUiState.value.getOnlyImages().size
                val maxCountPhotos: Int = configRent.photosCountMax
                val photoFileMaxSize: String = configRent.getPhotoFileMaxSize()

                // Example: with photosCountMax 5, a count of 3 lets the photo through, while a
                // count of 5 shows the overload dialog instead.
                if (countPhotos < maxCountPhotos) {
                    localCounterPhotoId++
                    // Named by its id like a retaken photo (PhotoInspectionInfo.toRegisterPhotoItem),
                    // so each new photo gets its own file.
                    val registerPhotoItem = RegisterPhotoItem(
                        "", null, false, localCounterPhotoId,
                        "photo_$localCounterPhotoId", photoMaxSize = photoFileMaxSize
                    )
                    startSelectedPhotoItemPermissionsIntent(registerPhotoItem)
                } else {
                    showMaterialErrorDialog(R.string.photos_count_is_overload)
                }
            }
        }
    }


    fun deletePhoto(data: PhotoInspectionInfo) {
        // Removes by equality with the given item, so only that entry leaves the list.
        _photosUiState.update {
            it.copy(photos = it.getPhotos() - data)
        }
    }


    fun handleUserComment(comment: String) {
        _commentUiState.update {
            it.copy(userText = comment)
        }
    }


    fun handlePhotoFromCamera(requestCode: Int, absolutePath: String) {
        val newPhotoItem = PhotoInspectionInfo(requestCode, path = absolutePath)

        // requestCode serves as the photo id, so a retaken photo with the same id drops its old
        // entry before the new one goes in.
        val registerPhotosList = photosUiState.value.getPhotos().toMutableList()
        registerPhotosList.find { it.id == newPhotoItem.id }?.let { registerPhotosList.remove(it) }
        // Index 1 keeps the first entry, the add tile set up in
        // prepareSetupForPhotosAndUserComment, in front, and the newest photo right after it.
        registerPhotosList.add(1, newPhotoItem)

        _photosUiState.update {
            it.copy(photos = registerPhotosList)
        }

        selectedRegisterPhotoItem = null

        clearProgressDialog()
    }
    //endregion public


    //region main actions
    private fun sendFeedbackToServer() {
        bookingRentalStop()
    }


    private fun loadBookingInfo() {
        // Without an id there is nothing to load; the retry callback can reach this method as
        // well.
        if (bookingId.isBlank()) return

        launchAtViewModelScope {
            showProgressDialog()

            val loadResult = async {
                bookingRentalRepository.getBookingViewInfoOnlyTimer(bookingId)
            }

            val result = loadResult.await()

            if (result.isSuccess) {
                bookingItemWithOnlyTimer = result.data
                val data = result.data
                // An active booking starts the countdown; any other status, or no data, stops the
                // ticker and blanks the timer text.
                if (data != null && data.isStatusActive()) {
                    startTimer(data.getTimer())
                }
                else{
                    removeTimerSubscription()
                    hideTimerInfo()
                }
                clearProgressDialog()
            }
            else {
                addNewRequestError(result.failure, "booking_booking_view")
                clearProgressDialog()
            }
        }
    }


    private fun bookingRentalStop() {
        if (bookingId.isBlank()) return

        // Progress shows before the config may need to load, and the comment is read now, so the
        // text sent is the one present at this call.
        showProgressDialog()

        val userText = _commentUiState.value.getUserText()
        loadBookingRentStopConfig { configRent ->
            val photosList = _photosUiState.value.getImagesForSend(configRent.generatePhotoFileNamesList())

            launchAtViewModelScope {
                val loadResult = async {
                    bookingRentalRepository.bookingRentalStop(bookingId, userText, photosList)
                }

                val result = loadResult.await()

                if (result.isSuccess) {
                    // Stopping the rental ends the countdown, so the ticker is disposed before the
                    // result is shown.
                    removeTimerSubscription()
                    val showResult = BookingFinishResultSealed.BookingFinishResult.getBookingFinishResultFromBookingFullInfo(result.data!!)
                    // Posts only when the result differs from the one already held, so the same
                    // result is not delivered twice.
                    if (_showBookingRentalStopResult.value != showResult)
                        _showBookingRentalStopResult.postValue(showResult)
                    clearProgressDialog()
                }
                else {
                    addNewRequestError(result.failure, BOOKING_RENTAL_STOP)
                    clearProgressDialog()
                }
            }
        }
    }
    //endregion main actions


    //region set ui functions and filter ui data
    private fun prepareSetupForPhotosAndUserComment() {
        // The field name is a fixed non-blank text, so the comment field is always visible.
        _commentUiState.update {
            val comment = "comment"
            it.copy(
                isVisible = comment.isNotBlank(),
                fieldName = comment
            )
        }

        // The list starts with one add tile with id 0; handlePhotoFromCamera inserts taken photos
        // after it.
        _photosUiState.update {
            it.copy(
                isVisible = true,
                label = "",
                photos = listOf(
                    PhotoInspectionInfo(
                        0,
                        isAddItem = true
                    )
                )
            )
        }
    }


    private fun showMaterialErrorDialog(@StringRes resString: Int) {
        _materialErrorDialogText.value = MessageInner(null, resString)
    }


    private fun startSelectedPhotoItemPermissionsIntent(registerPhotoItem: RegisterPhotoItem) {
        // While a permission check is pending, a second request is dropped, so the stored item is
        // not replaced mid-flow.
        if (_checkPermissionsSingleEvent.value == true)
            return

        this.selectedRegisterPhotoItem = registerPhotoItem
        _checkPermissionsSingleEvent.postValue(true)
    }


    fun clearMaterialErrorDialog() {
        _materialErrorDialogText.value = null
    }


    fun clearSelectedPhotoItemPermissionsIntent() {
        _checkPermissionsSingleEvent.call()
    }


    fun createOpenChangePhotoDialogIntentSingleEvent() {
        // Posts nothing if no item is stored, for example after handlePhotoFromCamera has reset
        // it.
        selectedRegisterPhotoItem?.let { _openCameraIntentSingleEvent.postValue(it) }
    }


    fun clearOpenChangePhotoDialogIntentSingleEvent() {
        _openCameraIntentSingleEvent.call()
    }


    fun clearShowBookingRentalStopResult() {
        _showBookingRentalStopResult.call()
    }


    private fun startTimer(timer: TimerInfoSealed?) {
        if (timer == null) return

        // Without a known remaining time no countdown starts.
        val timerLeftTime = timer.getLeftTime() ?: return

        removeTimerSubscription()

        // interval(0, 1) emits 0 at once, then 1, 2 and so on each second, delivered on the main
        // thread.
        val secondsObservable = Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())

        // Example: with 3 seconds left the text shows 3, 2, 1, then 0; at 0 the zero event is
        // posted and the ticker disposed, and that last tick still formats and posts the 0 text.
        timerSubscription = secondsObservable.subscribe { elapsedSeconds ->
            val timeBySeconds = timerLeftTime - elapsedSeconds
            // Equality means the zero event is posted exactly once; the ticker is disposed there,
            // so no negative value reaches getReadyTimerTextForShow.
            if (timeBySeconds == 0.toLong()) {
                handleTimerZeroState()
                removeTimerSubscription()
            }
            val textForShow = timer.getReadyTimerTextForShow(timeBySeconds)
            // Skips posting when the text is unchanged, so observers only see real changes.
            if (_bookingActiveTimerLiveData.value != textForShow)
                _bookingActiveTimerLiveData.postValue(textForShow)
        }
    }


    private fun handleTimerZeroState() {
        _onTimerDownEvent.postValue(true)
    }


    internal fun removeTimerSubscription() {
        // Does nothing when no ticker exists; otherwise disposes it and clears the field so
        // startTimer can begin a fresh one.
        timerSubscription?.let {
            if (!it.isDisposed)
                it.dispose()
            timerSubscription = null
        }
    }


    private fun hideTimerInfo() {
        val showResult = StringInner.createSimpleText("")
        if (_bookingActiveTimerLiveData.value != showResult)
            _bookingActiveTimerLiveData.postValue(showResult)
    }


    fun clearOnTimerDownEvent() {
        _onTimerDownEvent.call()
    }


    private fun loadBookingRentStopConfig(onConfigReady: (BookingConfigRentStopInner) -> Unit) {
        val currentConfigRate = configRateInner
        if (currentConfigRate != null) { //already inside memory
            onConfigReady(currentConfigRate)
        } else {
            // First use fetches the config in a coroutine and falls back to the default when the
            // repository returns null; the callback then runs inside that coroutine rather than at
            // once.
            launchAtViewModelScope {
                val newSettings = bookingRepository.getBookingRentStopConfig()
                    ?: BookingConfigRentStopInner.getDefault()
                // Cached here, so every later call runs its callback at once with this same
                // config.
                configRateInner = newSettings
                onConfigReady(newSettings)
            }
        }
    }
    //endregion set ui functions and filter ui data
}
