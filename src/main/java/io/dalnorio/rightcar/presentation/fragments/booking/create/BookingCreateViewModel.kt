/*
 * Drives a booking-creation screen for one object, where the user picks a date, then an interval,
 * then a slot, and finally creates the booking. The three private selection fields hold the
 * current choices; the UI state mirrors them through isSelected flags, and the loaders and
 * createBooking read them. Init seeds the state from objectInfo and loads intervals for the given
 * date. A date change reloads intervals and then slots, an interval change reloads only slots, and
 * the reserve button is enabled only when a date, an interval and a slot are all set. Calendar and
 * result-dialog data go out as one-shot events that have their own clear calls.
 */
package io.dalnorio.rightcar.presentation.fragments.booking.create

import io.dalnorio.rightcar.data.repositories.BookingRepository
import io.dalnorio.rightcar.domain.models.booking.DatePickerInnerData
import io.dalnorio.rightcar.domain.models.booking.inner.BookingIntervalWithAmountInner
import io.dalnorio.rightcar.domain.models.booking.inner.BookingObjectInnerData
import io.dalnorio.rightcar.domain.models.booking.inner.BookingSlotInner
import io.dalnorio.rightcar.domain.models.booking.responses.BookingCreateBookingData
import io.dalnorio.rightcar.domain.models.inner.gallery.GalleryFullData
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import io.dalnorio.rightcar.presentation.fragments.objectInfo.select.ButtonReserve
import io.dalnorio.rightcar.presentation.ui_states.BookingCreateUiState
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class BookingCreateViewModel(
    private val objectInfo: BookingObjectInnerData,
    selectedDate: String,
    intervalId: String?,
    private val bookingRepository: BookingRepository
) : BaseViewModel() {

    /**
     * Changing the date resets the interval and slot selections, and changing the interval resets
     * the slot selection, so these three fields only ever narrow from date to interval to slot.
     */
    private var localSelectedDate = selectedDate
    private var localSelectedIntervalId: String? = intervalId
    private var localSelectedSlotId: String? = null

    private val _bookingCreateUiState = MutableStateFlow(BookingCreateUiState())
    val bookingCreateScreenUiState: MutableStateFlow<BookingCreateUiState>
        get() = _bookingCreateUiState

    private val _openCalendarChangeDateEvent = SingleLiveEvent<DatePickerInnerData>()
    val openCalendarChangeDateEvent: SingleLiveEvent<DatePickerInnerData>
        get() = _openCalendarChangeDateEvent

    private val _showBookingCreateResultDialog = SingleLiveEvent<BookingCreateBookingData>()
    val showBookingCreateResultDialog: SingleLiveEvent<BookingCreateBookingData>
        get() = _showBookingCreateResultDialog

    /**
     * The slot is still null at this point, so the button check computes a disabled state before
     * any data arrives.
     */
    init {
        _bookingCreateUiState.update {
            it.copy(
                selectedDate = localSelectedDate,
                galleryFullData = GalleryFullData(
                    titleToolbarFullScreen = "",
                    labelWhite = null,
                    labels = objectInfo.galleryLabels,
                    listOfImages = objectInfo.galleryImages ?: emptyList(),
                    false
                ),
                objectId = objectInfo.id,
                objectAddress = objectInfo.address,
                objectPosition = objectInfo.getNullablePosition()
            )
        }
        checkAndUpdateButtonReserveState()
        loadSlotsAndIntervals()
    }

    /**
     * Clicking the interval that is already selected does nothing. Otherwise the slot choice and
     * the slot list are dropped. For example, switching from A to B marks only B as selected,
     * empties the slots and fetches slots for B.
     */
    fun handleOnIntervalClick(intervalWithAmountInner: BookingIntervalWithAmountInner) {
        val oldIntervalId = localSelectedIntervalId
        if (intervalWithAmountInner.getId() != oldIntervalId) {
            localSelectedSlotId = null
            localSelectedIntervalId = intervalWithAmountInner.getId()
            _bookingCreateUiState.update {
                it.copy(
                    intervals = it.intervals.map { oldInterval ->
                        oldInterval.copy(
                            isSelected = oldInterval.getId() == localSelectedIntervalId
                        )
                    },
                    slots = emptyList()
                )
            }
            loadSlots()
        }
    }

    /**
     * There is no same-slot check, so clicking the selected slot again only rewrites the flags. A
     * null slot list stays null.
     */
    fun handleOnSlotClick(slotInner: BookingSlotInner) {
        localSelectedSlotId = slotInner.getId()
        _bookingCreateUiState.update {
            it.copy(
                slots = it.slots?.map { oldSlot ->
                    oldSlot.copy(
                        isSelected = oldSlot.getId() == localSelectedSlotId
                    )
                }
            )
        }
        checkAndUpdateButtonReserveState()
    }

    /**
     * The max date is fetched from the repository on every request, and the picker opens on the
     * current local date.
     */
    fun startChangeDateIntent() {
        launchAtViewModelScope {
            val maxDateMilliSeconds = bookingRepository.getBookingSetupMaxDateInMilliSeconds()

            val datePickerData = DatePickerInnerData(
                maxDateInMilliSeconds = maxDateMilliSeconds,
                selectedDate = localSelectedDate
            )
            // The event is skipped when the data equals the value it still holds, so repeated taps
            // do not post the same data again.
            if (_openCalendarChangeDateEvent.value != datePickerData)
                _openCalendarChangeDateEvent.postValue(datePickerData)
        }
    }

    /**
     * Picking the same date is a no-op. A new date clears both the interval and the slot, so the
     * loader then defaults to the first interval it receives.
     */
    fun handleDatePickerResult(newDate: String) {
        if (localSelectedDate != newDate) {
            localSelectedDate = newDate
            localSelectedSlotId = null
            localSelectedIntervalId = null

            _bookingCreateUiState.update {
                it.copy(
                    selectedDate = localSelectedDate
                )
            }

            loadSlotsAndIntervals()
        }
    }

    fun startOpenAnotherMapAppIntent() {
    }

    fun clearOpenCalendarChangeDateEvent() {
        _openCalendarChangeDateEvent.call()
    }

    fun clearShowBookingCreateResultDialog() {
        _showBookingCreateResultDialog.call()
    }

    fun handleOnMainActionClick() {
        createBooking()
    }

    /**
     * The progress dialog shown here is cleared by loadSlots on the success path, or directly on
     * the empty and failure paths.
     */
    private fun loadSlotsAndIntervals() {
        showProgressDialog()
        launchAtViewModelScope {
            val deferred = async {
                bookingRepository.loadBookingSlotsAndIntervals(
                    selectedDate = localSelectedDate,
                    objectId = objectInfo.id
                )
            }
            val result = deferred.await()
            if (result.isSuccess) {
                val intervalsWithAmounts = result.data?.intervalsWithAmount
                // When no intervals come back, the old intervals and slots are cleared and the
                // progress dialog must be cleared here, because the loadSlots call that would
                // clear it is never reached.
                if (intervalsWithAmounts.isNullOrEmpty()) {
                    localSelectedIntervalId = null
                    localSelectedSlotId = null
                    _bookingCreateUiState.update { it.copy(intervals = emptyList(), slots = emptyList()) }
                    checkAndUpdateButtonReserveState()
                    clearProgressDialog()
                    return@launchAtViewModelScope
                }
                // Keep the current interval if it is still offered, otherwise fall back to the first one
                if (localSelectedIntervalId.isNullOrBlank() ||
                    intervalsWithAmounts.none { it.getId() == localSelectedIntervalId }
                ) {
                    // Example: with intervals [A, B], no selection or a stale selection C both
                    // resolve to A, while a selection of B is kept.
                    localSelectedIntervalId = intervalsWithAmounts.first().getId()
                }

                _bookingCreateUiState.update {
                    it.copy(
                        intervals = intervalsWithAmounts.map { oldInterval ->
                            oldInterval.copy(
                                isSelected = oldInterval.getId() == localSelectedIntervalId
                            )
                        }
                    )
                }
                // From here loadSlots takes over clearing the progress dialog. It launches its own
                // coroutine, so the button check below runs before those slots arrive.
                loadSlots()
            } else {
                // On failure, the previous intervals, slots and selections remain unchanged in the
                // state, and the error is recorded under its request tag.
                clearProgressDialog()
                addNewRequestError(
                    failure = result.failure,
                    requestTag = "booking_search_slots_without_interval_id"
                )
            }
            checkAndUpdateButtonReserveState()
        }
    }

    /**
     * The interval id is captured before the request so that the response can be matched against
     * the selection when it returns. When no interval is selected, nothing is loaded and no
     * progress dialog is shown.
     */
    private fun loadSlots() {
        val intervalId = localSelectedIntervalId
        if (!intervalId.isNullOrBlank()) {
            showProgressDialog()
            launchAtViewModelScope {
                val deferred = async {
                    bookingRepository.loadBookingSlots(
                        selectedDate = localSelectedDate,
                        intervalId = localSelectedIntervalId!!,
                        objectId = objectInfo.id
                    )
                }
                val result = deferred.await()
                if (result.isSuccess) {
                    // This drops stale responses. For example, if the request for A is still
                    // running and the user switches to B, A's slots arrive and are discarded
                    // because A is not B.
                    if (intervalId == localSelectedIntervalId)
                        _bookingCreateUiState.update {
                            it.copy(
                                slots = result.data?.getSlots() ?: emptyList()
                            )
                        }
                } else
                    addNewRequestError(
                        failure = result.failure,
                        requestTag = "booking_search_slots_with_interval_id"
                    )

                // The button is rechecked and the progress dialog is cleared after every slot
                // request, whether it succeeded or failed.
                checkAndUpdateButtonReserveState()
                clearProgressDialog()
            }
        }
    }

    /**
     * Nothing happens, and no error is raised, unless the date, interval and slot are all
     * non-blank. The repository call reads the fields again inside the coroutine, not the checked
     * copies.
     */
    private fun createBooking() {
        if (localSelectedDate.isNotBlank()) {
            val intervalId = localSelectedIntervalId
            if (!intervalId.isNullOrBlank()) {
                val slotId = localSelectedSlotId
                if (!slotId.isNullOrBlank()) {
                    showProgressDialog()
                    launchAtViewModelScope {
                        val deferred = async {
                            bookingRepository.createBooking(
                                selectedDate = localSelectedDate,
                                objectId = objectInfo.id,
                                intervalId = localSelectedIntervalId!!,
                                slotId = localSelectedSlotId!!
                            )
                        }
                        val result = deferred.await()
                        if (result.isSuccess) {
                            // The result is posted only when it differs from the value the event
                            // still holds. Any error is recorded under the booking_create tag.
                            if (_showBookingCreateResultDialog.value != result.data)
                                _showBookingCreateResultDialog.postValue(result.data)
                        } else
                            addNewRequestError(
                                failure = result.failure,
                                requestTag = "booking_create"
                            )
                        clearProgressDialog()
                    }
                }
            }
        }
    }

    /**
     * The ids are checked only against null, not blankness, so an empty id would still enable the
     * button. Example: with date "d", interval "A" and no slot, the button is disabled.
     */
    private fun checkAndUpdateButtonReserveState() {
        val newState = localSelectedDate.isNotBlank() &&
                localSelectedIntervalId != null &&
                localSelectedSlotId != null

        // The state is updated only when the enabled flag actually changes, so no new
        // ButtonReserve is emitted when the result is the same.
        if (_bookingCreateUiState.value.buttonVariant.isEnabled() != newState)
            _bookingCreateUiState.update {
                it.copy(
                    buttonVariant = ButtonReserve(
                        reservedButtonEnable = newState
                    )
                )
            }
    }
}
