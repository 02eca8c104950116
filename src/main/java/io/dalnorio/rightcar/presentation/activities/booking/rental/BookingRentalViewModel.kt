/*
 * Drives the booking rental screen. It loads a booking by id, keeps the result in a LiveData and
 * in a local copy, and turns the screen's finish, next and confirm clicks into use case requests
 * chosen by the booking's status. Each request shows a progress dialog and awaits the use case. It
 * then feeds the result back through handleBookingViewInfo or posts a one-shot screen event, and
 * reports failures under a request id. handleBookingViewInfo also runs an Rx countdown for the
 * timer text and, for future bookings, a coroutine ticker that reloads the booking every 30
 * seconds. Photo and comment state live in StateFlows, and setBookingId must run before anything
 * that reads the lateinit bookingId.
 */
package io.dalnorio.rightcar.presentation.activities.booking.rental

import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.entities.setupBooking.BookingConfigRateInner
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
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class BookingRentalViewModel(internal val useCase: BookingRentalUseCase) : BaseViewModel() {

    /**
     * Must be set through setBookingId before any method reads it, because reading a lateinit
     * property early throws. A blank id makes every request method return at once.
     */
    internal lateinit var bookingId: String

    /**
     * Starts true and is only read or changed through getIsUpdateNeedStatus and setIsUpdateNeed;
     * nothing else in this class consults it.
     */
    private var isHistoryUpdateNeed = true

    /**
     * Its callback is loadBookingInfo. It receives each successfully loaded item from
     * loadBookingInfo, and handleTimerZeroState passes it the current item through setUpdateNeed.
     */
    private var bookingUpdateManager: BookingUpdateManager = BookingUpdateManager {
        loadBookingInfo()
    }

    private val _bookingActiveTimerLiveData = MutableLiveData<StringInner>()
    private val _bookingItemFullData = MutableLiveData<BookingItemFullData>()
    private val _commonSealedEvent =
        SingleLiveEvent<BookingRentalScreenEventsSealed>()

    fun getIsUpdateNeedStatus(): Boolean {
        return isHistoryUpdateNeed
    }

    fun setIsUpdateNeed(isUpdateNeed: Boolean) {
        isHistoryUpdateNeed = isUpdateNeed
    }

    val bookingActiveTimerLiveData: MutableLiveData<StringInner>
        get() = _bookingActiveTimerLiveData

    val bookingItemFullData: MutableLiveData<BookingItemFullData>
        get() = _bookingItemFullData

    val commonSealedEvent: SingleLiveEvent<BookingRentalScreenEventsSealed>
        get() = _commonSealedEvent

    /**
     * The screen calls this after consuming an event so that updateCommonSealedEvent accepts the
     * next one.
     */
    fun clearCommonSealedEvent() {
        _commonSealedEvent.call()
    }

    /**
     * Posts only when no event is currently held. While an earlier event is still pending, a new
     * one is dropped rather than replacing it.
     */
    private fun updateCommonSealedEvent(data: BookingRentalScreenEventsSealed) {
        if (_commonSealedEvent.value == null) {
            _commonSealedEvent.postValue(data)
        }
    }

    /**
     * Cache for the rate config, filled by the first loadBookingRentStopConfig call and reused
     * afterwards.
     */
    private var configRateInner: BookingConfigRateInner? = null

    /**
     * Synchronous copy of the last handled booking. The click handlers read this instead of the
     * LiveData, whose postValue updates reach the main thread later.
     */
    private var bookingItemFullDataLocal: BookingItemFullData? = null

    private var timerSubscription: Disposable? = null

    internal val _photosUiState = MutableStateFlow(PhotosUiState())
    internal val _commentUiState = MutableStateFlow(CommentUiState())
    private val _checkPermissionsSingleEvent = SingleLiveEvent<Boolean>()
    private val _openCameraIntentSingleEvent = SingleLiveEvent<RegisterPhotoItem>()
    private val _materialErrorDialogText = MutableLiveData<MessageInner?>()
    /**
     * Photo item waiting for the permission and camera steps.
     * startSelectedPhotoItemPermissionsIntent sets it and handlePhotoFromCamera clears it.
     */
    private var selectedRegisterPhotoItem: RegisterPhotoItem? = null
    /**
     * Polling channel for future bookings; it is null whenever polling is stopped.
     */
    private var tickerChannelForBookingViewRequest: ReceiveChannel<Unit>? = null
    /**
     * Starts at 0, which is the id of the add tile placed by prepareSetupForPhotosAndUserComment.
     */
    internal var localCounterPhotoId = 0

    /**
     * The key registered here is the same request id that loadBookingInfo reports failures under,
     * so a failed load is tied to its retry callback. The photo list gets its add tile before the
     * screen collects it.
     */
    init {
        networkErrorResultsManager.updateRequestCallbacks(
            mapOf(
                "booking_booking_view" to { loadBookingInfo() },
            )
        )
        prepareSetupForPhotosAndUserComment()
    }

    val photosUiState: StateFlow<PhotosUiState>
        get() = _photosUiState

    val commentUiState: StateFlow<CommentUiState>
        get() = _commentUiState

    val checkPermissionsSingleEvent: SingleLiveEvent<Boolean>
        get() = _checkPermissionsSingleEvent

    val openCameraIntentSingleEvent: SingleLiveEvent<RegisterPhotoItem>
        get() = _openCameraIntentSingleEvent

    val materialErrorDialogText: MutableLiveData<MessageInner?>
        get() = _materialErrorDialogText

    /**
     * Setting the id starts the first load. Later loads come from updateCurrentBookingInfo, the
     * polling ticker and the retry callback.
     */
    fun setBookingId(bookingId: String) {
        this.bookingId = bookingId
        loadBookingInfo()
    }

    fun clearAuth() {
        useCase.logout()
    }

    /**
     * Branches are checked in order and the first match wins; with no loaded booking nothing
     * happens. Future, reserved, rate and rated bookings all open the cancel confirmation. A taken
     * booking stops at once when isLeftLessThen5Minutes is true and otherwise opens the finish
     * confirmation. For example, with 3 minutes left the click goes straight to bookingRentalStop.
     */
    fun handleActionFinishClick() {
        when {
            bookingItemFullDataLocal?.isStatusFuture() == true -> {
                updateCommonSealedEvent(
                    BookingRentalScreenEventsSealed.OpenBookingCancelConfirmationDialog(
                        true
                    )
                )
            }
            bookingItemFullDataLocal?.isStatusReserved() == true -> {
                updateCommonSealedEvent(
                    BookingRentalScreenEventsSealed.OpenBookingCancelConfirmationDialog(
                        true
                    )
                )
            }
            bookingItemFullDataLocal?.isStatusRate() == true -> {
                updateCommonSealedEvent(
                    BookingRentalScreenEventsSealed.OpenBookingCancelConfirmationDialog(
                        true
                    )
                )
            }
            bookingItemFullDataLocal?.isStatusRated() == true -> {
                updateCommonSealedEvent(
                    BookingRentalScreenEventsSealed.OpenBookingCancelConfirmationDialog(
                        true
                    )
                )
            }
            bookingItemFullDataLocal?.isStatusTaken() == true -> {
                if (bookingItemFullDataLocal?.isLeftLessThen5Minutes() == true) {
                    bookingRentalStop()
                } else {
                    updateCommonSealedEvent(
                        BookingRentalScreenEventsSealed.OpenBookingFinishConfirmationDialog(
                            true
                        )
                    )
                }
            }
        }
    }

    /**
     * Moves the booking one step on: future to pre-start (only when isBookingPreStartAvailable),
     * reserved to start, rate to rate, and rated to act signing. A taken booking has no next step
     * here.
     */
    fun handleActionNextClick() {
        when {
            bookingItemFullDataLocal?.isStatusFuture() == true -> {
                if (bookingItemFullDataLocal?.isBookingPreStartAvailable() == true) {
                    bookingPreStart()
                }
            }
            bookingItemFullDataLocal?.isStatusReserved() == true -> {
                bookingRentalStart()
            }
            bookingItemFullDataLocal?.isStatusRate() == true -> {
                bookingRentalRate()
            }
            bookingItemFullDataLocal?.isStatusRated() == true -> {
                bookingRentalSignAct()
            }
            bookingItemFullDataLocal?.isStatusTaken() == true -> {
            }
        }
    }

    /**
     * Future and reserved bookings are cancelled with bookingCancel, and rate and rated ones with
     * bookingRentalCancel. Other statuses and a missing booking do nothing.
     */
    fun handleCancelConfirmationApprove() {
        when {
            bookingItemFullDataLocal?.isStatusFuture() == true -> {
                bookingCancel()
            }
            bookingItemFullDataLocal?.isStatusReserved() == true -> {
                bookingCancel()
            }
            bookingItemFullDataLocal?.isStatusRate() == true -> {
                bookingRentalCancel()
            }
            bookingItemFullDataLocal?.isStatusRated() == true -> {
                bookingRentalCancel()
            }
        }
    }

    fun handleFinishConfirmationApprove() {
        bookingRentalStop()
    }

    fun isBookingActiveRateState(): Boolean {
        return bookingItemFullDataLocal?.isStatusRate() == true
    }

    /**
     * A non-null item is an existing photo being retaken, so it goes straight to the permission
     * step. A null item means a new photo, which first needs the rate config to check the limit.
     */
    fun useCamera(data: PhotoInspectionInfo?) {
        data?.let { itemWithPhoto ->
            startSelectedPhotoItemPermissionsIntent(
                itemWithPhoto.toRegisterPhotoItem()
            )
        } ?: run {
            // new photo: check the photo limit from the config first. The counter is incremented
            // before use, so new photo ids start at 1 and never collide with the add tile's id 0.
            val countOfPhotos = _photosUiState.value.getOnlyImages().size
            // The current image count and this view model go to BookingRentalViewModelUseCamera,
            // which runs once the config is cached or fetched.
            loadBookingRentStopConfig(
                onConfigReady = BookingRentalViewModelUseCamera(countOfPhotos, this)
            )
        }
    }

    /**
     * Removes the first entry equal to data. The list is replaced rather than changed in place, so
     * collectors receive a new state.
     */
    fun deletePhoto(data: PhotoInspectionInfo) {
        _photosUiState.update { state ->
            state.copy(photos = state.getPhotos() - data)
        }
    }

    fun handleUserComment(comment: String) {
        _commentUiState.update { commentUiState ->
            commentUiState.copy(userText = comment)
        }
    }

    /**
     * The camera request code doubles as the photo id, so retaking a photo replaces the entry with
     * that id.
     */
    fun handlePhotoFromCamera(requestCode: Int, absolutePath: String) {
        val newItem =
            PhotoInspectionInfo(id = requestCode, path = absolutePath)
        // replace an item with the same id, new items go to index 1
        val newList = _photosUiState.value.getPhotos().toMutableList()
        // Example: with [add tile 0, photo 2, photo 1] and request code 1, photo 1 is removed and
        // the new photo inserted, giving [add tile 0, new 1, photo 2]. Index 1 relies on the add
        // tile staying first, and add(1, ...) throws on an empty list.
        newList.firstOrNull { it.id == newItem.id }?.let { item ->
            newList.remove(item)
            newList.add(
                1,
                newItem
            )
        } ?: run {
            newList.add(
                1,
                newItem
            )
        }

        // push data to ui
        _photosUiState.update { viewState ->
            viewState.copy(photos = newList)
        }
        // reset pending state
        selectedRegisterPhotoItem = null
        this.clearProgressDialog()
    }

    /**
     * A success goes through handleBookingViewInfo, which may restart polling and the countdown,
     * and then to bookingUpdateManager. A failure is recorded under the id registered in init,
     * which links it to the retry callback for this method.
     */
    private fun loadBookingInfo() {
        if (bookingId.isBlank()) return
        launchAtViewModelScope {
            val requestId = "booking_booking_view"
            showProgressDialog()
            val response = async { useCase.loadBookingInfoFull(bookingId) }.await()
            if (response.isSuccess) {
                handleBookingViewInfo(response.data)
                clearProgressDialog()
                bookingUpdateManager.handleUpdateSuccessResult(response.data)
            } else {
                addNewRequestError(response.failure, requestId)
                clearProgressDialog()
            }
        }
    }

    /**
     * Cancels a future or reserved booking. On success the returned booking becomes a cancel
     * result, shown in a finish result dialog. Because of the !!, a successful response without
     * data throws here.
     */
    private fun bookingCancel() {
        if (bookingId.isBlank()) return
        launchAtViewModelScope {
            val requestId = "booking_cancel"
            showProgressDialog()
            val response = async { useCase.bookingCancel(bookingId) }.await()
            if (response.isSuccess) {
                val updateDataItem = BookingFinishResultSealed.BookingCancelResult
                    .getBookingCancelResultFromBookingFullInfo(
                        response.data!!
                    )
                updateCommonSealedEvent(
                    BookingRentalScreenEventsSealed.OpenBookingFinishResultDialog(
                        updateDataItem
                    )
                )
                clearProgressDialog()
            } else {
                addNewRequestError(response.failure, requestId)
                clearProgressDialog()
            }
        }
    }

    /**
     * Follows the same flow as bookingCancel but uses the rental cancel call, for bookings in the
     * rate and rated states.
     */
    private fun bookingRentalCancel() {
        if (bookingId.isBlank()) return

        launchAtViewModelScope {
            val requestId = "booking_rental_cancel"
            showProgressDialog()
            val response = async { useCase.bookingRentalCancel(bookingId) }.await()
            if (response.isSuccess) {
                val updateDataItem = BookingFinishResultSealed.BookingCancelResult
                    .getBookingCancelResultFromBookingFullInfo(
                        response.data!!
                    )
                updateCommonSealedEvent(
                    BookingRentalScreenEventsSealed.OpenBookingFinishResultDialog(
                        updateDataItem
                    )
                )
                clearProgressDialog()
            } else {
                addNewRequestError(response.failure, requestId)
                clearProgressDialog()
            }
        }
    }

    /**
     * Makes no request. It opens the stop photos result screen with the booking id and object id.
     * The object id comes from the LiveData value, and a missing or blank id makes the call do
     * nothing.
     */
    private fun bookingRentalStop() {
        if (bookingId.isBlank()) return
        bookingItemFullData.value?.getObjectId()?.takeIf { it.isNotBlank() }?.let { objectId ->
            updateCommonSealedEvent(
                BookingRentalScreenEventsSealed.OpenBookingRentalStopPhotosResult(
                    bookingId = bookingId,
                    objectId = objectId
                )
            )
        }
    }

    /**
     * On success the returned booking replaces the current one, so the screen and the status-based
     * click handling follow the new state.
     */
    private fun bookingPreStart() {
        if (bookingId.isBlank()) return
        launchAtViewModelScope {
            val requestId = "booking_pre_start"
            showProgressDialog()
            val response = async { useCase.bookingPreStart(bookingId) }.await()
            if (response.isSuccess) {
                handleBookingViewInfo(response.data)
                clearProgressDialog()
            } else {
                addNewRequestError(response.failure, requestId)
                clearProgressDialog()
            }
        }
    }

    /**
     * Starts the rental for a reserved booking, and handles the response like a fresh load.
     */
    private fun bookingRentalStart() {
        if (bookingId.isBlank()) return
        launchAtViewModelScope {
            val requestId = "booking_rental_start"
            showProgressDialog()
            val response = async { useCase.bookingRentalStart(bookingId) }.await()
            if (response.isSuccess) {
                handleBookingViewInfo(response.data)
                clearProgressDialog()
            } else {
                addNewRequestError(response.failure, requestId)
                clearProgressDialog()
            }
        }
    }

    /**
     * Fetches or reuses the rate config, then runs BookingRentalViewModelBookingRentalRateLaunch
     * in a coroutine. It passes this view model, the config and the coroutine scope.
     */
    private fun bookingRentalRate() {
        if (bookingId.isBlank()) return
        loadBookingRentStopConfig(
            onConfigReady = { configRateInner ->
                launchAtViewModelScope {
                    BookingRentalViewModelBookingRentalRateLaunch(this@BookingRentalViewModel, configRateInner)(this)
                }
            }
        )
    }

    /**
     * Signs the act for a rated booking and shows the booking that comes back.
     */
    private fun bookingRentalSignAct() {
        if (bookingId.isBlank()) return
        launchAtViewModelScope {
            val requestId = "booking_rental_sign_act"
            showProgressDialog()
            val response = async { useCase.bookingRentalSignAct(bookingId) }.await()
            if (response.isSuccess) {
                handleBookingViewInfo(response.data)
                clearProgressDialog()
            } else {
                addNewRequestError(response.failure, requestId)
                clearProgressDialog()
            }
        }
    }

    /**
     * Does not check the status. It fetches the rental act and opens it through a result screen
     * event, and a successful response must carry data.
     */
    fun getBookingRentalAct() {
        if (bookingId.isBlank()) return
        launchAtViewModelScope {
            val requestId = "booking_get_rental_act"
            showProgressDialog()
            val response = async { useCase.getBookingRentalAct(bookingId) }.await()
            if (response.isSuccess) {
                updateCommonSealedEvent(
                    BookingRentalScreenEventsSealed.OpenBookingRentalActResult(
                        response.data!!
                    )
                )
                clearProgressDialog()
            } else {
                addNewRequestError(response.failure, requestId)
                clearProgressDialog()
            }
        }
    }

    // this functions should handle both remove subscription and hide timer ui
    private fun startTimer(timer: TimerInfoSealed?) {
        // Example: a left time of 3 shows 3, 2, 1 and 0 at one-second steps, starting at once. At
        // 0, handleTimerZeroState disposes the subscription and flags an update, and the 0 text is
        // still shown. A start value already below 0 hides the timer on the first tick. A null
        // timer or null left time hides it too.
        timer?.getLeftTime()?.let { timerLeftTime ->
            removeTimerSubscription()
            // Any running countdown is disposed first, so only one subscription writes the text.
            timerSubscription = Observable
                .interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { progressValue ->
                    val leftValue = timerLeftTime - progressValue
                    if (leftValue == 0L) {
                        handleTimerZeroState()
                    }

                    if (leftValue < 0L) {
                        // Timer stopped, hide no zero timer
                        removeTimerSubscription()
                        hideTimerInfo()
                    } else {
                        val currentTimerText =
                            timer.getReadyTimerTextForShow(leftValue)

                        // Posting only changed text skips LiveData updates when the formatted text
                        // is the same as on the previous tick.
                        if (_bookingActiveTimerLiveData.value != currentTimerText) {
                            _bookingActiveTimerLiveData.postValue(currentTimerText)
                        }
                    }
                }
        } ?: run {
            removeTimerSubscription()
            hideTimerInfo()
        }
    }

    /**
     * Clearing the field means repeat calls do nothing.
     */
    private fun removeTimerSubscription() {
        timerSubscription?.let { subscription ->
            if (!subscription.isDisposed) {
                subscription.dispose()
            }
            timerSubscription = null
        }
    }

    /**
     * An empty simple text is the hidden state, and it is posted only if the current text differs.
     */
    private fun hideTimerInfo() {
        StringInner.createSimpleText(
            ""
        ).let { timerEmptyText ->
            if (_bookingActiveTimerLiveData.value != timerEmptyText) {
                _bookingActiveTimerLiveData.postValue(timerEmptyText)
            }
        }
    }

    /**
     * The hint is a constant non-blank string, so the comment field is always visible. The photo
     * list starts with only the add tile, id 0, which stays at index 0 for handlePhotoFromCamera
     * to insert after.
     */
    private fun prepareSetupForPhotosAndUserComment() {
        val commentHint = "comment"
        _commentUiState.update { commentUiState ->
            commentUiState.copy(
                isVisible = commentHint.isNotBlank(),
                fieldName = commentHint
            )
        }
        _photosUiState.update { photosUiState ->
            photosUiState.copy(
                isVisible = true,
                label = "",
                photos = listOf(
                    PhotoInspectionInfo(id = 0, isAddItem = true)
                )
            )
        }
    }

    /**
     * Sets the value directly, so it must be called on the main thread, unlike the postValue calls
     * elsewhere.
     */
    internal fun showMaterialErrorDialog(resString: Int) {
        _materialErrorDialogText.value = MessageInner(null, resString)
    }

    /**
     * Starts the photo flow by storing the chosen item and asking the screen to check permissions.
     * While the permission event still holds true, further requests are ignored.
     */
    internal fun startSelectedPhotoItemPermissionsIntent(
        registerPhotoItem: RegisterPhotoItem?
    ) {
        if (_checkPermissionsSingleEvent.value == true) {
            // it is sequential action.
            // start only one at time.
            return
        }
        selectedRegisterPhotoItem = registerPhotoItem
        _checkPermissionsSingleEvent.postValue(true)
    }

    fun clearMaterialErrorDialog() {
        _materialErrorDialogText.value = null
    }

    /**
     * Resets the permission event; until this runs, startSelectedPhotoItemPermissionsIntent
     * ignores new requests.
     */
    fun clearSelectedPhotoItemPermissionsIntent() {
        _checkPermissionsSingleEvent.call()
    }

    /**
     * Asks the screen to open the camera for the pending item, and does nothing when no item is
     * pending.
     */
    fun createOpenChangePhotoDialogIntentSingleEvent() {
        selectedRegisterPhotoItem?.let {
            _openCameraIntentSingleEvent.postValue(it)
        }
    }

    fun clearOpenChangePhotoDialogIntentSingleEvent() {
        _openCameraIntentSingleEvent.call()
    }

    fun updateCurrentBookingInfo() {
        loadBookingInfo()
    }

    /**
     * The countdown calls this at zero. It stops the countdown and hands the current booking to
     * bookingUpdateManager, whose callback is loadBookingInfo.
     */
    fun handleTimerZeroState() {
        removeTimerSubscription()
        // mark the current booking item as needing an update
        bookingItemFullDataLocal?.let { itemInfo ->
            bookingUpdateManager.setUpdateNeed(itemInfo)
        }
    }

    /**
     * The local copy is set synchronously while the LiveData value is posted. Future bookings get
     * the countdown and 30-second polling, and active ones keep only the countdown. Any other
     * status stops both and hides the timer text. A null booking stops the countdown and hides the
     * text but leaves polling as it is.
     */
    internal fun handleBookingViewInfo(data: BookingItemFullData?) {
        _bookingItemFullData.postValue(data)
        bookingItemFullDataLocal = data

        data?.let { itemInfo ->
            when {
                itemInfo.isStatusFuture() -> {
                    startTimer(itemInfo.getTimer())
                    startTimerForBookingViewPendingUpdate()
                }
                itemInfo.isStatusActive() -> {
                    startTimer(itemInfo.getTimer())
                    stopTimerForBookingViewPendingUpdate()
                }
                else -> {
                    removeTimerSubscription()
                    stopTimerForBookingViewPendingUpdate()
                    hideTimerInfo()
                }
            }
        } ?: run {
            removeTimerSubscription()
            hideTimerInfo()
        }
    }

    /**
     * The channel is always cancelled first, so the null check always creates a fresh one and each
     * call restarts the wait. Each successful load of a future booking calls this, so the next
     * poll comes 30 seconds after the latest success. For example, a manual refresh at 20 seconds
     * moves the next automatic load to 50.
     */
    private fun startTimerForBookingViewPendingUpdate(
        initialDelayInSeconds: Long = 30L
    ) {
        // handle ui timer state for update of the screen
        stopTimerForBookingViewPendingUpdate()
        if (tickerChannelForBookingViewRequest == null) {
            tickerChannelForBookingViewRequest = ticker(
                delayMillis = TimeUnit.SECONDS.toMillis(30),
                initialDelayMillis = TimeUnit.SECONDS.toMillis(initialDelayInSeconds)
            )
        }
        launchAtViewModelScope {
            val channel = tickerChannelForBookingViewRequest
                ?: return@launchAtViewModelScope
            // Each tick reloads the booking. Cancelling the channel in
            // stopTimerForBookingViewPendingUpdate ends this loop.
            for (event in channel) {
                loadBookingInfo()
            }
        }
    }

    private fun stopTimerForBookingViewPendingUpdate() {
        tickerChannelForBookingViewRequest?.let { channel ->
            channel.cancel()
        }
        tickerChannelForBookingViewRequest = null
    }

    /**
     * Both timers are stopped here because neither the Rx subscription nor the ticker channel is
     * bound to the view model scope.
     */
    override fun onCleared() {
        removeTimerSubscription()
        stopTimerForBookingViewPendingUpdate()
        super.onCleared()
    }

    /**
     * The callback runs at once when the config is cached, and otherwise inside a new coroutine
     * after the fetch. A null result from the use case falls back to
     * BookingConfigRateInner.getDefault(), and whichever config is used is cached.
     */
    private fun loadBookingRentStopConfig(
        onConfigReady: (BookingConfigRateInner) -> Unit
    ) {
        configRateInner?.let { configRateInner ->
            onConfigReady(configRateInner)
        } ?: run {
            launchAtViewModelScope {
                val config =
                    useCase.getBookingRateConfig() ?: BookingConfigRateInner.getDefault()
                configRateInner = config
                onConfigReady(config)
            }
        }
    }
}
