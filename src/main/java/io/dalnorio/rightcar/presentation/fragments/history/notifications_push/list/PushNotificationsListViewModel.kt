/*
 * Keeps the selected notification type in a state flow and in the saved state, and exposes two
 * things derived from it: the tab list as LiveData and a paging flow of that type's notifications.
 * Selecting a type writes the saved state first, then the flow, then the tab list. Through
 * flatMapLatest, the flow change drops the old pager and starts a pager for the new type. The
 * saved type is read back at construction, so a recreated screen opens on the same type.
 */
package io.dalnorio.rightcar.presentation.fragments.history.notifications_push.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway
import io.dalnorio.rightcar.domain.models.inner.PushHistoryLoadType
import io.dalnorio.rightcar.domain.models.inner.views.CommonHistoryItemData
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.fragments.history.historyPager
import io.dalnorio.rightcar.utils.adapters.history.common.UiModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * The push notification history, paged by the selected type; the selected type is kept in the
 * saved state so a recreated screen shows the same list.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PushNotificationsListViewModel(
    private val gateway: RestGateway,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * The saved type wins; with nothing saved, the first entry of TYPES, "all", is the default.
     */
    private val selectedType = MutableStateFlow(savedStateHandle.get<String>(SELECTED_TYPE) ?: TYPES.first().first)

    /**
     * Built from the same initial value as the flow, so the first tab list marks the type whose
     * pages load first.
     */
    private val _loadTypesData = MutableLiveData(loadTypes(selectedType.value))
    val loadTypesData: LiveData<List<PushHistoryLoadType>> get() = _loadTypesData

    /**
     * flatMapLatest cancels the previous type's pager when the type changes. cachedIn sits after
     * it, so it caches the pages of whichever type is current.
     */
    val pagingDataFlow: Flow<PagingData<UiModel>> = selectedType
        .flatMapLatest { type ->
            historyPager(
                request = { page, limit -> gateway.getPushNotifications(type, page, limit) },
                items = { it.items },
                links = { it.links },
                toHistoryItem = CommonHistoryItemData::fromPushNotificationItemData
            )
        }
        .cachedIn(viewModelScope)

    /**
     * A tap on the selected type changes nothing; another type is selected and its list loaded.
     */
    fun onLoadTypeAdapterClick(loadType: PushHistoryLoadType) {
        // Without this check, a tap on the selected type would rebuild the tab list; the state
        // flow would not emit again for an equal value anyway.
        if (loadType.type == selectedType.value) return
        // The saved state is written before the flow changes, so a process death right after the
        // tap still restores the new type.
        savedStateHandle[SELECTED_TYPE] = loadType.type
        selectedType.value = loadType.type
        _loadTypesData.value = loadTypes(loadType.type)
    }

    /**
     * One entry per TYPES pair, in the same order, and only the matching one is selected. For
     * example, "promo" gives all unselected and promo selected.
     */
    private fun loadTypes(selected: String) =
        TYPES.map { (type, titleRes) -> PushHistoryLoadType(type, titleRes, type == selected) }

    companion object {
        private const val SELECTED_TYPE = "selected_type"

        /**
         * The order sets the order of the tabs and makes the first entry the default.
         */
        private val TYPES = listOf(
            "all" to R.string.push_history_type_all,
            "promo" to R.string.push_history_type_promo
        )
    }
}
