/*
 * Keeps the state of a screen that shows several rented objects at once: updateObjectsList takes
 * the current list, picks which object is selected, saves that id through the use case, rebuilds
 * the numbered tab strip and posts the list with the selected id for the map. Each change of the
 * selected object reaches a permanent observer, which restarts a one-second ticker that posts
 * countdown or overtime data. User actions run use case requests on Dispatchers.IO inside a
 * progress dialog and post results into one-shot events, which the view resets through the
 * matching clear methods. The stored selected id is shared by tab clicks, the light command,
 * debtor payment, the problems screen and the acceptance statement check. onCleared detaches the
 * observer and stops the ticker.
 */
package io.dalnorio.rightcar.presentation.fragments.objectInfo.multi_rent_kick_sharing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.entities.subscription.SubscriptionData
import io.dalnorio.rightcar.domain.entities.subscription.SubscriptionsDataEntity
import io.dalnorio.rightcar.domain.models.AcceptanceStatement
import io.dalnorio.rightcar.domain.models.Command
import io.dalnorio.rightcar.domain.models.InsuranceInfo
import io.dalnorio.rightcar.domain.models.Message
import io.dalnorio.rightcar.domain.models.additionalCommands.RentCommand
import io.dalnorio.rightcar.domain.models.inner.multi_rent.MultiRentTitleItem
import io.dalnorio.rightcar.domain.models.inner.multi_rent.RentalStateTimerData
import io.dalnorio.rightcar.domain.models.inner.navigation.CommandSharingData
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.domain.models.rentSummary.RentSummary
import io.dalnorio.rightcar.domain.models.rentSummary.RentSummaryView
import io.dalnorio.rightcar.domain.models.tariffs.Tariff
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import io.dalnorio.rightcar.utils.adapters.tariffs.full_info.TariffFullInfo
import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticsBundleData
import io.dalnorio.rightcar.utils.analytics.events.rental.FlowSharingRentalAnalyticsEvent
import io.dalnorio.rightcar.utils.rental.vehicles.VehicleUtils

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Every server request and the saved selected id go through useCase; the ViewModel holds only the
 * in-memory copy of the list and the selection.
 */
class ObjectsMultiRentViewModel(
    private val useCase: ObjectsMultiRentUseCase,
) : BaseViewModel() {


    // -----------------------------------------------------------------------------------------
    // FIELDS
    // -----------------------------------------------------------------------------------------
    private val _objectRentalTimerLiveData = MutableLiveData<RentalStateTimerData>()
    /**
     * Last list given to updateObjectsList; its old size is compared with the new size to detect
     * added rentals.
     */
    private val _objectsInRent = MutableLiveData<List<ObjectInfo>>()
    private val _listMultiRentTitles = MutableLiveData<List<MultiRentTitleItem>>()
    /**
     * Written with postValue, so observers and the derived command list see a new selection only
     * after the main thread handles the post.
     */
    private val _selectedObject = MutableLiveData<ObjectInfo?>()
    /**
     * Registered with observeForever in init and removed in onCleared, so every selection change,
     * null included, restarts or stops the ticker.
     */
    private val objectInfoObserver = Observer { info: ObjectInfo? -> startTimerV2(info) }
    /**
     * Handle of the running ticker, or null when no ticker runs.
     */
    private var timeSubscription: Disposable? = null
    /**
     * Holds the light command result, success or failure alike, until the view resets it.
     */
    private val _reservedLightCommandRequestSingleData =
        SingleLiveEvent<NetworkResultNew<Message>>()
    private val _rentalDebtorPayRequestResult = SingleLiveEvent<NetworkResultNew<Message>>()
    private val _rentStopValidateRequestResult = SingleLiveEvent<NetworkResultNew<Message>>()
    /**
     * Receives the failed cancelReserve result; a successful one goes to _showRentStopResultEvent
     * instead.
     */
    private val _rentStopResultFailure = SingleLiveEvent<NetworkResultNew<RentSummary>>()
    private val _showRentStopResultEvent = SingleLiveEvent<RentSummaryView?>()
    /**
     * Set to true after a successful reserved-to-taken, reserved-to-rated or rated-to-taken
     * transition.
     */
    private val _afterRentStartLoadingEvent = SingleLiveEvent<Boolean>()
    private val _showRentStartActivityEvent = SingleLiveEvent<ObjectInfo>()
    private val _openAcceptanceStatementForReadEvent = SingleLiveEvent<AcceptanceStatement>()
    /**
     * Set only in updateObjectsList, so choosing another tab leaves it at the insurance of the
     * object picked there.
     */
    private var selectedInsuranceInfo: InsuranceInfo? = null
    /**
     * Last flag passed to updateObjectsList, reused when a tab click rebuilds the titles.
     */
    private var isCanAddMoreObjects: Boolean = false
    /**
     * 0 is treated as "no stored id". The light command, debtor payment, problems screen and
     * acceptance statement check all target this id.
     */
    private var selectedObjectIdLocal: Long = 0

    /**
     * Reads the saved id before the observer is registered, so the first selection posted already
     * meets a valid stored id.
     */
    init {
        selectedObjectIdLocal = useCase.getSelectedObjectId()
        initObservers()
    }

    val objectRentalTimerLiveData: MutableLiveData<RentalStateTimerData>
        get() = _objectRentalTimerLiveData

    val objectsInRent: LiveData<List<ObjectInfo>>
        get() = _objectsInRent

    val listMultiRentTitles: LiveData<List<MultiRentTitleItem>>
        get() = _listMultiRentTitles

    val selectedObject: MutableLiveData<ObjectInfo?>
        get() = _selectedObject

    val reservedLightCommandRequestSingleData: SingleLiveEvent<NetworkResultNew<Message>>
        get() = _reservedLightCommandRequestSingleData

    val rentalDebtorPayRequestResult: SingleLiveEvent<NetworkResultNew<Message>>
        get() = _rentalDebtorPayRequestResult

    val rentStopValidateRequestResult: SingleLiveEvent<NetworkResultNew<Message>>
        get() = _rentStopValidateRequestResult

    val rentStopResultFailure: SingleLiveEvent<NetworkResultNew<RentSummary>>
        get() = _rentStopResultFailure

    val showRentStopResultEvent: SingleLiveEvent<RentSummaryView?>
        get() = _showRentStopResultEvent

    val afterRentStartLoadingEvent: SingleLiveEvent<Boolean>
        get() = _afterRentStartLoadingEvent

    val showRentStartActivityEvent: SingleLiveEvent<ObjectInfo>
        get() = _showRentStartActivityEvent

    val openAcceptanceStatementForReadEvent: SingleLiveEvent<AcceptanceStatement>
        get() = _openAcceptanceStatementForReadEvent

    fun clearOpenAcceptanceStatementForReadEvent() = _openAcceptanceStatementForReadEvent.call()

    /**
     * Stays false until setLocalSettings is called; it chooses reserved-to-rated over
     * reserved-to-taken when instructions are skipped.
     */
    private var isRatedStateEnabled: Boolean = false

    fun setLocalSettings(isRatedStateEnabled: Boolean) {
        this.isRatedStateEnabled = isRatedStateEnabled
    }

    /**
     * Empty for no selection or a reserved object, otherwise the object's server commands. Being a
     * mapped LiveData, it computes values only while something observes it.
     */
    val rentedServerCommandsList: LiveData<List<RentCommand.ServerCommand>> =
        selectedObject.map { objectInfo ->
            objectInfo?.let {
                if (it.isReserved) emptyList()
                else it.onlyServerCommands
            } ?: emptyList()
        }

    //for popup
    val additionalCommandsListForPopup: List<RentCommand.ServerCommand>
        get() {
            // Drops the first command, e.g. [A, B, C] gives [B, C]; one command or none gives an
            // empty list, as does a null value when the mapped LiveData has no observer.
            return rentedServerCommandsList.value?.let {
                if (it.isNotEmpty() && it.size >= 2) it.subList(
                    1,
                    it.size
                ) else emptyList()
            } ?: emptyList()
        }
    private val _openRentStopScreenIntent = SingleLiveEvent<ObjectInfo?>()
    private val _openPreRentStopScreenDialogIntent = SingleLiveEvent<ObjectInfo?>()
    private val _addMoreItemIntent = SingleLiveEvent<Boolean>()
    /**
     * Pairs the full list with the selected id; it is posted only when both are present.
     */
    private val _showedMapObjectsList = MutableLiveData<Pair<List<ObjectInfo>, Long>>()
    private val _openInsuranceScreenIntent = SingleLiveEvent<InsuranceInfo>()
    private val _openTariffScreenIntent = SingleLiveEvent<String>()
    private val _openTariffFullInfoNewScreenEvent = SingleLiveEvent<TariffFullInfo>()
    private val _openProblemsScreenIntent = SingleLiveEvent<Long>()
    private val _openInstructionsScreenIntent = SingleLiveEvent<ObjectInfo>()
    private val _openBottomCommandScreenIntent = SingleLiveEvent<CommandSharingData>()

    /**
     * Only read when building the full tariff info, where null counts as an inactive subscription.
     */
    private var currentSubscriptionInfo: SubscriptionData? = null

    val openRentStopScreenIntent: SingleLiveEvent<ObjectInfo?>
        get() = _openRentStopScreenIntent

    val openPreRentStopScreenDialogIntent: SingleLiveEvent<ObjectInfo?>
        get() = _openPreRentStopScreenDialogIntent

    val addMoreItemIntent: SingleLiveEvent<Boolean>
        get() = _addMoreItemIntent

    val showedMapObjectsList: MutableLiveData<Pair<List<ObjectInfo>, Long>>
        get() = _showedMapObjectsList

    val openInsuranceScreenIntent: SingleLiveEvent<InsuranceInfo>
        get() = _openInsuranceScreenIntent

    val openTariffScreenIntent: SingleLiveEvent<String>
        get() = _openTariffScreenIntent

    val openTariffFullInfoNewScreenEvent: SingleLiveEvent<TariffFullInfo>
        get() = _openTariffFullInfoNewScreenEvent

    val openProblemsScreenIntent: SingleLiveEvent<Long>
        get() = _openProblemsScreenIntent

    val openInstructionsScreenIntent: SingleLiveEvent<ObjectInfo>
        get() = _openInstructionsScreenIntent

    val openBottomCommandScreenIntent: SingleLiveEvent<CommandSharingData>
        get() = _openBottomCommandScreenIntent

    /**
     * Each read calls the use case again, so collectors should keep the returned Flow rather than
     * read this property repeatedly.
     */
    val allSubscriptionsSetupFlow: Flow<List<SubscriptionsDataEntity>?>
        get() = useCase.getAllSubscriptionsSetupFlow()

    // -----------------------------------------------------------------------------------------
    // PUBLIC METHODS
    // -----------------------------------------------------------------------------------------
    fun updateObjectsList(objectsInRentReceived: List<ObjectInfo>?, isCanAddMoreObjects: Boolean) {
        // Stored first so that later tab clicks rebuild the titles with the same add-more flag.
        this.isCanAddMoreObjects = isCanAddMoreObjects
        val newProcessedSize = objectsInRentReceived?.size ?: 0
        val oldSize = _objectsInRent.value?.size ?: 0

        // Sends analytics only when a non-empty list grows, e.g. 2 to 3 sends (2, 3); the first
        // load from 0 and any shrink send nothing.
        if (oldSize != 0 && oldSize < newProcessedSize) {
            //choosed increase rent
            startSendingAnalyticsCustomEvent(
                FlowSharingRentalAnalyticsEvent.generateMultiRentObjectsIncreaseEvent(
                    FlowSharingRentalAnalyticsEvent.chapterNameForKickSharing,
                    oldSize,
                    newProcessedSize
                )
            )
        }

        // Set synchronously, so it must run on the main thread. updateObjectsAtMap and the tab
        // rebuild below read this new value.
        _objectsInRent.value = objectsInRentReceived
        selectedObjectIdLocal = useCase.getSelectedObjectId()

        val objectForShowing = if (!objectsInRentReceived.isNullOrEmpty()) {
            when {
                // A grown list selects its newest object, e.g. sizes 1 to 2 select index 1; this
                // branch takes priority over the stored id.
                oldSize in 1..<newProcessedSize -> {
                    objectsInRentReceived.last()
                }

                // With a stored id, the matching object is shown, or the first one if that id is
                // gone. With no stored id and no growth, the first object is selected.
                selectedObjectIdLocal != 0L -> {
                    objectsInRentReceived.firstOrNull { it.id == selectedObjectIdLocal }
                        ?: objectsInRentReceived.first()
                }

                else -> objectsInRentReceived.first()
            }
        } else null
        // Posted, not set, so the timer restart through objectInfoObserver happens later on the
        // main thread; an empty or null list posts null, which stops the timer.
        _selectedObject.postValue(objectForShowing)
        selectedInsuranceInfo = objectForShowing?.rental?.insuranceInfo

        // Saves the id only when the choice changed, e.g. stored 0 and first object 17 saves 17.
        // It must update selectedObjectIdLocal before the title and map rebuild below, which
        // highlight by that field.
        if (objectForShowing != null && objectForShowing.id != selectedObjectIdLocal) {
            selectedObjectIdLocal = objectForShowing.id
            useCase.updateSelectedObjectIdInPrefs(selectedObjectIdLocal.toInt())
        }
        updateMultiRentTitleList(objectsInRentReceived, isCanAddMoreObjects)
        updateObjectsAtMap()
    }

    /**
     * Ignores a click on the already selected id and any id not in the current list, so no id
     * outside the list is ever saved.
     */
    private fun updateSelectedObjectIdInPrefs(newSelectedObject: Int) {
        if (selectedObjectIdLocal == newSelectedObject.toLong()) return
        val checkedObject =
            objectsInRent.value?.firstOrNull { it.id == newSelectedObject.toLong() }
        if (checkedObject != null) {
            selectedObjectIdLocal = newSelectedObject.toLong()
            useCase.updateSelectedObjectIdInPrefs(newSelectedObject)
            // first cannot miss here because the firstOrNull check above found the same id in this
            // list.
            _selectedObject.postValue(objectsInRent.value?.first { it.id == selectedObjectIdLocal })
            updateMultiRentTitleList(objectsInRent.value, isCanAddMoreObjects)
            updateObjectsAtMap()
        }
    }

    /**
     * When the stored id is not in the list, or the list is empty, nothing is posted and the map
     * keeps its last pair.
     */
    private fun updateObjectsAtMap() {
        val listOfAllObjects = objectsInRent.value ?: emptyList()
        val selectedObjectId = listOfAllObjects
            .firstOrNull { it.id == selectedObjectIdLocal }?.id ?: -1L
        if (listOfAllObjects.isNotEmpty() && selectedObjectId != -1L) {
            _showedMapObjectsList.postValue(listOfAllObjects to selectedObjectId)
        }
    }

    private fun startTimerV2(objectInfo: ObjectInfo?) {
        // counts down to the limit, then counts the overtime up
        // Disposes the previous ticker first, so only one interval ever posts to the timer
        // LiveData.
        removeTimeSubscription()
        objectInfo?.let {
            // If the object has no status or no timer data, the method returns here and no new
            // timer is started.
            val status = it.status ?: return
            val timerInitData = it.timerInitData ?: return
            // Both values come from fields named in seconds, which matches the one-second ticks
            // below.
            val limitMillis = timerInitData.limitTimerSeconds
            val serialMillis = timerInitData.currentTimerSeconds
            // Emits 0, 1, 2 and so on, starting at once and then every second; results are handled
            // on the main thread.
            timeSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe { second: Long? ->
                    val resultData = if (limitMillis - second!! - serialMillis >= 0) {
                        RentalStateTimerData(
                            rentalStatus = status,
                            currentTimeInSeconds = limitMillis - second - serialMillis,
                            isLimitExceeded = false,
                            rentalLimits = objectInfo.rental?.limits,
                            tariffData = objectInfo.tariffRentalInfo?.tariffData,
                            isCommandShows = objectInfo.isReserved,
                            innerTakenData = RentalStateTimerData.InnerTakenData(
                                rentalMileageNonZeroFullValue = objectInfo.rentalMileageNonZeroFullValue,
                                mileage = objectInfo.rental?.mileage,
                            )
                        )
                    } else {
                        // Counts the overtime upward from 1 second onward.
                        RentalStateTimerData(
                            rentalStatus = status,
                            currentTimeInSeconds = second + serialMillis - limitMillis,
                            isLimitExceeded = true,
                            rentalLimits = objectInfo.rental?.limits,
                            tariffData = objectInfo.tariffRentalInfo?.tariffData,
                            isCommandShows = objectInfo.isReserved,
                            innerTakenData = RentalStateTimerData.InnerTakenData(
                                rentalMileageNonZeroFullValue = objectInfo.rentalMileageNonZeroFullValue,
                                mileage = objectInfo.rental?.mileage,
                            )
                        )
                    }
                    // Posts on every tick, even when nothing but the seconds changed.
                    _objectRentalTimerLiveData.postValue(resultData)
                }
        }
    }

    /**
     * Does nothing when no ticker exists. Nulling the field lets the next startTimerV2 begin from
     * a clear state.
     */
    private fun removeTimeSubscription() {
        timeSubscription?.let { timeSubscription ->
            if (!timeSubscription.isDisposed) {
                timeSubscription.dispose()
            }
            this.timeSubscription = null
        }
    }

    /**
     * The Long parameter, which shadows the property, is only sent to the server; on success the
     * dialog event uses the current selectedObject value instead.
     */
    fun checkRentStopValidate(selectedObject: Long) {
        launchAtViewModelScope {
            showProgressDialog()
            launch {
                val resultNew = async(context = Dispatchers.IO) {
                    useCase.checkRentStopValidate(selectedObject)
                }.await()
                if (resultNew.isSuccess) {
                    startPreOpenRentStopScreenIntent()
                } else {
                    // A failure equal to the value already held is not posted again; the progress
                    // dialog is cleared on both paths.
                    if (_rentStopValidateRequestResult.value != resultNew)
                        _rentStopValidateRequestResult.postValue(resultNew)
                }
                clearProgressDialog()
            }
        }
    }

    /**
     * Posts nothing when no object is selected.
     */
    private fun startPreOpenRentStopScreenIntent() {
        if (selectedObject.value != null)
            _openPreRentStopScreenDialogIntent.postValue(selectedObject.value)
    }

    fun clearOpenPreRentStopScreenIntent() {
        _openPreRentStopScreenDialogIntent.call()
    }

    private fun startOpenRentStopScreenIntent() {
        if (selectedObject.value != null)
            _openRentStopScreenIntent.postValue(selectedObject.value)
    }

    fun clearOpenRentStopScreenIntent() {
        _openRentStopScreenIntent.call()
    }

    /**
     * Reached only from a tab click on the add-more item; it sends a click analytics event as
     * well.
     */
    private fun startAddMoreItemIntent() {
        _addMoreItemIntent.postValue(true)
        startSendingAnalyticsCustomEvent(
            FlowSharingRentalAnalyticsEvent.generateMultiRentAddMoreClickEvent(
                FlowSharingRentalAnalyticsEvent.chapterNameForKickSharing
            )
        )
    }

    fun clearAddMoreItemIntent() {
        _addMoreItemIntent.call()
    }

    /**
     * The analytics event is sent before the result is checked, so both success and failure are
     * reported.
     */
    fun cancelReserve(selectedObject: Long) {
        launchAtViewModelScope {
            showProgressDialog()
            launch {
                //this object contains field in which request error was happened
                val resultNew = async(context = Dispatchers.IO) {
                    useCase.cancelReserve(selectedObject)
                }.await()
                startSendingAnalyticsCustomEvent(
                    FlowSharingRentalAnalyticsEvent.generateReserveCancelRequestExecuteEvent(
                        FlowSharingRentalAnalyticsEvent.chapterNameForKickSharing,
                        resultNew.isSuccess,
                        resultNew.getExceptionMessageForAnalytics()
                    )
                )
                if (resultNew.isSuccess) {
                    // Data that is not a RentSummary gives null, and null is still posted when the
                    // held value is not null.
                    val result = (resultNew.data as? RentSummary)
                        ?.toRentSummaryView(selectedObject.toString())
                    if (_showRentStopResultEvent.value != result) _showRentStopResultEvent.postValue(
                        result
                    )

                } else {
                    if (_rentStopResultFailure.value != resultNew)
                        _rentStopResultFailure.postValue(resultNew)
                }
                clearProgressDialog()
            }
        }
    }

    /**
     * Numbered tabs exist only for two or more objects, e.g. ids [5, 9] with 9 selected give "1"
     * (5, unselected) and "2" (9, selected). An unknown stored id highlights the first tab; a
     * single object gives only the add-more item when allowed.
     */
    private fun updateMultiRentTitleList(objectInRent: List<ObjectInfo>?, canAddMore: Boolean) {
        val result = mutableListOf<MultiRentTitleItem>()
        val selectedObjectIdSaved = selectedObjectIdLocal
        if (!objectInRent.isNullOrEmpty() && objectInRent.size > 1) {
            val selectedObjectId =
                objectInRent.firstOrNull { it.id == selectedObjectIdSaved }
                    ?: objectInRent.first()
            objectInRent.forEachIndexed { index, it ->
                result.add(
                    MultiRentTitleItem(
                        titleText = (index + 1).toString(),
                        objectId = it.id,
                        isItemSelected = it.id == selectedObjectId.id
                    )
                )
            }
        }
        // The add-more item is always placed last, after the numbered tabs.
        if (canAddMore) {
            result.add( //for add more info object
                MultiRentTitleItem(isItAddMoreRent = true)
            )
        }
        // Set synchronously, so every caller must be on the main thread.
        _listMultiRentTitles.value = result
    }

    fun handleTitleAdapterOnClick(rentTitleItem: MultiRentTitleItem) {
        //choosed for add more - click add more in list of titles
        if (rentTitleItem.isItAddMoreRent) {
            startAddMoreItemIntent()
        } else {
            // The id is narrowed to Int here and widened back to Long for the comparison in
            // updateSelectedObjectIdInPrefs.
            updateSelectedObjectIdInPrefs(rentTitleItem.objectId.toInt())
        }
    }

    fun startOpenInsuranceScreenIntent() {
        // Posts nothing when the object chosen in updateObjectsList had no insurance info.
        selectedInsuranceInfo?.let { _openInsuranceScreenIntent.postValue(it) }
    }

    fun clearOpenInsuranceScreenIntent() {
        _openInsuranceScreenIntent.call()
    }

    fun updateSubscriptionInfo(subscriptionData: SubscriptionData?) {
        this.currentSubscriptionInfo = subscriptionData
    }

    /**
     * No tariff benefits, null or empty, leads to the plain content screen; otherwise the full
     * info screen is tried, which itself falls back to the plain one.
     */
    fun startOpenTariffScreenIntent() {
        val selectedObject =
            selectedObject.value ?: return
        if (selectedObject.tariffRentalInfo?.tariffBenefits.isNullOrEmpty())
            startOpenTariffOldInfoEvent(selectedObject.tariffRentalInfo)
        else
            startOpenTariffFullInfoNewScreenEvent(selectedObject)
    }

    /**
     * Posts only non-blank content that differs from the value held, so a null tariff or null
     * content posts nothing.
     */
    private fun startOpenTariffOldInfoEvent(selectedTariff: Tariff?) {
        selectedTariff?.let { tariff ->
            tariff.tariffContent?.let { value ->
                if (value.isNotBlank() && _openTariffScreenIntent.value != value) {
                    _openTariffScreenIntent.postValue(value)

                }
            }
        }
    }

    fun clearOpenTariffOldScreenIntent() {
        _openTariffScreenIntent.call()
    }

    private fun startOpenTariffFullInfoNewScreenEvent(
        selectedObject: ObjectInfo
    ) {
        // A null result from VehicleUtils sends the flow to the plain tariff screen below.
        val fullInfoTariff = VehicleUtils.generateTariffFullInfoAfterReserveForShow(
            objectInfo = selectedObject,
            isSubscriptionActive = currentSubscriptionInfo?.isActiveJustNow() ?: false
        )
        if (fullInfoTariff != null) {
            if (_openTariffFullInfoNewScreenEvent.value != fullInfoTariff) {
                _openTariffFullInfoNewScreenEvent.postValue(fullInfoTariff)
            }
        } else {
            startOpenTariffOldInfoEvent(selectedObject.tariffRentalInfo)
        }
    }

    fun clearOpenTariffFullInfoNewScreenEvent() {
        _openTariffFullInfoNewScreenEvent.call()
    }

    fun startOpenProblemsScreenIntent() {
        // Posts the stored id even when it is 0.
        _openProblemsScreenIntent.postValue(selectedObjectIdLocal)
    }

    fun clearOpenProblemsScreenIntent() {
        _openProblemsScreenIntent.call()
    }

    fun startInstructionsScreenIntent() {
        // Nothing is posted without a selection or when the same object is already held.
        val objectForShowInstruction = selectedObject.value ?: return

        if (_openInstructionsScreenIntent.value != objectForShowInstruction)
            _openInstructionsScreenIntent.postValue(objectForShowInstruction)
    }

    fun clearInstructionsScreenIntent() {
        _openInstructionsScreenIntent.call()
    }

    /**
     * Opens the sheet only for a non-null command found in the selected object's command list; a
     * null list or an unknown command posts nothing.
     */
    fun startOpenBottomSheetCommandScreenIntent(command: Command?) {
        if (command == null) return
        val selectedObject =
            selectedObject.value ?: return
        //check for exist command into objId
        selectedObject.commandList?.let { commands ->
            if (commands.contains(command)) {
                _openBottomCommandScreenIntent.postValue(
                    CommandSharingData(
                        command = command,
                        objectId = selectedObject.id,
                        lockCode = selectedObject.lockCode,
                        analyticsBundleData = AnalyticsBundleData(
                            chapter = FlowSharingRentalAnalyticsEvent.chapterNameForKickSharing,
                            sourceEvent = selectedObject.getSourceEventWithStatus(true)
                        )
                    )
                )
            }
        }
    }

    fun clearOpenBottomSheetCommandScreenIntent() {
        _openBottomCommandScreenIntent.call()
    }

    /**
     * The target id is read inside the IO block when it runs, whereas payRentalDebtor copies it
     * before launching.
     */
    fun sendCommandLightToServer() {
        launchAtViewModelScope {
            showProgressDialog()
            launch {
                //this object contains field in which request error was happened
                val resultFromServer = async(context = Dispatchers.IO) {
                    useCase.sendObjectCommand(
                        selectedObjectIdLocal,
                        "light",
                    )
                }.await()
                startSendingAnalyticsCustomEvent(
                    FlowSharingRentalAnalyticsEvent.generateCommandRequestExecuteEvent(
                        chapter = FlowSharingRentalAnalyticsEvent.chapterNameForKickSharing,
                        isSuccess = resultFromServer.isSuccess,
                        errorMessage = resultFromServer.getExceptionMessageForAnalytics(),
                        commandName = "light",
                        sourceEvent = "kick_sharing_reserved_light"
                    )
                )

                // Success and failure alike are posted, unless an equal result is already held.
                if (_reservedLightCommandRequestSingleData.value != resultFromServer)
                    _reservedLightCommandRequestSingleData.postValue(resultFromServer)
                clearProgressDialog()
            }
        }
    }

    fun payRentalDebtor() {
        // Copied before launching, so a selection change while the request runs does not change
        // the paid object.
        val objectId = selectedObjectIdLocal
        launchAtViewModelScope {
            showProgressDialog()
            launch {
                val resultFromServer = async(context = Dispatchers.IO) {
                    useCase.payRentalDebtor(objectId)
                }.await()
                if (_rentalDebtorPayRequestResult.value != resultFromServer)
                    _rentalDebtorPayRequestResult.postValue(resultFromServer)
                clearProgressDialog()
            }
        }
    }

    fun clearReservedLightCommandRequestSingleData() {
        _reservedLightCommandRequestSingleData.call()
    }

    fun clearRentalDebtorPayRequestResult() {
        _rentalDebtorPayRequestResult.call()
    }

    fun clearRentStopValidateRequestResult() {
        _rentStopValidateRequestResult.call()
    }

    fun clearRentStopResultFailure() {
        _rentStopResultFailure.call()
    }

    fun clearShowRentStopResultEvent() {
        _showRentStopResultEvent.call()
    }

    /**
     * When instructions are skipped, the server transition runs directly, to rated or to taken
     * depending on setLocalSettings; otherwise the start screen event is posted for this object.
     */
    fun checkSettingsAndStartRentInstructions(objectInfo: ObjectInfo) {
        if (useCase.isInstructionsNeedHideAtStartRent) {
            if (isRatedStateEnabled) objectsReservedToRated(objectInfo)
            else objectsReservedToTaken(objectInfo)
        } else {
            if (_showRentStartActivityEvent.value != objectInfo)
                _showRentStartActivityEvent.postValue(objectInfo)
        }
    }

    private fun objectsReservedToTaken(objectInfo: ObjectInfo) {
        // The progress dialog is shown before the coroutine starts, not inside it as in the
        // request methods above.
        showProgressDialog()
        launchAtViewModelScope {
            val result = async(Dispatchers.IO) {
                useCase.reservedToTaken(objectInfo.id)
            }.await()
            startSendingAnalyticsCustomEvent(
                FlowSharingRentalAnalyticsEvent.generateReservedToTakenRequestExecuteEvent(
                    FlowSharingRentalAnalyticsEvent.chapterNameForKickSharing,
                    result.isSuccess,
                    result.getExceptionMessageForAnalytics(),
                    "multi_rent_object_info_screen"
                )
            )
            if (!result.isSuccess) {
                // Failures go to the shared error channel with the "default" tag instead of a
                // dedicated event.
                addNewRequestError(result.failure, "default")
            } else {
                // No new post while an earlier true has not been cleared by
                // clearAfterRentStartLoadingEvent.
                if (_afterRentStartLoadingEvent.value != true)
                    _afterRentStartLoadingEvent.postValue(true)
            }

            clearProgressDialog()
        }
    }

    /**
     * Same sequence as objectsReservedToTaken, but calls reservedToRated and reports the rated
     * analytics event.
     */
    private fun objectsReservedToRated(objectInfo: ObjectInfo) {
        showProgressDialog()
        launchAtViewModelScope {
            val result = async(Dispatchers.IO) {
                useCase.reservedToRated(objectInfo.id)
            }.await()
            startSendingAnalyticsCustomEvent(
                FlowSharingRentalAnalyticsEvent.generateReservedToRatedRequestExecuteEvent(
                    FlowSharingRentalAnalyticsEvent.chapterNameForKickSharing,
                    result.isSuccess,
                    result.getExceptionMessageForAnalytics(),
                    "multi_rent_object_info_screen"
                )
            )
            if (!result.isSuccess) {
                addNewRequestError(result.failure, "default")
            } else {
                if (_afterRentStartLoadingEvent.value != true)
                    _afterRentStartLoadingEvent.postValue(true)
            }

            clearProgressDialog()
        }
    }

    fun clearAfterRentStartLoadingEvent() {
        _afterRentStartLoadingEvent.call()
    }

    fun clearShowRentStartActivityEvent() {
        _showRentStartActivityEvent.call()
    }

    // -----------------------------------------------------------------------------------------
    // UTILITY
    // -----------------------------------------------------------------------------------------
    private fun initObservers() {
        // observeForever needs no lifecycle owner, so the observer stays attached until
        // clearObservers removes it.
        selectedObject.observeForever(objectInfoObserver)
    }

    private fun clearObservers() {
        selectedObject.removeObserver(objectInfoObserver)
    }

    /**
     * Detaching the observer before disposing the ticker means no later selection change can start
     * a new ticker.
     */
    override fun onCleared() {
        clearObservers()
        removeTimeSubscription()
        super.onCleared()
    }

    /**
     * Acts on the id passed in, not the stored selection; success and failure are handled as in
     * the reserved transitions.
     */
    fun handleRatedToTakenClick(objectId: Long) {
        launchAtViewModelScope {
            showProgressDialog()
            val result = async(Dispatchers.IO) {
                useCase.ratedToTaken(objectId)
            }.await()
            startSendingAnalyticsCustomEvent(
                FlowSharingRentalAnalyticsEvent.generateRatedToTakenRequestExecuteEvent(
                    FlowSharingRentalAnalyticsEvent.chapterNameForKickSharing,
                    result.isSuccess,
                    result.getExceptionMessageForAnalytics(),
                    "multi_rent_object_info_screen"
                )
            )
            if (result.isSuccess) {
                if (_afterRentStartLoadingEvent.value != true)
                    _afterRentStartLoadingEvent.postValue(true)

            } else {
                addNewRequestError(result.failure, "default")
            }

            clearProgressDialog()
        }
    }

    fun openAcceptanceStatement(objectId: Long) {
        // Any id other than the current selection is ignored without feedback.
        if (objectId == selectedObjectIdLocal) {
            launchAtViewModelScope {
                showProgressDialog()
                val result = async(Dispatchers.IO) {
                    useCase.getReceipt(objectId)
                }.await()
                if (result.isSuccess) {
                    (result.data as? AcceptanceStatement)?.let { statement ->
                        if (_openAcceptanceStatementForReadEvent.value != statement) {
                            _openAcceptanceStatementForReadEvent.postValue(statement)
                        }
                    }
                } else {
                    addNewRequestError(result.failure, "default")
                }
                clearProgressDialog()
            }

        }
    }
}
