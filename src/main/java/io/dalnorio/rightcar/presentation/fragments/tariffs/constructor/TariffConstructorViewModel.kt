/*
 * Keeps the chosen time and mileage ids and has the use case price them, first when the view model
 * is built. A successful price refreshes both variant lists, the packet and overrun amounts and
 * the free-reserve limit, and fills in any choice from the server's selected variants. A failure
 * goes to a one-shot error event. Picking a variant in either adapter stores its id and prices
 * again. reserveObject sends the current choice, reports the attempt to analytics, and then either
 * signals a return to the map or posts the error.
 */
package io.dalnorio.rightcar.presentation.fragments.tariffs.constructor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.AmountDataInfo
import io.dalnorio.rightcar.domain.models.CarReserveContract
import io.dalnorio.rightcar.domain.models.tariffs.AmountInfo
import io.dalnorio.rightcar.domain.models.tariffs.TariffConstructorVariant
import io.dalnorio.rightcar.domain.models.tariffs.Tariffs
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import io.dalnorio.rightcar.utils.adapters.tariffs.full_info.TariffContentUtils
import io.dalnorio.rightcar.utils.adapters.tariffs.full_info.TariffFullInfo
import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticsBundleData
import io.dalnorio.rightcar.utils.analytics.events.rental.FlowSharingRentalAnalyticsEvent

/**
 * The tariff constructor of one object: the server prices each time and mileage choice, the
 * screen shows the variants and the price, and the reserve goes out with the chosen variants.
 */
class TariffConstructorViewModel(
    private val useCase: TariffConstructorUseCase,
    private val objectId: Long,
    private val tariffConstructorInfo: Tariffs,
    private val tariffMinutesInfo: Tariffs,
    private val selectedInsuranceId: String?,
    private val userLat: String?,
    private val userLng: String?,
) : BaseViewModel() {

    /**
     * Set by initAnalyticBundleData. While it is null, the reserve event falls back to the
     * constructor chapter name.
     */
    private var analyticsBundleData: AnalyticsBundleData? = null
    /**
     * Null until a price response marks a variant as selected or the user picks one. Together with
     * the mileage id below, it is sent unchanged in every price and reserve request.
     */
    private var selectedTimeId: Long? = null
    private var selectedMileageId: Long? = null

    /**
     * Starts with the constructor tariff's title and is never changed in this class.
     */
    private val _toolbarLabel = MutableLiveData(tariffConstructorInfo.title)
    val toolbarLabel: LiveData<String?> get() = _toolbarLabel

    private val _currentPacketAmountInfo = MutableLiveData<AmountInfo?>()
    val currentPacketAmountInfo: LiveData<AmountInfo?> get() = _currentPacketAmountInfo

    private val _currentOverrunVariantAmountInfo = MutableLiveData<AmountInfo?>()
    val currentOverrunVariantAmountInfo: LiveData<AmountInfo?> get() = _currentOverrunVariantAmountInfo

    private val _freeReserveLimitLongValue = MutableLiveData<Long?>()
    val freeReserveLimitLongValue: LiveData<Long?> get() = _freeReserveLimitLongValue

    private val _tariffConstructorTimesList = MutableLiveData<List<TariffConstructorVariant>?>()
    val tariffConstructorTimesList: LiveData<List<TariffConstructorVariant>?> get() = _tariffConstructorTimesList

    private val _tariffConstructorMileagesList = MutableLiveData<List<TariffConstructorVariant>?>()
    val tariffConstructorMileagesList: LiveData<List<TariffConstructorVariant>?> get() = _tariffConstructorMileagesList

    private val _calculationRequestErrorSingleEvent = SingleLiveEvent<NetworkResultNew<AmountDataInfo>?>()
    val calculationRequestErrorSingleEvent: SingleLiveEvent<NetworkResultNew<AmountDataInfo>?>
        get() = _calculationRequestErrorSingleEvent

    private val _objectReserveErrorResponseLiveData = SingleLiveEvent<NetworkResultNew<CarReserveContract>?>()
    val objectReserveErrorResponseLiveData: SingleLiveEvent<NetworkResultNew<CarReserveContract>?>
        get() = _objectReserveErrorResponseLiveData

    private val _backToMapWithUpdateObjectsEvent = SingleLiveEvent<Boolean?>()
    val backToMapWithUpdateObjectsEvent: SingleLiveEvent<Boolean?> get() = _backToMapWithUpdateObjectsEvent

    private val _openTariffFullInfoNewScreenEvent = SingleLiveEvent<TariffFullInfo?>()
    val openTariffFullInfoNewScreenEvent: SingleLiveEvent<TariffFullInfo?> get() = _openTariffFullInfoNewScreenEvent

    private val _openTariffMinutesInfoNewScreenEvent = SingleLiveEvent<TariffFullInfo?>()
    val openTariffMinutesInfoNewScreenEvent: SingleLiveEvent<TariffFullInfo?> get() = _openTariffMinutesInfoNewScreenEvent

    init {
        calculateFromServerAmountOfConstructorValues()
    }

    fun initAnalyticBundleData(analyticsBundleData: AnalyticsBundleData) {
        this.analyticsBundleData = analyticsBundleData
    }

    /**
     * Prices the current choice; the first request, with no choice yet, takes the variants the
     * server marks as chosen.
     */
    fun calculateFromServerAmountOfConstructorValues() {
        // Shown before the coroutine is launched and cleared as soon as the response arrives,
        // whatever its outcome.
        showProgressDialog()
        launchAtViewModelScope {
            val result = useCase.calculateAmount(objectId, tariffConstructorInfo, selectedTimeId, selectedMileageId)
            clearProgressDialog()

            val data = result.data
            if (result.isSuccess && data != null) {
                // A variant the server marks as selected replaces the stored id. The stored id
                // stays only when no variant is marked or the list is null. Example: stored 5 and
                // the response marks 7, so 7 is kept; with nothing marked, 5 stays.
                selectedTimeId = data.times?.firstOrNull { it.isSelected }?.id ?: selectedTimeId
                selectedMileageId = data.mileages?.firstOrNull { it.isSelected }?.id ?: selectedMileageId
                _tariffConstructorTimesList.postValue(data.times)
                _tariffConstructorMileagesList.postValue(data.mileages)
                _currentPacketAmountInfo.postValue(data.amount)
                _currentOverrunVariantAmountInfo.postValue(data.overrunAmount)
                _freeReserveLimitLongValue.postValue(data.freeReserveSeconds)
            } else {
                // A success that carries no data also ends up here as an error.
                _calculationRequestErrorSingleEvent.postValue(result)
            }
        }
    }

    /**
     * Each pick starts its own price request and does not cancel one already in flight.
     */
    fun handleChangesFromAdapterWithTimes(variant: TariffConstructorVariant) {
        selectedTimeId = variant.id
        calculateFromServerAmountOfConstructorValues()
    }

    fun handleChangesFromAdapterWithMileages(variant: TariffConstructorVariant) {
        selectedMileageId = variant.id
        calculateFromServerAmountOfConstructorValues()
    }

    fun reserveObject() {
        // Returns early while isLoadingNow() reports loading, so a repeated tap sends no second
        // reserve during a pending request.
        if (isLoadingNow()) return
        showProgressDialog()
        launchAtViewModelScope {
            val result = useCase.reserveObject(
                objectId,
                tariffConstructorInfo,
                selectedInsuranceId,
                userLat,
                userLng,
                selectedTimeId,
                selectedMileageId
            )

            // Sent for every outcome before the progress is cleared. The result itself goes into
            // the event.
            startSendingAnalyticsCustomEvent(
                FlowSharingRentalAnalyticsEvent.generateReserveRequestExecuteEvent(
                    chapter = analyticsBundleData?.chapter ?: FlowSharingRentalAnalyticsEvent.chapterNameForConstructor,
                    sourceEvent = "tariff_constructor_screen",
                    result = result
                )
            )
            clearProgressDialog()

            if (result.isSuccess) {
                // On success only the navigation event is posted; the selection and the amounts
                // stay as they are.
                _backToMapWithUpdateObjectsEvent.postValue(true)
            } else {
                _objectReserveErrorResponseLiveData.postValue(result)
            }
        }
    }

    fun openFullTariffInfoForTariffConstructor() {
        // Built from the constructor tariff; the minutes variant below uses the minutes tariff
        // instead.
        _openTariffFullInfoNewScreenEvent.postValue(
            TariffContentUtils.BeforeReserve.generateFullTariffInfoForPacketCarSharing(tariffConstructorInfo)
        )
    }

    fun openFullTariffInfoForMinutesFromTariffConstructor() {
        _openTariffMinutesInfoNewScreenEvent.postValue(
            TariffContentUtils.BeforeReserve.generateFullTariffInfoForMinutesCarSharing(tariffMinutesInfo)
        )
    }

    /**
     * Resets the handled error through call(). The four clear methods below do the same for their
     * own events.
     */
    fun clearCalculationRequestErrorSingleEvent() {
        _calculationRequestErrorSingleEvent.call()
    }

    fun clearObjectReserveErrorResponseLiveData() {
        _objectReserveErrorResponseLiveData.call()
    }

    fun clearBackToMapWithUpdateObjectsEvent() {
        _backToMapWithUpdateObjectsEvent.call()
    }

    fun clearOpenTariffFullInfoNewScreenEvent() {
        _openTariffFullInfoNewScreenEvent.call()
    }

    fun clearOpenTariffMinutesInfoNewScreenEvent() {
        _openTariffMinutesInfoNewScreenEvent.call()
    }
}
