package io.dalnorio.rightcar.presentation.viewmodels.rental

import androidx.lifecycle.LiveData
import io.dalnorio.rightcar.domain.models.rentSummary.RentSummaryView
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent

/**
 * Carries the summary of a finished rent from the screen that stopped it to the activity that shows it;
 * shared through the activity's view model store.
 */
class RentSummaryViewModel : BaseViewModel() {

    private val _rentSummaryData = SingleLiveEvent<RentSummaryView?>()
    val rentSummaryData: LiveData<RentSummaryView?>
        get() = _rentSummaryData

    fun setRentSummary(rentSummary: RentSummaryView) {
        _rentSummaryData.postValue(rentSummary)
    }

    fun clearRentSummaryData() {
        _rentSummaryData.postValue(null)
    }
}
