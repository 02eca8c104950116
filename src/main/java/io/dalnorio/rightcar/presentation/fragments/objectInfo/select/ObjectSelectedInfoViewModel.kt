/*
 * Drives the selected-vehicle info sheet. It loads or receives one object's info, orders its
 * tariffs and tracks which one is selected, picks the action button to show, and runs the
 * reservation and registration flows. Object data enters through initSelectedObjectInfo or
 * loadObjectInfo, and both post to _objectInfoResponseLiveData. The objectInfoLiveData mapping
 * then caches the object, resets reserve state and publishes the sorted tariffs. Reserving starts
 * in onReserveObjectClick, which may stop at an agreements dialog or a tariff-warning dialog. Most
 * screen events are single-shot LiveData that the screen clears with the matching clear method
 * after handling them.
 */
package io.dalnorio.rightcar.presentation.fragments.objectInfo.select

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.entities.subscription.SubscriptionData
import io.dalnorio.rightcar.domain.models.CarReserveContract
import io.dalnorio.rightcar.domain.models.InsuranceInfo
import io.dalnorio.rightcar.domain.models.Model
import io.dalnorio.rightcar.domain.models.ServerImageInfo
import io.dalnorio.rightcar.domain.models.google.GoogleDirectionsResponse
import io.dalnorio.rightcar.domain.models.inner.DialogSimpleModel
import io.dalnorio.rightcar.domain.models.inner.SelectedObject
import io.dalnorio.rightcar.domain.models.inner.modelInfo.ModelShowedInfo
import io.dalnorio.rightcar.domain.models.inner.profile.ProfileRegistrationInfo
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfoData
import io.dalnorio.rightcar.domain.models.setup.rental.RegisterSetupV2
import io.dalnorio.rightcar.domain.models.tariffs.Tariffs
import io.dalnorio.rightcar.extensions.map.LatLngNew
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import io.dalnorio.rightcar.presentation.usecases.UserLocationUseCase
import io.dalnorio.rightcar.utils.adapters.tariffs.full_info.TariffFullInfo
import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticsBundleData
import io.dalnorio.rightcar.utils.analytics.events.rental.FlowSharingRentalAnalyticsEvent
import io.dalnorio.rightcar.utils.rental.vehicles.VehicleResourcesUtils
import io.dalnorio.rightcar.utils.rental.vehicles.VehicleUtils
import io.dalnorio.rightcar.utils.request_contracts.TariffConstructorActivityInputSettings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Holds mutable selection state that many methods read: object, id, tariff position, selected
 * tariff and reserve settings. initSelectedObjectInfo calls resetObjectData first, so a newly
 * selected object never starts with the previous object's tariff position or insurance choice.
 */
class ObjectSelectedInfoViewModel(
    private val useCase: ObjectSelectedInfoUseCase,
    private val userLocationUseCase: UserLocationUseCase,
) : BaseViewModel() {

    /**
     * Set to true while the object request runs and to null, not false, once it ends.
     * showLocalProgress does not post true again while it is already shown.
     */
    private val _localProgressShow = SingleLiveEvent<Boolean?>()
    val localProgressShow: LiveData<Boolean?> get() = _localProgressShow

    private val _openRegistrationNewEvent = SingleLiveEvent<ProfileRegistrationInfo?>()
    val openRegistrationNewEvent: SingleLiveEvent<ProfileRegistrationInfo?> get() = _openRegistrationNewEvent
    /**
     * Raw object response, set to null by resetObjectData. initSelectedObjectInfo also writes here
     * with an object taken from the bundle, wrapped in a NetworkResultNew, so the mapping below
     * handles bundle objects and network results the same way.
     */
    private val _objectInfoResponseLiveData: MutableLiveData<NetworkResultNew<ObjectInfoData>?> =
        MutableLiveData<NetworkResultNew<ObjectInfoData>?>()
    val objectInfoResponseLiveData: MutableLiveData<NetworkResultNew<ObjectInfoData>?> get() = _objectInfoResponseLiveData

    private val _registrationSetupRequestErrorSingleData = SingleLiveEvent<NetworkResultNew<RegisterSetupV2>>()
    val registrationSetupRequestErrorSingleData: SingleLiveEvent<NetworkResultNew<RegisterSetupV2>>
        get() = _registrationSetupRequestErrorSingleData

    /**
     * This map has side effects. Like any Transformations.map, it runs only while
     * objectInfoLiveData has an active observer. On each successful response it caches
     * selectedObjectInfo, refreshes registration info, re-selects a tariff and resets reserve
     * state. A null or failed response leaves all of these untouched and emits whatever
     * selectedObjectInfo currently holds. That is null right after resetObjectData.
     */
    val objectInfoLiveData: LiveData<ObjectInfo?> =
        Transformations.map(_objectInfoResponseLiveData) { response ->
            if (response?.isSuccess == true) {
                selectedObjectInfo = response.data?.objectInfo
                updateProfileRegistrationSetup(selectedObjectInfo)
                val tariffsList = sortingTariffs(selectedObjectInfo?.tariffsList.orEmpty())

                if (tariffsList.isEmpty()) {
                    cleanSelectedTariff()
                } else {
                    // The previous position survives reloads, such as the one onResume triggers,
                    // but it is clamped. With position 3 and a fresh list of 2 tariffs, the
                    // selection falls back to index 0.
                    if (selectedTariffsPosition >= tariffsList.size) {
                        selectedTariffsPosition = 0
                    }

                    // Flags are set in place on the sorted items, so the item at
                    // selectedTariffsPosition is marked and the others are unmarked.
                    tariffsList.forEachIndexed { index, tariffInfo ->
                        tariffInfo.isSelected = selectedTariffsPosition == index
                    }
                    updateSelectedTariff(tariffsList[selectedTariffsPosition])
                }

                // clearSettings runs before the default insurance is assigned, so that assignment
                // is not wiped. The first insurance offered, if any, becomes the default for the
                // new object.
                currentReserveStateInfo.run {
                    clearSettings()
                    selectedInsuranceInfo = selectedObjectInfo?.insurances?.firstOrNull()
                }

                // Observers receive the sorted list, in the same order used for the isSelected
                // flags above.
                _objectTariffsData.postValue(tariffsList)
            }
            // Emitted for every response, whether or not it succeeded.
            selectedObjectInfo
        }

    private val _modelInfoShowEvent = SingleLiveEvent<ModelShowedInfo?>()
    val modelInfoShowEvent: SingleLiveEvent<ModelShowedInfo?> get() = _modelInfoShowEvent

    private val _displayButtonLiveData = MutableLiveData<ButtonVariant?>()
    val displayButtonLiveData: MutableLiveData<ButtonVariant?> get() = _displayButtonLiveData

    private val _objectTariffsData = MutableLiveData<List<Tariffs>?>()
    val objectTariffsData: MutableLiveData<List<Tariffs>?> get() = _objectTariffsData

    private val _objectDirectionsNewLiveData =
        MutableLiveData<NetworkResultNew<GoogleDirectionsResponse>?>()
    val objectDirectionsNewLiveData: MutableLiveData<NetworkResultNew<GoogleDirectionsResponse>?>
        get() = _objectDirectionsNewLiveData

    private val _objectReserveErrorResponseLiveData =
        SingleLiveEvent<NetworkResultNew<CarReserveContract>?>()
    val objectReserveErrorResponseLiveData: SingleLiveEvent<NetworkResultNew<CarReserveContract>?>
        get() = _objectReserveErrorResponseLiveData

    /**
     * These public vars carry the reserve outcomes that reserveObject posts: a plain refresh
     * request, a refresh with the object id, or a request to open the contract.
     */
    var requestUpdateStateAfterReserveObject = SingleLiveEvent<Boolean?>()
    var requestUpdateStateWithObjectIdAfterReserveObject = SingleLiveEvent<String?>()
    var requestOpenContractReserveObject = SingleLiveEvent<Boolean?>()

    private val _openProblemsScreenIntent = SingleLiveEvent<Long?>()
    val openProblemsScreenIntent: SingleLiveEvent<Long?> get() = _openProblemsScreenIntent

    private val _openTariffConstructorScreenIntent =
        SingleLiveEvent<TariffConstructorActivityInputSettings?>()
    val openTariffConstructorScreenIntent: SingleLiveEvent<TariffConstructorActivityInputSettings?>
        get() = _openTariffConstructorScreenIntent

    var eventShowEmptyObjectIdError = SingleLiveEvent<Int?>()

    var eventShowPreReservedAgreementsBottomDialog = SingleLiveEvent<Boolean?>()

    private val _openTariffInfoWebViewBottomDialogEvent = SingleLiveEvent<String?>()
    val openTariffInfoWebViewBottomDialogEvent: SingleLiveEvent<String?> get() = _openTariffInfoWebViewBottomDialogEvent

    private val _openTariffFullInfoNewScreenEvent = SingleLiveEvent<TariffFullInfo?>()
    val openTariffFullInfoNewScreenEvent: SingleLiveEvent<TariffFullInfo?> get() = _openTariffFullInfoNewScreenEvent

    /**
     * Holds the selected insurance paired with whether it is currently active.
     */
    var showInsurancePreReserveFragmentEvent = SingleLiveEvent<Pair<InsuranceInfo?, Boolean>?>()

    private val _openReserveTariffWarningDialog = SingleLiveEvent<DialogSimpleModel?>()
    val openReserveTariffWarningDialog: SingleLiveEvent<DialogSimpleModel?>
        get() = _openReserveTariffWarningDialog

    /**
     * Cached copy of the current object. It is set by the mapping above, by initSelectedObjectInfo
     * and by loadObjectInfo. Most click handlers return early while it is null.
     */
    private var selectedObjectInfo: ObjectInfo? = null
    private var currentSubscriptionInfo: SubscriptionData? = null
    /**
     * Holds the user location first and the object location second. It stays null when either
     * location is unknown, and then no route is requested.
     */
    private var coordinatesFromUserToObject: Pair<LatLngNew, LatLngNew>? = null

    /**
     * Replaced on every successful object load. Between loads it keeps the same instance, so a
     * setup fetched by loadSetupRegistration stays attached, and a later registration click can
     * open registration without another request.
     */
    private var selectedProfileRegistrationInfo: ProfileRegistrationInfo? = null
    private var selectedObjectId: String? = null
    /**
     * Index into the sorted tariff list, not into the server order. Only the mapping, a tariff
     * click and resetObjectData change it.
     */
    var selectedTariffsPosition = 0
        private set
    private var selectedTariffInfo: Tariffs? = null

    /**
     * Set whenever registration is opened. onResume consumes the flag to fetch the object again
     * exactly once.
     */
    private var isUpdateObjectInfoRequired = false
    var currentReserveStateInfo = ReserveStateInfo()

    private var isCarSharingEvents = false
    private var isConstructorSupported = false

    /**
     * Read once from the use case when the view model is constructed.
     */
    val isVehicleGalleryShow: Boolean = useCase.isVehicleGalleryShow()

    /**
     * The flag is read only when a response arrives in loadObjectInfo, so it affects loads that
     * finish after this call. Objects passed in through the bundle are never filtered by it.
     */
    fun initConstructorSupportedSetup(isConstructorSupported: Boolean) {
        this.isConstructorSupported = isConstructorSupported
    }

    fun clearOpenReserveTariffWarningDialogEvent() {
        _openReserveTariffWarningDialog.call()
    }

    fun updateSubscriptionInfo(subscriptionInfoNewValue: SubscriptionData?) {
        currentSubscriptionInfo = subscriptionInfoNewValue
    }

    /**
     * Groups tariffs as minute, then constructor, then packet, keeping server order within each
     * group. For example, [packet A, minute B, constructor C] becomes [B, C, A]. A tariff that
     * matches none of the three checks is dropped. A tariff that matches more than one appears
     * once per match.
     */
    private fun sortingTariffs(tariffsList: List<Tariffs>): List<Tariffs> {
        val minuteTariffs = tariffsList.filter { it.isMinuteType() }
        val tariffPacketsList = tariffsList.filter { it.isPacketType() }
        val constructorTariffsList = tariffsList.filter { it.isConstructorType() }

        return minuteTariffs.toMutableList().apply {
            addAll(constructorTariffsList)
            addAll(tariffPacketsList)
        }
    }

    /**
     * Posts null when the id is missing or is not numeric.
     */
    fun onProblemsButtonClicked() {
        _openProblemsScreenIntent.postValue(selectedObjectId?.toLongOrNull())
    }

    private fun updateProfileRegistrationSetup(objectInfo: ObjectInfo?) {
        objectInfo ?: return

        selectedProfileRegistrationInfo = objectInfo.profileRegistrationInfo
    }

    /**
     * Clicking the tariff that is already selected opens its details; clicking any other tariff
     * moves the selection. A repeat click on a constructor tariff shows nothing. A tariff with
     * benefits tries the full-info screen and falls back to the web-view content. Any other tariff
     * goes straight to the web view, with empty text when its content is missing.
     */
    fun onTariffAdapterClick(tariffInfo: Tariffs, clickedPosition: Int) {
        if (clickedPosition == selectedTariffsPosition) {
            if (tariffInfo.isConstructorType()) {

                // для конструктора у нас логика отличается от остальных тарифов. Нет информации, нет разного текста. На данном этапе.

            } else if (tariffInfo.tariffBenefits?.isNotEmpty() == true) {
                // The discount is calculated only when the subscription reports that it became
                // active just now.
                val shouldCalculateDiscount = currentSubscriptionInfo?.isActiveJustNow() == true
                // The `?: return` inside the argument list leaves the whole click handler when no
                // object is cached.
                val preReserveData = VehicleUtils.generateTariffFullInfoBeforeReserveForShow(
                    selectedObjectInfo ?: return,
                    tariffInfo,
                    shouldCalculateDiscount
                )

                if (preReserveData != null) {
                    // An event is not re-posted when it still holds an identical value. The same
                    // guard is used for several other events below.
                    if (_openTariffFullInfoNewScreenEvent.value != preReserveData) {
                        _openTariffFullInfoNewScreenEvent.postValue(preReserveData)
                    }
                } else {
                    // это запасной вариант.

                    _openTariffInfoWebViewBottomDialogEvent.postValue(tariffInfo.tariffContent.orEmpty())
                }
            } else {
                _openTariffInfoWebViewBottomDialogEvent.postValue(tariffInfo.tariffContent.orEmpty())
            }
        } else {
            // The new position is stored before the list is rebuilt, so a fast second click on the
            // same item is treated as a repeat click.
            selectedTariffsPosition = clickedPosition

            val objectTariffsList: MutableList<Tariffs> = mutableListOf()

            // Builds copies of the current list. A copy is marked selected when it equals the
            // clicked tariff with the isSelected flag ignored, which means two tariffs that differ
            // only in that flag would both be marked. Posting copies leaves the list instances
            // that observers already hold unchanged. If no list has been posted yet, an empty list
            // is posted.
            objectTariffsData.value?.toList()?.forEach { taskInfo ->
                objectTariffsList.add(taskInfo.copy(isSelected = taskInfo.copy(isSelected = false) == tariffInfo.copy(isSelected = false)))
            }

            _objectTariffsData.postValue(objectTariffsList)

            // Also re-arms the tariff warning when the clicked tariff differs from the previous
            // one; see updateSelectedTariff.
            updateSelectedTariff(tariffInfo)
        }
    }

    /**
     * Returns a dialog only when three things hold: the warning has not been shown for this
     * tariff, the object type passes isCurrentTypeKickSharing, and the selected tariff has
     * non-blank warning text. Otherwise it returns null, and onReserveObjectClick goes straight to
     * reserveObject.
     */
    private fun getTariffWarningDialogSimpleModel(isTariffWarningAlreadyShowed: Boolean): DialogSimpleModel? {
        var model: DialogSimpleModel? = null

        val isCarSharingType = VehicleUtils.isCurrentTypeKickSharing(selectedObjectInfo?.type)

        if (!isTariffWarningAlreadyShowed && isCarSharingType) {
            val isTariffWarningNeedShow = selectedTariffInfo?.tariffWarning.isNullOrBlank().not()

            if (isTariffWarningNeedShow) {
                model = DialogSimpleModel(
                    title = selectedTariffInfo?.tariffWarning,
                    titleTextRes = VehicleResourcesUtils.getTariffWarningTextRes(objectInfoLiveData.value?.type),
                    buttonTextRes = R.string.bottom_dialog_reserve_tariff_warning_action
                )
            }
        }

        return model
    }

    /**
     * Decides which registration step to open: full registration if needed, otherwise a resend if
     * needed. It does nothing when neither applies or no registration info exists. A setup already
     * stored on the info opens at once. Otherwise the setup is fetched first, except for
     * base-level full registration, which opens without one.
     */
    fun objectRegistrationClick() {
        selectedObjectInfo ?: return

        var latestProfileRegistrationInfo =
            selectedProfileRegistrationInfo ?: selectedObjectInfo?.profileRegistrationInfo
        latestProfileRegistrationInfo = latestProfileRegistrationInfo ?: return

        selectedProfileRegistrationInfo = latestProfileRegistrationInfo

        if (latestProfileRegistrationInfo.isRegistrationNeed()) {
            if (latestProfileRegistrationInfo.getRegistrationSetup() != null) {
                startOpenRegistrationNewEvent(latestProfileRegistrationInfo)
            } else {
                if (latestProfileRegistrationInfo.isBaseRegistrationLevel) {
                    startOpenRegistrationNewEvent(latestProfileRegistrationInfo)
                } else {
                    loadSetupRegistration(latestProfileRegistrationInfo)
                }
            }
        } else if (latestProfileRegistrationInfo.isRegistrationResendNeed()) {
            if (latestProfileRegistrationInfo.getRegistrationResendSetup() != null) {
                startOpenRegistrationNewEvent(latestProfileRegistrationInfo)
            } else {
                loadSetupRegistrationRequired(latestProfileRegistrationInfo)
            }
        }
    }

    /**
     * Sends no request when levelName is null. On success the fetched setup is stored on the
     * passed info and registration opens; a success with null data opens nothing. A failure is
     * posted for the screen unless it equals the response the event still holds. The progress
     * dialog is cleared in both cases.
     */
    private fun loadSetupRegistration(profileRegistrationInfo: ProfileRegistrationInfo) {
        val levelName = profileRegistrationInfo.levelName ?: return
        showProgressDialog()
        launchAtViewModelScope {
            val response = async(Dispatchers.IO) {
                return@async useCase.loadSetupRegistration(levelName)
            }.await()

            if (response.isSuccess) {
                response.data?.let {
                    profileRegistrationInfo.saveRegistrationSetup(it)

                    // A later load may have replaced the cached info in the meantime. The cache is
                    // pointed back at this instance only when its level name still matches.
                    if (selectedProfileRegistrationInfo?.levelName == profileRegistrationInfo.levelName) {

                        selectedProfileRegistrationInfo = profileRegistrationInfo
                    }

                    startOpenRegistrationNewEvent(profileRegistrationInfo)
                }

            } else {
                if (_registrationSetupRequestErrorSingleData.value != response) {
                    _registrationSetupRequestErrorSingleData.postValue(response)
                }
            }

            clearProgressDialog()
        }
    }

    /**
     * Resend counterpart of loadSetupRegistration. The result is stored as the resend setup, and
     * error and progress handling are the same.
     */
    private fun loadSetupRegistrationRequired(profileRegistrationInfo: ProfileRegistrationInfo) {

        showProgressDialog()

        launchAtViewModelScope {
            val response = async(Dispatchers.IO) {
                return@async useCase.loadSetupRegistrationRequired(profileRegistrationInfo.levelName)
            }.await()

            if (response.isSuccess) {
                response.data?.let {
                    profileRegistrationInfo.saveRegistrationResendSetup(it)
                    startOpenRegistrationNewEvent(profileRegistrationInfo)
                }

            } else {
                if (_registrationSetupRequestErrorSingleData.value != response) {
                    _registrationSetupRequestErrorSingleData.postValue(response)
                }
            }

            clearProgressDialog()
        }
    }

    /**
     * Entry point for a newly selected object. Without object data in the bundle, the id is loaded
     * from the network. Because resetObjectData has just set selectedObjectInfo to null, the
     * comparison below is against null, so any non-null bundle object is posted directly. That
     * path requests neither the object nor a route.
     */
    fun initSelectedObjectInfo(selectedObjectBundleInfo: SelectedObject) {

        resetObjectData()

        startSendingAnalyticsCustomEvent(
            FlowSharingRentalAnalyticsEvent.generateSelectedObjectInfoUpdatedEvent(
                FlowSharingRentalAnalyticsEvent.getChapterNameForSharing(isCarSharingEvents)
            )
        )

        if (selectedObjectBundleInfo.objectInfo == null) {
            selectedObjectId = selectedObjectBundleInfo.objectId
            loadObjectInfo()
        } else if (selectedObjectInfo != selectedObjectBundleInfo.objectInfo) {
            selectedObjectId = selectedObjectBundleInfo.objectInfo?.id.toString()
            selectedObjectInfo = selectedObjectBundleInfo.objectInfo

            _objectInfoResponseLiveData.postValue(
                NetworkResultNew(
                    ObjectInfoData(
                        selectedObjectBundleInfo.objectInfo
                    )
                )
            )
            hideLocalProgress()
        }
    }

    /**
     * Reloads the current id and does nothing while no id is set. Local progress shows before the
     * request and hides after the response is posted. On success the cache and registration info
     * are updated here as well, independent of the mapping, and a route request follows when both
     * locations are known.
     */
    fun loadObjectInfo() {
        if (selectedObjectId == null) return

        launchAtViewModelScope {
            showLocalProgress()

            val infoDeferred = async(Dispatchers.IO) {
                return@async useCase.getObjectInfoWithoutDirections(selectedObjectId!!)
            }

            // Тарифы-конструкторы убираются, если конструктор не поддерживается. The response is
            // filtered before it is posted, so the sheet shows the same list that is cached.
            val infoResponse = infoDeferred.await().let { response ->
                val objectInfo = response.data?.objectInfo
                // The response passes through unchanged when it has no object or constructor
                // tariffs are supported. A null tariffsList stays null in the filtered copy.
                if (objectInfo == null || isConstructorSupported) {
                    response
                } else {
                    NetworkResultNew(
                        ObjectInfoData(
                            objectInfo.copy(
                                tariffsList = objectInfo.tariffsList?.filter { !it.isConstructorType() },
                            )
                        )
                    )
                }
            }
            _objectInfoResponseLiveData.postValue(infoResponse)

            hideLocalProgress()

            if (infoResponse.isSuccess) {
                selectedObjectInfo = infoResponse.data?.objectInfo

                updateProfileRegistrationSetup(selectedObjectInfo)

                // When getLatUserLocation gives null, the pair stays null and loadDirectionsNew
                // does nothing.
                coordinatesFromUserToObject = userLocationUseCase.getLatUserLocation()?.let { userLocation ->
                    selectedObjectInfo?.location?.let { objectLocation -> userLocation to objectLocation }
                }
                loadDirectionsNew(coordsPair = coordinatesFromUserToObject)
            }
        }
    }

    /**
     * Does nothing for a null pair. The route response is posted unless it equals the value
     * already held.
     */
    private fun loadDirectionsNew(coordsPair: Pair<LatLngNew, LatLngNew>?) {
        if (coordsPair != null) {
            launchAtViewModelScope {
                val responseNew = async(Dispatchers.IO) {
                    return@async useCase.getDirectionsNew(coordsPair)
                }.await()

                if (_objectDirectionsNewLiveData.value != responseNew) {
                    _objectDirectionsNewLiveData.postValue(responseNew)
                }
            }
        }
    }

    /**
     * Reserve gate: first the agreements dialog, when the type check passes and agreements still
     * need showing; then the tariff-warning dialog; and only then reserveObject. The two continue
     * methods that follow a dialog mark that dialog as shown before calling this again.
     */
    fun onReserveObjectClick() {
        val isCarSharingType = VehicleUtils.isCurrentTypeKickSharing(selectedObjectInfo?.type)

        if (isCarSharingType && currentReserveStateInfo.isReserveAgreementsNeedShow()) {
            eventShowPreReservedAgreementsBottomDialog.postValue(true)
        } else {
            val model =
                getTariffWarningDialogSimpleModel(currentReserveStateInfo.isTariffWarningAlreadyShowed())

            if (model != null) {
                if (_openReserveTariffWarningDialog.value != model) {
                    _openReserveTariffWarningDialog.postValue(model)
                }
            } else {
                reserveObject()
            }
        }
    }

    /**
     * Does nothing when no insurance is selected.
     */
    fun showInsurancePreReserveFragment() {
        val insuranceInfo = currentReserveStateInfo.selectedInsuranceInfo ?: return
        val isInsuranceActive = currentReserveStateInfo.isSelectedInsuranceActive()

        val pair = insuranceInfo to isInsuranceActive
        if (showInsurancePreReserveFragmentEvent.value != pair) {
            showInsurancePreReserveFragmentEvent.postValue(pair)
        }
    }

    /**
     * Posts false rather than clearing with call(), unlike
     * clearEventShowPreviewInsuranceReservedBottomDialog.
     */
    fun clearEventShowPreviewReservedBottomDialog() {
        eventShowPreReservedAgreementsBottomDialog.postValue(false)
    }

    fun clearEventShowPreviewInsuranceReservedBottomDialog() {
        showInsurancePreReserveFragmentEvent.call()
    }

    fun continueReserveObjectAfterReserveAgreementsShow() {
        currentReserveStateInfo.changeReserveAgreementsAlreadyShowed(true)

        onReserveObjectClick()
    }

    /**
     * Unlike the other continue methods, it records nothing in reserve state before re-entering
     * the gate.
     */
    fun continueReserveObjectAfterInsuranceShow() {
        onReserveObjectClick()
    }

    fun continueReserveObjectAfterTariffWarningShow() {
        currentReserveStateInfo.changeTariffWarningAlreadyShowed(true)

        onReserveObjectClick()
    }

    /**
     * Returns without a request while isLoadingNow reports true, or when the id, tariff id or
     * tariff type is missing.
     */
    private fun reserveObject() {
        if (isLoadingNow()) return
        if (selectedObjectId == null) return

        if (selectedTariffInfo?.tariffId == null) return

        if (selectedTariffInfo?.tariffType == null) return

        showProgressDialog()

        launchAtViewModelScope {
            val result = async(Dispatchers.IO) {
                return@async useCase.reserveObject(
                    selectedObjectId!!,
                    selectedTariffInfo!!.tariffId,
                    selectedTariffInfo!!.tariffType!!,
                    currentReserveStateInfo.selectedInsuranceIdForReserve
                )
            }.await()

            // Analytics are sent for every result, successful or not, before the outcome is
            // handled.
            startSendingAnalyticsCustomEvent(
                FlowSharingRentalAnalyticsEvent.generateReserveRequestExecuteEvent(
                    chapter = FlowSharingRentalAnalyticsEvent.getChapterNameForSharing(
                        isCarSharingEvents
                    ),
                    sourceEvent = "selected_object_info_screen",
                    result = result
                )
            )

            clearProgressDialog()

            // On success, when the type check passes, the id is shared with the use case and
            // posted. Any other success posts a plain refresh request. A failed car-sharing
            // reservation flagged as rent-invalidate opens the contract when the result carries
            // one. Every other failure is posted as an error.
            if (result.isSuccess) {
                if (VehicleUtils.isCurrentTypeKickSharing(
                        selectedObjectInfo?.type
                    )
                ) {
                    useCase.selectedObjectId = selectedObjectId
                    requestUpdateStateWithObjectIdAfterReserveObject.postValue(selectedObjectId!!)
                } else {
                    requestUpdateStateAfterReserveObject.postValue(true)
                }
            } else if (result.isRentInvalidate() && VehicleUtils.isCurrentTypeCarSharing(
                    selectedObjectInfo?.type
                )
            ) {
                if (result.data?.contract != null) {
                    requestOpenContractReserveObject.postValue(true)
                } else {
                    _objectReserveErrorResponseLiveData.postValue(result)
                }
            } else {
                _objectReserveErrorResponseLiveData.postValue(result)
            }
        }
    }

    fun clearObjectReserveErrorResponseLiveData() {
        _objectReserveErrorResponseLiveData.call()
    }

    /**
     * Clears the cached object, id, position, route pair, tariff and reserve state, and posts null
     * so the mapping emits null. The posted tariff list, button state and route keep their last
     * values.
     */
    fun resetObjectData() {
        selectedObjectInfo = null
        selectedObjectId = null
        selectedTariffsPosition = 0
        coordinatesFromUserToObject = null
        _objectInfoResponseLiveData.postValue(null)
        selectedTariffInfo = null

        currentReserveStateInfo.clearSettings()
    }

    /**
     * Besides returning the default, it also stores that value in reserve state as the insurance's
     * active flag.
     */
    fun getDefaultInsuranceSwitchState(): Boolean {
        val insuranceSwitchDefaultValue = useCase.getInsuranceSwitchDefaultValue()
        handleInsuranceCheckedState(insuranceSwitchDefaultValue)
        return insuranceSwitchDefaultValue
    }

    /**
     * A tariff that differs by equality re-arms the warning, so the warning can show again for the
     * new tariff. The button state is recomputed on every call.
     */
    private fun updateSelectedTariff(tariffInfo: Tariffs) {
        if (selectedTariffInfo != tariffInfo) {
            currentReserveStateInfo.changeTariffWarningAlreadyShowed(false)
        }

        this.selectedTariffInfo = tariffInfo
        updateDisplayButtonState(tariffInfo)
    }

    private fun cleanSelectedTariff() {
        selectedTariffInfo = null
    }

    private fun showLocalProgress() {
        if (_localProgressShow.value != true) {
            _localProgressShow.postValue(true)
        }
    }

    private fun hideLocalProgress() {
        _localProgressShow.postValue(null)
    }

    /**
     * In the shown code, isCarSharing only selects the analytics chapter name.
     */
    fun initSettings(isReserveAgreementsEnable: Boolean, isCarSharing: Boolean) {
        currentReserveStateInfo.setReserveAgreementsSetting(isReserveAgreementsEnable)
        isCarSharingEvents = isCarSharing
    }

    fun handleInsuranceCheckedState(isChecked: Boolean) {
        currentReserveStateInfo.changeSelectedInsuranceInfoActive(isChecked)
    }

    /**
     * Every time registration opens, the object is marked for a reload on the next onResume.
     */
    private fun startOpenRegistrationNewEvent(profileRegistrationInfo: ProfileRegistrationInfo) {
        isUpdateObjectInfoRequired = true
        _openRegistrationNewEvent.postValue(profileRegistrationInfo)
    }

    fun clearOpenRegistrationNewEvent() {
        _openRegistrationNewEvent.call()
    }

    fun onResume() {
        if (isUpdateObjectInfoRequired) {
            isUpdateObjectInfoRequired = false
            loadObjectInfo()
        }
    }

    fun clearOpenProblemsScreenIntent() {
        _openProblemsScreenIntent.call()
    }

    /**
     * Registration needs take priority over tariffs: full registration first, then resend. After
     * that the tariff decides: a disabled reserve button when none is selected, a
     * constructor-start button for a constructor tariff, and the normal reserve button otherwise.
     * Nothing changes while no object is cached.
     */
    private fun updateDisplayButtonState(selectedTariffInfo: Tariffs?) {
        var latestObjectSelectedInfo = selectedObjectInfo ?: return

        when {
            latestObjectSelectedInfo.isRegistrationNeed() -> {
                updateDisplayButton(newButtonState = ButtonRegistrationFull())
            }

            latestObjectSelectedInfo.isRegistrationResendNeed() -> {
                updateDisplayButton(newButtonState = ButtonRegistrationResend())
            }

            else -> {
                when {
                    selectedTariffInfo == null -> {
                        updateDisplayButton(newButtonState = ButtonReserve(reservedButtonEnable = false))
                    }
                    selectedTariffInfo.isConstructorType() -> {
                        updateDisplayButton(newButtonState = ButtonConstructorStart())
                    }
                    else -> {
                        updateDisplayButton(newButtonState = ButtonReserve())
                    }
                }
            }
        }
    }

    /**
     * A state equal to the current one is not posted again.
     */
    private fun updateDisplayButton(newButtonState: ButtonVariant) {
        if (_displayButtonLiveData.value != newButtonState) {
            _displayButtonLiveData.postValue(newButtonState)
        }
    }

    /**
     * The object's own images are preferred; the model's images are used only when the object has
     * none. A missing model name or description becomes an empty string.
     */
    fun handleOnModelInfoClickListener() {
        val objectInfo: ObjectInfo = selectedObjectInfo ?: return

        val modelInfo: Model? = objectInfo.model
        val imagesList: List<ServerImageInfo> = objectInfo.images

        val modelShowedInfo = ModelShowedInfo(
            modelName = modelInfo?.getName() ?: "",
            modelDescription = modelInfo?.getDescription() ?: "",
            modelImageLink = modelInfo?.imageLink,
            modelImages = if (imagesList.isEmpty()) modelInfo?.getImages() else imagesList,
            modelParameters = modelInfo?.getParameters().orEmpty(),
        )

        if (_modelInfoShowEvent.value != modelShowedInfo) {
            _modelInfoShowEvent.postValue(modelShowedInfo)
        }
    }

    /**
     * Acts only when the selected tariff is a constructor tariff. The launch settings carry the
     * mapped object, the tariff, the insurance id for reserve and the user coordinates as text.
     * The coordinates are null when the location is unknown.
     */
    fun objectTariffConstructorOpenClick() {
        val selectedTariffInfo = selectedTariffInfo ?: return
        if (selectedTariffInfo.isConstructorType()) {
            val currentUserLocation: LatLngNew? = userLocationUseCase.getLatUserLocation()

            val intentClass = TariffConstructorActivityInputSettings(
                objectInfo = objectInfoLiveData.value!!,
                tariffConstructorInfo = selectedTariffInfo,
                selectedInsuranceId = currentReserveStateInfo.selectedInsuranceIdForReserve,
                userLatitude = currentUserLocation?.latitude?.toString(),
                userLongitude = currentUserLocation?.longitude?.toString(),
                analyticsBundleData = AnalyticsBundleData(
                    chapter = FlowSharingRentalAnalyticsEvent.chapterNameForCarSharing,
                    sourceEvent = "selected_object_screen",
                )
            )

            if (_openTariffConstructorScreenIntent.value != intentClass) {
                _openTariffConstructorScreenIntent.postValue(intentClass)
            }
        }
    }

    fun clearOpenTariffConstructorScreenIntent() {
        _openTariffConstructorScreenIntent.call()
    }

    fun clearOpenTariffInfoWebViewBottomDialogEvent() {
        _openTariffInfoWebViewBottomDialogEvent.call()
    }

    fun clearOpenTariffFullInfoNewScreenEvent() {
        _openTariffFullInfoNewScreenEvent.call()
    }

    fun clearModelInfoShowEvent() {
        _modelInfoShowEvent.call()
    }
}
