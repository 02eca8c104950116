/*
 * Drives the booking search screen. Creating it loads the booking config, then the booking
 * intervals. Changing or resetting the date reloads the intervals, and the action button loads the
 * available objects. The selected interval id is kept in memory and mirrored to UserPreferences.
 * The start date is always read from the preferences flow. Results go out through LiveData, and
 * navigation goes through SingleLiveEvent fields. Each of the three loaders reports failures under
 * its own tag, and init pairs that tag with the same loader so it can be re-run.
 */
package io.dalnorio.rightcar.presentation.fragments.booking.search

import androidx.lifecycle.MutableLiveData

import io.dalnorio.rightcar.data.repositories.BookingRepository
import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferences
import io.dalnorio.rightcar.domain.entities.setupBooking.BookingConfigCommonInner
import io.dalnorio.rightcar.domain.models.booking.DatePickerInnerData
import io.dalnorio.rightcar.domain.models.booking.inner.BookingIntervalInner
import io.dalnorio.rightcar.domain.models.booking.inner.BookingObjectInnerData
import io.dalnorio.rightcar.extensions.TimeExtensions
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class BookingSearchViewModel constructor(
    internal val userPreferences: UserPreferences,
    internal val bookingRepository: BookingRepository
) : BaseViewModel() {

    companion object {
        private const val TAG_INTERNAL_ERROR_BOOKING_SETUP = "booking_config"
        private const val TAG_INTERNAL_ERROR_BOOKING_INTERVALS = "booking_load_intervals"
        private const val TAG_INTERNAL_ERROR_BOOKING_OBJECTS_WITH_INTERVAL =
            "booking_search_objects"
    }

    private var bookingSetup: BookingConfigCommonInner? = null
    /**
     * Null means no interval is chosen. Every place that changes this also writes the same choice
     * to userPreferences, so the two stay in step.
     */
    internal var selectedIntervalId: String? = null
    /**
     * Computed once when the ViewModel is built. It is the fallback when the stored start date is
     * null, and the baseline that decides whether the reset button is enabled.
     */
    private val defaultDate = TimeExtensions.getCurrentDateDDMMYYYY()

    /**
     * Assigned in init from the preferences flow. Readers take its current value with first()
     * instead of collecting it.
     */
    val bookingDateStart: Flow<String?>

    /**
     * The last loaded interval list, without selection flags. An empty list stands for both an
     * empty server result and null data.
     */
    private var bookingIntervals: List<BookingIntervalInner> = listOf()

    /**
     * bookingSetup
     */

    private val _bookingSetupLiveData = MutableLiveData<BookingConfigCommonInner>()
    val bookingSetupLiveData: MutableLiveData<BookingConfigCommonInner> = _bookingSetupLiveData

    /**
     * bookingIntervals
     */

    private val _bookingIntervalsLiveData = MutableLiveData<List<BookingIntervalInner>>()
    val bookingIntervalsLiveData: MutableLiveData<List<BookingIntervalInner>> =
        _bookingIntervalsLiveData

    /**
     * bookingResetButtonEnabledState
     */

    private val _bookingResetButtonEnabledState = MutableLiveData(false)
    val bookingResetButtonEnabledState: MutableLiveData<Boolean> =
        _bookingResetButtonEnabledState

    /**
     * bookingSearchObjectsLiveData
     */

    private val _bookingSearchObjectsLiveData = MutableLiveData<List<BookingObjectInnerData>>()
    val bookingSearchObjectsLiveData: MutableLiveData<List<BookingObjectInnerData>> =
        _bookingSearchObjectsLiveData

    /**
     * openBookingCreateScreenEvent
     */

    internal val _openBookingCreateScreenEvent = SingleLiveEvent<TemporaryData>()

    val openBookingCreateScreenEvent: SingleLiveEvent<TemporaryData> =
        _openBookingCreateScreenEvent

    /**
     * openCalendarChangeDateEvent
     */

    private val _openCalendarChangeDateEvent = SingleLiveEvent<DatePickerInnerData>()

    val openCalendarChangeDateEvent: SingleLiveEvent<DatePickerInnerData> =
        _openCalendarChangeDateEvent

    /**
     * openSearchResultsMapEvent
     */

    private val _openSearchResultsMapEvent = SingleLiveEvent<TemporarySearchResultData>()

    val openSearchResultsMapEvent: SingleLiveEvent<TemporarySearchResultData> =
        _openSearchResultsMapEvent

    /**
     * Order matters here. The retry callbacks are registered and bookingDateStart is assigned
     * before loadBookingSetup starts. That way a failure on the first request already has its
     * retry, and checkIsEnabledResetState, reached later in the chain, reads an initialized flow.
     */
    init {
        networkErrorResultsManager.updateRequestCallbacks(
            mapOf(
                TAG_INTERNAL_ERROR_BOOKING_SETUP to {
                    loadBookingSetup()
                },
                TAG_INTERNAL_ERROR_BOOKING_INTERVALS to {
                    loadBookingIntervals()
                },
                TAG_INTERNAL_ERROR_BOOKING_OBJECTS_WITH_INTERVAL to {
                    loadBookingObjects()
                }
            )
        )
        bookingDateStart = userPreferences.bookingDateStart
        loadBookingSetup()
    }

    /**API**/

    /**
     * Начинаем показывать окно с выбором даты для фильтрации доступных объектов
     */
    fun startChangeDateIntent() {
        launchAtViewModelScope {
            // The max date comes from the repository and the selected date from preferences. The
            // two are combined into a single picker payload.
            val maxDateInMilliSeconds =
                bookingRepository.getBookingSetupMaxDateInMilliSeconds()
            val selectedDate = userPreferences.bookingDateStart.first()
            val pickerData = DatePickerInnerData(
                maxDateInMilliSeconds = maxDateInMilliSeconds,
                selectedDate = selectedDate
            )
            // A payload equal to the last one is not posted again. Because postValue is
            // asynchronous, value can still hold an older payload when this runs.
            if (_openCalendarChangeDateEvent.value != pickerData) {
                _openCalendarChangeDateEvent.postValue(pickerData)
            }
        }
    }

    /**
     * Обрабатываем результат фильтра по дате
     * после чего вызываем loadBookingIntervals
     * @param newDate - новая дата
     */
    fun handleDatePickerResult(newDate: String) {
        launchAtViewModelScope {
            // Only when the update reports true is the selection dropped and the interval list
            // reloaded. Otherwise nothing else happens.
            if (userPreferences.updateBookingDateStart(newDate)) {
                selectedIntervalId = null
                userPreferences.resetBookingSelectedIntervalId()
                loadBookingIntervals()
            }
        }
    }

    /**
     * Сбрасываем поисковый запрос на начальное состояние.
     *
     * Вызывает loadBookingIntervals
     */
    fun handleButtonResetClick() {
        launchAtViewModelScope {
            // Same pattern as the date picker: the selection is cleared and intervals reload only
            // when the reset reports true.
            if (userPreferences.resetBookingDateStart()) {
                selectedIntervalId = null
                userPreferences.resetBookingSelectedIntervalId()
                loadBookingIntervals()
            }
        }
    }

    /**
     * Отправляем запрос с выбранным интервалом и датой для поиска доступных объектов.
     * Вызывает loadBookingObjects
     */
    fun handleButtonActionClick() {
        // The objects request takes no date or interval from this class; loadBookingObjects passes
        // no arguments to the repository.
        loadBookingObjects()
    }


    /**
     * Загрузка настроек предстоящего бронирования.
     * При успехе вызывает loadBookingIntervals
     */
    private fun loadBookingSetup() {
        // On failure the progress dialog is cleared here. On success it stays up, and
        // loadBookingIntervals shows and clears its own.
        showProgressDialog()
        launchAtViewModelScope {
            // The deferred is awaited at once, so the request runs before the branch below;
            // nothing runs in parallel.
            val result = async { bookingRepository.loadBookingConfigCommon() }
            val nrn = result.await()
            if (!nrn.isSuccess) {
                addNewRequestError(nrn.failure, TAG_INTERNAL_ERROR_BOOKING_SETUP)
                clearProgressDialog()
            } else {
                _bookingSetupLiveData.postValue(nrn.data)
                bookingSetup = nrn.data
                // Intervals are requested only after the config loads successfully, so a config
                // failure stops the whole chain until its retry runs.
                loadBookingIntervals()
            }
        }
    }

    /**
     * Загрузка интервалов бронирования.
     * Если сохранённого интервала нет среди загруженных, выбирается первый
     */
    private fun loadBookingIntervals() {
        showProgressDialog()
        launchAtViewModelScope {
            val result = async { bookingRepository.loadBookingIntervals() }
            val nrn = result.await()
            if (!nrn.isSuccess) {
                addNewRequestError(nrn.failure, TAG_INTERNAL_ERROR_BOOKING_INTERVALS)
                clearProgressDialog()
                checkIsEnabledResetState()
            } else {
                // Null data is treated the same as an empty list.
                bookingIntervals = nrn.data?.getIntervals() ?: listOf()
                if (bookingIntervals.isNotEmpty()) {
                    // The first interval is chosen when nothing is selected or the saved id is
                    // missing from the new list. Example: saved id "b" with loaded ids [a, c]
                    // selects "a" and persists "a".
                    val intervalNeedToBeReset = selectedIntervalId == null ||
                            bookingIntervals.none { it.getId() == selectedIntervalId }
                    if (intervalNeedToBeReset) {
                        selectedIntervalId = bookingIntervals.first().getId()
                        // The id is saved to preferences in its own coroutine, so posting the list
                        // does not wait for it. selectedIntervalId was assigned just above from a
                        // non-empty list.
                        launchAtViewModelScope {
                            userPreferences.updateBookingSelectedIntervalId(selectedIntervalId!!)
                        }
                    }
                    // Flags the interval whose id matches selectedIntervalId and clears the flag
                    // on every other one.
                    val newData = bookingIntervals.map {
                        it.copy(isSelected = it.getId() == selectedIntervalId)
                    }
                    if (_bookingIntervalsLiveData.value != newData) {
                        _bookingIntervalsLiveData.postValue(newData)
                    }
                } else {
                    // With no intervals, the selection is dropped in both memory and preferences.
                    selectedIntervalId = null
                    userPreferences.resetBookingSelectedIntervalId()

                    if (_bookingIntervalsLiveData.value != bookingIntervals) {
                        _bookingIntervalsLiveData.postValue(bookingIntervals)
                    }
                }
                clearProgressDialog()
                checkIsEnabledResetState()
            }
        }
    }

    /**
     * Загрузка доступных машин с соответствии с предстоящим бронированием в рамках выбранного
     * на экране интервала времени и даты
     */
    private fun loadBookingObjects() {
        showProgressDialog()
        launchAtViewModelScope {
            val result = async { bookingRepository.loadBookingObjectsWithInterval() }
            val nrn = result.await()
            if (!nrn.isSuccess) {
                addNewRequestError(
                    nrn.failure,
                    TAG_INTERNAL_ERROR_BOOKING_OBJECTS_WITH_INTERVAL
                )
                clearProgressDialog()
            } else {
                // Null data becomes an empty list, so observers always receive a list.
                val newData = nrn.data?.getObjects() ?: listOf()
                if (_bookingSearchObjectsLiveData.value != newData) {
                    _bookingSearchObjectsLiveData.postValue(newData)
                }
            }
            clearProgressDialog()
        }
    }

    /**
     * Обновляем состояния активности кнопки сброса
     */
    private fun updateResetButtonEnabledState(isEnabled: Boolean) {
        if (_bookingResetButtonEnabledState.value != isEnabled) {
            _bookingResetButtonEnabledState.postValue(isEnabled)
        }
    }

    private fun checkIsEnabledResetState() {
        launchAtViewModelScope {
            // Enabled only when the stored date is non-null and differs from defaultDate. A null
            // date falls back to defaultDate and gives false.
            updateResetButtonEnabledState(defaultDate != (bookingDateStart.first() ?: defaultDate))
        }
    }

    /**
     * Выбираем новый интервал
     * Вызываем функцию сохранения изменений
     */
    fun handleBookingTimeIntervalClick(bookingTimeInterval: BookingIntervalInner) {
        // Taps before any interval list has been posted are ignored.
        val currentValue = _bookingIntervalsLiveData.value ?: return
        // The tapped interval flips its flag and all others are cleared, so at most one interval
        // stays selected.
        val newValue = currentValue.map {
            if (it.getId() == bookingTimeInterval.getId()) {
                it.copy(isSelected = !it.isSelected())
            } else {
                it.copy(isSelected = false)
            }
        }
        // The isSelected value on the argument is its state before this tap: a second tap
        // unselects the interval and drops its id.
        selectedIntervalId = if (bookingTimeInterval.isSelected()) null else bookingTimeInterval.getId()
        // Preferences follow the same toggle decision as selectedIntervalId: clear on unselect,
        // save the id on select.
        if (bookingTimeInterval.isSelected()) {
            launchAtViewModelScope {
                userPreferences.resetBookingSelectedIntervalId()
            }
        } else {
            launchAtViewModelScope {
                userPreferences.updateBookingSelectedIntervalId(bookingTimeInterval.getId())
            }
        }
        if (_bookingIntervalsLiveData.value != newValue) {
            _bookingIntervalsLiveData.postValue(newValue)
        }
        // The reset button depends only on the start date, so a tap leaves its state as it was.
        checkIsEnabledResetState()
    }

    /**
     * Обработка нажатия на элемент с доступным объектом
     */
    fun handleBookingObjectClick(objectInfo: BookingObjectInnerData) {
        launchAtViewModelScope {
            // The event bundles the tapped object, the stored date (or defaultDate when it is
            // null) and the current interval id. The id can be null if the interval was just
            // unselected.
            val newValue = TemporaryData(objectInfo, bookingDateStart.first() ?: defaultDate, selectedIntervalId)
            if (_openBookingCreateScreenEvent.value != newValue) {
                _openBookingCreateScreenEvent.postValue(newValue)
            }
        }
    }

    /**
     * One time events
     */

    fun clearOpenBookingCreateScreenEvent() {
        // Each clear method invokes call() on its matching event. The view uses these after
        // handling a navigation so the event is not acted on again.
        _openBookingCreateScreenEvent.call()
    }

    fun clearOpenCalendarChangeDateEvent() {
        _openCalendarChangeDateEvent.call()
    }

    fun clearOpenSearchResultsMapEvent() {
        _openSearchResultsMapEvent.call()
    }

    /**
     * Interactions
     */

    fun handleStartMapBtnClick() {
        launchAtViewModelScope {
            // Uses the last posted search results, or an empty list if no search has run, together
            // with the same date and interval values as the object click.
            val newValue = TemporarySearchResultData(
                _bookingSearchObjectsLiveData.value ?: listOf(),
                bookingDateStart.first() ?: defaultDate,
                selectedIntervalId
            )
            if (_openSearchResultsMapEvent.value != newValue) {
                _openSearchResultsMapEvent.postValue(newValue)
            }
        }
    }
}
