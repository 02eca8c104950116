/*
 * Backs a screen for one reserved or rented car-sharing vehicle, holding its ObjectInfo and
 * turning user actions into requests and one-shot screen events. Each value set on objectInfo
 * reaches a forever observer that restarts a one-second ticker, which publishes countdown or
 * overrun data to objectRentalTimerLiveData. Requests go through useCase on Dispatchers.IO inside
 * launchAtViewModelScope, send an analytics event where one exists, then post to a SingleLiveEvent
 * or LiveData that the view consumes and resets with the matching clear method. Ending a rental
 * runs validation, then reads the feedback flag loaded at init, then opens the photos screen or
 * sends the rent stop. onCleared disposes the ticker and removes the forever observer.
 */
package io.dalnorio.rightcar.presentation.fragments.objectInfo.multi_rent_cars.selected_rent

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
import io.dalnorio.rightcar.domain.models.AcceptanceStatement
import io.dalnorio.rightcar.domain.models.Command
import io.dalnorio.rightcar.domain.models.Message
import io.dalnorio.rightcar.domain.models.inner.multi_rent.RentalStateTimerData
import io.dalnorio.rightcar.domain.models.inner.navigation.CommandSharingData
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.domain.models.rentSummary.RentSummary
import io.dalnorio.rightcar.domain.models.rentSummary.RentSummaryView
import io.dalnorio.rightcar.domain.models.reserve.RentDetails
import io.dalnorio.rightcar.domain.models.tariffs.Tariff
import io.dalnorio.rightcar.extensions.map.LatLngNew
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import io.dalnorio.rightcar.utils.CrashlyticsUtils
import io.dalnorio.rightcar.utils.adapters.tariffs.full_info.TariffFullInfo
import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticsBundleData
import io.dalnorio.rightcar.utils.analytics.events.rental.FlowSharingRentalAnalyticsEvent
import io.dalnorio.rightcar.utils.rental.vehicles.VehicleUtils
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Every backend and setup lookup goes through useCase; the init block registers the objectInfo
 * observer and starts the feedback-flag load during construction.
 */
class ObjectSelectedRentViewModel(private val useCase: ObjectSelectedRentUseCase) : BaseViewModel() {

    private val _openTariffScreenIntent = SingleLiveEvent<String>()
    val openTariffScreenIntent: SingleLiveEvent<String>
        get() = _openTariffScreenIntent

    private val _openTariffFullInfoNewScreenEvent = SingleLiveEvent<TariffFullInfo>()
    val openTariffFullInfoNewScreenEvent: SingleLiveEvent<TariffFullInfo>
        get() = _openTariffFullInfoNewScreenEvent

    private val _openProblemsScreenIntent = SingleLiveEvent<Long>()     // carId
    val openProblemsScreenIntent: SingleLiveEvent<Long>
        get() = _openProblemsScreenIntent

    private val _openAnotherMapAppIntent = SingleLiveEvent<LatLngNew?>()
    val openAnotherMapAppIntent: SingleLiveEvent<LatLngNew?>
        get() = _openAnotherMapAppIntent

    private val _openBottomSheetCommandScreenIntent = SingleLiveEvent<CommandSharingData?>()
    val openBottomSheetCommandScreenIntent: SingleLiveEvent<CommandSharingData?>
        get() = _openBottomSheetCommandScreenIntent

    private val _rentalDebtorPayRequestResult = SingleLiveEvent<NetworkResultNew<Message>>()
    val rentalDebtorPayRequestResult: SingleLiveEvent<NetworkResultNew<Message>>
        get() = _rentalDebtorPayRequestResult

    private val _objectInfo = MutableLiveData<ObjectInfo?>()

    val objectInfo: LiveData<ObjectInfo?>
        get() = _objectInfo
    /**
     * Receives every value set on _objectInfo, null included; startTimerV2 returns early for null
     * or incomplete data.
     */
    private val objectInfoObserver = Observer<ObjectInfo?> { startTimerV2(it) }
    /**
     * Holds the one active ticker; startTimerV2 replaces it and onCleared disposes it, so at most
     * one interval subscription runs at a time.
     */
    private var timeSubscription: Disposable? = null

    private val _isNeedOpenRentStopPhotosFragment = MutableLiveData<AnalyticsBundleData?>()
    val isNeedOpenRentStopPhotosFragment: MutableLiveData<AnalyticsBundleData?>
        get() = _isNeedOpenRentStopPhotosFragment

    private val _objectRentalTimerLiveData = MutableLiveData<RentalStateTimerData?>()
    val objectRentalTimerLiveData: MutableLiveData<RentalStateTimerData?>
        get() = _objectRentalTimerLiveData

    /**
     * Stays null until the coroutine in initializeSetupData finishes; checkSetupBeforeRentStop
     * treats null like false but reports it to Crashlytics.
     */
    private var isRentalFeedbackEnabled: Boolean? = null

    /**
     * Receives only failed validation results; a successful validation moves straight on to
     * checkSetupBeforeRentStop instead.
     */
    val rentStopValidateLiveData = MutableLiveData<NetworkResultNew<Message>>()

    /**
     * Unlike the SingleLiveEvent fields, this holds its last result as plain LiveData, which
     * redelivers it to any observer that starts observing later.
     */
    val objectStateChangeLiveData = MutableLiveData<NetworkResultNew<Message>>()

    private val _rentStopResultFailure = SingleLiveEvent<NetworkResultNew<RentSummary>>()
    val rentStopResultFailure: SingleLiveEvent<NetworkResultNew<RentSummary>>
        get() = _rentStopResultFailure

    private val _showRentStopResultEvent = SingleLiveEvent<RentSummaryView?>()
    val showRentStopResultEvent: SingleLiveEvent<RentSummaryView?>
        get() = _showRentStopResultEvent

    private val _receiptRequestResultEvent = SingleLiveEvent<NetworkResultNew<AcceptanceStatement>>()
    val receiptRequestResultEvent: SingleLiveEvent<NetworkResultNew<AcceptanceStatement>>
        get() = _receiptRequestResultEvent

    /**
     * The observer is registered first, so the first initObjectInfoData call already starts the
     * ticker.
     */
    init {
        initObservers()
        initializeSetupData()
    }

    /**
     * The view calls these clear methods after acting on an event; each invokes call() on the
     * matching SingleLiveEvent.
     */
    fun clearReceiptRequestResultEvent() {
        _receiptRequestResultEvent.call()
    }

    fun clearRentStopResultFailure() {
        _rentStopResultFailure.call()
    }

    fun clearShowRentStopResultEvent() {
        _showRentStopResultEvent.call()
    }

    /**
     * Setting value rather than posting runs the observer in the same call, so the ticker restarts
     * with this object's timer data before the method returns.
     */
    fun initObjectInfoData(objectInfo: ObjectInfo?) {
        _objectInfo.value = objectInfo
    }

    private fun initializeSetupData() {
        launchAtViewModelScope {
            // The lookup runs on the IO dispatcher and the flag is assigned after await, so
            // rent-stop calls made before that point see null.
            isRentalFeedbackEnabled = async(Dispatchers.IO) {
                useCase.getSetupRentalFeedbackEnabled()
            }.await()
        }
    }

    fun sendCancelRentObjectRequest() {
        // The !! throws if initObjectInfoData has not set an object; a reserved car gets its
        // reservation cancelled, otherwise the rent-stop flow starts.
        val objectInfo = objectInfo.value!!
        if (objectInfo.isReserved)
            cancelReserve()
        else checkRentStopValidate()
    }

    /**
     * Shows the progress dialog, cancels the reservation, records analytics and clears the dialog
     * on both success and failure.
     */
    private fun cancelReserve() {
        showProgressDialog()
        launchAtViewModelScope {
            val carId = objectInfo.value!!.id
            val result: NetworkResultNew<RentSummary> =
                async(Dispatchers.IO) { useCase.cancelReserveObject(carId) }.await()

            startSendingAnalyticsCustomEvent(
                FlowSharingRentalAnalyticsEvent.generateReserveCancelRequestExecuteEvent(
                    chapter = FlowSharingRentalAnalyticsEvent.chapterNameForCarSharing,
                    isSuccess = result.isSuccess,
                    errorMessage = result.getExceptionMessageForAnalytics()
                )
            )

            if (result.isSuccess) {
                // data may be null, in which case a null view is posted.
                val toRentSummaryView = result.data?.toRentSummaryView(carId.toString())

                // An equal summary is not re-posted while the current value still holds it; the
                // same check guards the failure event.
                if (_showRentStopResultEvent.value != toRentSummaryView) {
                    _showRentStopResultEvent.postValue(toRentSummaryView)
                }
            } else {
                if (_rentStopResultFailure.value != result) {
                    _rentStopResultFailure.postValue(result)
                }
            }
            clearProgressDialog()
        }
    }

    /**
     * On success the progress dialog is left open: checkSetupBeforeRentStop either clears it or
     * hands over to sendRentStop, which shows it again.
     */
    fun checkRentStopValidate() {
        showProgressDialog()
        launchAtViewModelScope {
            val networkResultNew = async(Dispatchers.IO) {
                useCase.checkRentStopValidate(objectInfo.value!!.id)
            }.await()
            if (networkResultNew.isSuccess) {
                checkSetupBeforeRentStop()
            } else {
                rentStopValidateLiveData.postValue(networkResultNew)
                clearProgressDialog()
            }
        }
    }

    private fun checkSetupBeforeRentStop() {
        // Compared with true because the flag is nullable; only a loaded true value leads to the
        // photos screen.
        if (isRentalFeedbackEnabled == true) {
            clearProgressDialog()
            // open the rent stop photos screen after a short delay
            Handler(Looper.getMainLooper()).postDelayed({
                // objectInfo is read when the delayed block runs, not when it was scheduled, so
                // the source event reflects the state 500 ms later.
                _isNeedOpenRentStopPhotosFragment.value = AnalyticsBundleData(
                    FlowSharingRentalAnalyticsEvent.chapterNameForCarSharing,
                    objectInfo.value?.getSourceEventWithStatus(isCarSharing = true)
                )
            }, 500L)
        } else {
            // Null means the setup load had not finished or returned null; this is logged as
            // non-fatal and the rent stop is sent as if feedback were disabled.
            if (isRentalFeedbackEnabled == null) CrashlyticsUtils.sendThrowableNonFatal("isRentalFeedbackEnabled = $isRentalFeedbackEnabled")

            sendRentStop()
        }
    }

    /**
     * Mirrors cancelReserve but calls cancelRentObject and adds a source event to the analytics;
     * success and failure are posted to the same two events.
     */
    private fun sendRentStop() {
        showProgressDialog()
        launchAtViewModelScope {
            val carId = objectInfo.value!!.id
            val result: NetworkResultNew<RentSummary> =
                async(Dispatchers.IO) { useCase.cancelRentObject(carId, 0L) }.await()

            startSendingAnalyticsCustomEvent(
                FlowSharingRentalAnalyticsEvent.generateRentalFinishRequestExecuteEvent(
                    chapter = FlowSharingRentalAnalyticsEvent.chapterNameForCarSharing,
                    isSuccess = result.isSuccess,
                    errorMessage = result.getExceptionMessageForAnalytics(),
                    sourceEvent = "cars_rental_${objectInfo.value?.getSourceEventWithStatus(isCarSharing = true)}"
                )
            )

            if (result.isSuccess) {
                val toRentSummaryView = result.data?.toRentSummaryView(carId.toString())

                if (_showRentStopResultEvent.value != toRentSummaryView) {
                    _showRentStopResultEvent.postValue(toRentSummaryView)
                }
            } else {
                if (_rentStopResultFailure.value != result) {
                    _rentStopResultFailure.postValue(result)
                }
            }
            clearProgressDialog()
        }
    }

    /**
     * Shows a progress dialog with its own message; the result is assigned with value and is not
     * compared with the current value before being published.
     */
    fun reservedToRate() {
        showProgressDialog(resStringMessage = R.string.message_reserve_to_rate_car)
        launchAtViewModelScope {
            val networkResultNew: NetworkResultNew<Message> =
                async(Dispatchers.IO) { useCase.reservedToRate(objectInfo.value!!.id) }.await()

            startSendingAnalyticsCustomEvent(
                FlowSharingRentalAnalyticsEvent.generateReservedToRateRequestExecuteEvent(
                    chapter = FlowSharingRentalAnalyticsEvent.chapterNameForCarSharing,
                    isSuccess = networkResultNew.isSuccess,
                    errorMessage = networkResultNew.getExceptionMessageForAnalytics()
                )
            )

            objectStateChangeLiveData.value = networkResultNew
            clearProgressDialog()
        }
    }

    /**
     * The acceptance statement result is posted without an equality check, so every request
     * delivers a new event.
     */
    fun openAcceptanceStatement() {
        showProgressDialog()
        launchAtViewModelScope {
            val networkResultNew: NetworkResultNew<AcceptanceStatement> =
                async(Dispatchers.IO) { useCase.getAcceptanceStatement(objectInfo.value!!.id) }.await()
            _receiptRequestResultEvent.postValue(networkResultNew)
            clearProgressDialog()
        }
    }

    /**
     * Resets the photos-screen trigger to null, so observers of this LiveData receive null after
     * the screen has been opened.
     */
    fun clearIsNeedOpenRentStopPhotosFragment() {
        _isNeedOpenRentStopPhotosFragment.value = null
    }

    /**
     * Counts down to the limit and then counts up the overrun. Example: limit 600, current 100.
     * Tick 0 gives 500 left, tick 500 gives 0 and is still within the limit, and tick 501 gives
     * -1, so it switches to isLimitExceeded with 501 + 100 - 600 = 1 second over.
     */
    private fun startTimerV2(objectInfo: ObjectInfo?) {
        objectInfo ?: return
        // These early returns come before removeTimeSubscription, so an object without a status or
        // timer data leaves any running ticker untouched.
        val status = objectInfo.status ?: return
        val timerInitData: RentDetails.TimerInitData = objectInfo.timerInitData ?: return
        val limitTimerSeconds = timerInitData.limitTimerSeconds
        val currentTimerSeconds = timerInitData.currentTimerSeconds
        removeTimeSubscription()
        // interval emits 0 immediately and then once per second, so the first timer value appears
        // without waiting a second.
        val intervalObservable: Observable<Long> = Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())

        timeSubscription = intervalObservable.subscribe {
            // Despite its name, this holds the seconds left before the limit; a negative value
            // selects the exceeded branch below.
            val elapsedSeconds = limitTimerSeconds - it - currentTimerSeconds
            val rentalStateTimerData = if (elapsedSeconds >= 0) RentalStateTimerData(
                rentalStatus = status,
                currentTimeInSeconds = limitTimerSeconds - it - currentTimerSeconds,
                isLimitExceeded = false,
                rentalLimits = objectInfo.rental?.limits,
                tariffData = objectInfo.tariffRentalInfo?.tariffData,
                innerTakenData = RentalStateTimerData.InnerTakenData(
                    objectInfo.rentalMileageNonZeroFullValue,
                    objectInfo.rental?.mileage
                )
            ) else RentalStateTimerData(
                rentalStatus = status,
                currentTimeInSeconds = it + currentTimerSeconds - limitTimerSeconds,
                isLimitExceeded = true,
                rentalLimits = objectInfo.rental?.limits,
                tariffData = objectInfo.tariffRentalInfo?.tariffData,
                innerTakenData = RentalStateTimerData.InnerTakenData(
                    objectInfo.rentalMileageNonZeroFullValue,
                    objectInfo.rental?.mileage
                )
            )

            _objectRentalTimerLiveData.postValue(rentalStateTimerData)
        }
    }

    /**
     * Does nothing when there is no ticker; setting the field to null lets startTimerV2 and
     * onCleared both call this without checking it first.
     */
    private fun removeTimeSubscription() {
        val subscription = timeSubscription ?: return
        if (!subscription.isDisposed)
            subscription.dispose()
        timeSubscription = null
    }

    /**
     * A tariff with non-empty benefits uses the new full-info screen; a null or empty benefits
     * list falls back to the old content screen.
     */
    fun startOpenTariffScreenIntent() {
        val objectInfo = objectInfo.value ?: return

        val tariffBenefits = objectInfo.tariffRentalInfo?.tariffBenefits

        if (!tariffBenefits.isNullOrEmpty()) {
            startOpenTariffFullInfoNewScreenEvent(objectInfo)
        } else {
            startOpenTariffOldInfoEvent(objectInfo.tariffRentalInfo)
        }
    }

    private fun startOpenTariffOldInfoEvent(tariff: Tariff?) {
        // Null or blank tariff content opens nothing; otherwise the content is posted only if it
        // differs from the event's current value.
        if (tariff?.tariffContent.isNullOrBlank()) return
        if (_openTariffScreenIntent.value != tariff?.tariffContent) {
            _openTariffScreenIntent.postValue(tariff?.tariffContent)
        }
    }

    fun clearOpenTariffOldScreenIntent() {
        _openTariffScreenIntent.call()
    }

    private fun startOpenTariffFullInfoNewScreenEvent(objectInfo: ObjectInfo) {
        // When the utility returns null, the old content screen is tried instead, and it may also
        // post nothing.
        val tariffFullInfoAfterReserveForShow = VehicleUtils.generateTariffFullInfoAfterReserveForShow(objectInfo, false)

        if (tariffFullInfoAfterReserveForShow != null) {
            if (_openTariffFullInfoNewScreenEvent.value != tariffFullInfoAfterReserveForShow) {
                _openTariffFullInfoNewScreenEvent.postValue(tariffFullInfoAfterReserveForShow)
            }
        } else startOpenTariffOldInfoEvent(objectInfo.tariffRentalInfo)
    }

    fun clearOpenTariffFullInfoNewScreenEvent() {
        _openTariffFullInfoNewScreenEvent.call()
    }

    /**
     * Does nothing when no object is set; otherwise posts the car id for the problems screen.
     */
    fun startOpenProblemsScreenIntent() {
        val objectInfo = objectInfo.value
        if (objectInfo != null) {
            val carId = objectInfo.id
            _openProblemsScreenIntent.postValue(carId)
        }
    }

    fun clearOpenProblemsScreenIntent() {
        _openProblemsScreenIntent.call()
    }

    /**
     * The car id is captured before launching; unlike the other requests, payRentalDebtor is not
     * wrapped in async(Dispatchers.IO) and runs in the child coroutine's context.
     */
    fun payRentalDebtor() {
        val objectInfo = objectInfo.value ?: return
        val carId = objectInfo.id
        launchAtViewModelScope {
            showProgressDialog()
            launch {
                _rentalDebtorPayRequestResult.postValue(useCase.payRentalDebtor(carId))
                clearProgressDialog()
            }
        }
    }

    fun clearRentalDebtorPayRequestResult() {
        _rentalDebtorPayRequestResult.call()
    }

    /**
     * Posts the car's location, which may be null, so the event type is nullable.
     */
    fun startOpenAnotherMapAppIntent() {
        objectInfo.value?.let { carInfo ->
            _openAnotherMapAppIntent.postValue(carInfo.location)
        }
    }

    fun clearOpenAnotherMapAppIntent() {
        _openAnotherMapAppIntent.call()
    }

    /**
     * Bundles the command with the car id, lock code and a car-sharing analytics source, then
     * posts it for the bottom-sheet command screen.
     */
    fun startOpenBottomSheetCommandScreenIntent(command: Command) {
        objectInfo.value?.let { carInfo ->
            _openBottomSheetCommandScreenIntent.postValue(
                CommandSharingData(
                    command,
                    carInfo.id,
                    carInfo.lockCode,
                    analyticsBundleData = AnalyticsBundleData(
                        FlowSharingRentalAnalyticsEvent.chapterNameForCarSharing,
                        objectInfo.value?.getSourceEventWithStatus(
                            isCarSharing = true
                        )
                    )
                )
            )
        }
    }

    fun clearOpenBottomSheetCommandScreenIntent() {
        _openBottomSheetCommandScreenIntent.call()
    }

    /**
     * observeForever has no lifecycle owner, so the matching removeObserver in clearObservers must
     * run from onCleared.
     */
    private fun initObservers() {
        objectInfo.observeForever(objectInfoObserver)
    }

    private fun clearObservers() {
        objectInfo.removeObserver(objectInfoObserver)
    }

    /**
     * The ticker and the forever observer are released before the base cleanup. Without this, the
     * timer would keep running and objectInfo would keep a reference to this ViewModel after it is
     * cleared.
     */
    override fun onCleared() {
        removeTimeSubscription()
        clearObservers()
        super.onCleared()
    }

}
