package io.dalnorio.rightcar.presentation.activities.history.bosh_history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.data.repositories.RentalFlowsRepository
import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType
import io.dalnorio.rightcar.presentation.base.BaseViewModel

/**
 * Picks the history lists the user's available rent flows call for (sharing rentals, bookings),
 * selects the first and asks the host to open its list; a switch opens the other list.
 */
class BoShHistoryViewModel(
    private val rentalFlowsRepository: RentalFlowsRepository,
    private val repository: Repository
) : BaseViewModel() {

    private val _loadTypesData = MutableLiveData<List<BoShHistoryLoadType>>()
    val loadTypesData: LiveData<List<BoShHistoryLoadType>> get() = _loadTypesData

    private val _showBookingHistory = MutableLiveData<Boolean?>()
    val showBookingHistory: LiveData<Boolean?> get() = _showBookingHistory

    private val _showSharingHistory = MutableLiveData<Boolean?>()
    val showSharingHistory: LiveData<Boolean?> get() = _showSharingHistory

    init {
        loadTypesData()
    }

    /**
     * Sharing rentals come first when a sharing flow is available, bookings when booking is; with
     * neither the sharing rentals list is shown alone.
     */
    fun loadTypesData() {
        launchAtViewModelScope {
            val flows = rentalFlowsRepository.getAvailableFlows()
            val hasSharing = flows.any { it is ObjectRentFlowType.CarSharing || it is ObjectRentFlowType.KickSharing }
            val hasBooking = flows.any { it is ObjectRentFlowType.Booking }

            val types = mutableListOf<BoShHistoryLoadType>()
            if (hasSharing || !hasBooking) types.add(BoShHistoryLoadType(false, R.string.bosh_history_type_sharing, false))
            if (hasBooking) types.add(BoShHistoryLoadType(true, R.string.bosh_history_type_bookings, false))

            select(types, types.first())
        }
    }

    fun onLoadTypeAdapterClick(loadType: BoShHistoryLoadType) {
        val types = _loadTypesData.value ?: return
        if (loadType.isSelected) return
        select(types, loadType)
    }

    private fun select(types: List<BoShHistoryLoadType>, selected: BoShHistoryLoadType) {
        _loadTypesData.postValue(types.map { it.copy(isSelected = it.isBookings == selected.isBookings) })
        if (selected.isBookings) _showBookingHistory.postValue(true) else _showSharingHistory.postValue(true)
    }

    fun clearShowBookingHistory() {
        _showBookingHistory.value = null
    }

    fun clearShowSharingHistory() {
        _showSharingHistory.value = null
    }

    /**
     * The callback gets whether auth was cleared.
     */
    fun clearAuth(afterLogout: (Boolean) -> Unit) {
        launchAtViewModelScope {
            afterLogout(repository.clearAuth())
        }
    }
}
