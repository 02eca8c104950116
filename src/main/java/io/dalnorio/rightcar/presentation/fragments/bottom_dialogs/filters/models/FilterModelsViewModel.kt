/*
 * Keeps the rows given by the sheet and a set of checked model names. initData fills the set from
 * the names saved in preferences for the rent flow. isModelChecked and changeModelChecked read and
 * edit the set as the adapter binds rows and the user taps. saveFilters turns the checked rows
 * into names and ids for that same flow. Selection is kept by name, not by id.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.filters.models

import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.utils.filters.FilterUtils

/**
 * Holds the model rows of the filter sheet and the names checked; starts from the filter saved for
 * the rent flow and saves the checked models back to it (none checked clears it).
 */
class FilterModelsViewModel(
    private val prefs: PreferencesHelper
) : BaseViewModel() {

    var modelsList: List<FilterModelItem> = emptyList()
        private set

    /**
     * This also marks that initData has run: it is null only before the first call.
     */
    private var rentFlowType: ObjectRentFlowType? = null
    private val checkedModelNames = mutableSetOf<String>()

    /**
     * Only the first call counts, so a recreated view keeps the user's checks.
     */
    fun initData(items: List<FilterModelItem>, objectRentFlowType: ObjectRentFlowType) {
        if (rentFlowType != null) return
        rentFlowType = objectRentFlowType
        modelsList = items
        val savedNames = when (objectRentFlowType) {
            is ObjectRentFlowType.KickSharing -> prefs.getFilterKickSharingModelNames()
            is ObjectRentFlowType.Booking -> prefs.getFilterBookingModelNames()
            else -> prefs.getFilterCarSharingModelNames()
        }
        // Blank pieces of the split saved string are dropped, so they never count as a checked
        // name.
        checkedModelNames.addAll(FilterUtils.getSplitPreviewFilterModelNames(savedNames).filter { it.isNotBlank() })
    }

    fun isModelChecked(item: FilterModelItem) = checkedModelNames.contains(item.modelName)

    fun changeModelChecked(item: FilterModelItem, isChecked: Boolean) {
        if (isChecked) checkedModelNames.add(item.modelName) else checkedModelNames.remove(item.modelName)
    }

    fun saveFilters() {
        // Rows are taken in list order. A checked name with no row in modelsList is left out here,
        // so it drops from the saved filter.
        val checkedItems = modelsList.filter { isModelChecked(it) }
        val (names, ids) = FilterUtils.getPairNamesAndIdsForModels(checkedItems)
        // Kick sharing and booking have their own keys; any other flow type falls through to the
        // car-sharing keys.
        when (rentFlowType) {
            is ObjectRentFlowType.KickSharing -> if (checkedItems.isEmpty()) prefs.clearKickSharingModelFilter() else {
                prefs.setFilterKickSharingModels(ids)
                prefs.setFilterKickSharingModelNames(names)
            }
            is ObjectRentFlowType.Booking -> if (checkedItems.isEmpty()) prefs.clearBookingModelFilter() else {
                prefs.setFilterBookingModels(ids)
                prefs.setFilterBookingModelNames(names)
            }
            else -> if (checkedItems.isEmpty()) prefs.clearCarSharingModelFilter() else {
                prefs.setFilterCarSharingModels(ids)
                prefs.setFilterCarSharingModelNames(names)
            }
        }
    }
}
