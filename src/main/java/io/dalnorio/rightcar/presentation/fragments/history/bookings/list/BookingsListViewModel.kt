/*
 * Drives a paged list of bookings, grouped under separator headers, together with a row of
 * selectable tabs. User actions go into one shared flow. Search actions restart paging through
 * flatMapLatest, and the latest search and scroll actions are combined into a UiState. The last
 * search and scrolled queries are read from SavedStateHandle at construction and written back in
 * onCleared. A tab click rebuilds the tab selection and sends a Search with that tab's statuses.
 */
package io.dalnorio.rightcar.presentation.fragments.history.bookings.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import io.dalnorio.rightcar.data.repositories.paging.BookingsPagingSource
import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.utils.adapters.history.common.UiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

class BookingsListViewModel(
    private val gateway: RestGateway,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Fixed tab definitions; only the first starts selected, which matches the initial
     * selectedStatuses and DEFAULT_QUERY.
     */
    private val listOfLoadTypes = listOf(
        BookingsHistoryLoadType(BookingsHistoryTabs.ACTIVE_AND_FUTURE, true),
        BookingsHistoryLoadType(BookingsHistoryTabs.FINISHED, false),
        BookingsHistoryLoadType(BookingsHistoryTabs.CANCELLED, false),
    )

    /**
     * Statuses of the currently selected tab, kept so that repeated clicks on the same tab can be
     * ignored.
     */
    private var selectedStatuses = BookingsHistoryTabs.ACTIVE_AND_FUTURE.statuses

    private val _loadTypesData = MutableLiveData<List<BookingsHistoryLoadType>>()
    val loadTypesData: MutableLiveData<List<BookingsHistoryLoadType>> get() = _loadTypesData

    val pagingDataFlow: Flow<PagingData<UiModel>>
    val state: StateFlow<UiState>

    private val accept: (UiAction) -> Unit

    init {
        // With no saved value, for example on first launch, both restored queries fall back to the
        // first tab's statuses.
        val lastSearchQuery: String = savedStateHandle.get<String>(LAST_SEARCH_QUERY)
            ?: DEFAULT_QUERY
        val lastQueryScrolled: String = savedStateHandle.get<String>(LAST_QUERY_SCROLLED)
            ?: DEFAULT_QUERY
        // Single sink for all user actions; it has no replay, so a collector only sees actions
        // emitted after it starts.
        val actionStateFlow = MutableSharedFlow<UiAction>()

        // distinctUntilChanged drops consecutive equal Search actions from the sink; onStart then
        // seeds the restored query so paging starts without waiting for a click.
        val searches = actionStateFlow
            .filterIsInstance<UiAction.Search>()
            .distinctUntilChanged()
            .onStart { emit(UiAction.Search(query = lastSearchQuery)) }

        val queriesScrolled = actionStateFlow
            .filterIsInstance<UiAction.Scroll>()
            .distinctUntilChanged()
            // This is shared to keep the flow "hot" while caching the last query scrolled,
            // otherwise each flatMapLatest invocation would lose the last query scrolled,
            .shareIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                replay = 1
            )
            .onStart { emit(UiAction.Scroll(currentQuery = lastQueryScrolled)) }

        // flatMapLatest cancels the previous pager when a new search arrives, and cachedIn keeps
        // loaded pages in viewModelScope so a new collector gets them without reloading.
        pagingDataFlow = searches
            .flatMapLatest { getNotifications(query = it.query) }
            .cachedIn(viewModelScope)

        // Emits only once both flows have emitted, then again on every change of either; stateIn
        // keeps the upstream alive for 5 seconds after the last collector leaves.
        state = combine(searches, queriesScrolled, ::Pair)
            .map { (search, scroll) ->
                UiState(
                    query = search.query,
                    lastQueryScrolled = scroll.currentQuery,
                    // If the search query matches the scroll query, the user has scrolled
                    hasNotScrolledForCurrentSearch = search.query != scroll.currentQuery
                )
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = UiState()
            )

        // emit suspends, so it is called inside the block given to launchAtViewModelScope rather
        // than directly from the caller.
        accept = { action ->
            launchAtViewModelScope { actionStateFlow.emit(action) }
        }

        _loadTypesData.postValue(listOfLoadTypes)
    }

    /**
     * Builds a new Pager for one query with pages of 5 and no placeholders; the factory creates a
     * fresh BookingsPagingSource each time paging needs one, and an error from the flow is logged
     * and ends the flow.
     */
    private fun getNotifications(query: String): Flow<PagingData<UiModel>> =
        Pager(
            config = PagingConfig(5, enablePlaceholders = false),
            pagingSourceFactory = { BookingsPagingSource(query = query, gateway) }
        ).flow
            .catch { Timber.e("error = " + it) }
            .map { pagingData -> pagingData.map { UiModel.BookingItem(it) } }
            .map {
                // A header goes before the first item and wherever the separator name changes; at
                // the end of the list after is null, so nothing is added. Separator names A, A, B
                // give: header A, item, item, header B, item.
                it.insertSeparators { before, after ->
                    val afterBookingItem = after ?: return@insertSeparators null
                    if (before == null) {
                        return@insertSeparators UiModel.SeparatorItem(afterBookingItem.bookingItem.getSeparatorName())
                    }
                    if (before.bookingItem.getSeparatorName() != afterBookingItem.bookingItem.getSeparatorName())
                        UiModel.SeparatorItem(afterBookingItem.bookingItem.getSeparatorName())
                    else null
                }
            }

    /**
     * Stores the current query pair so the next instance's init restores it.
     */
    override fun onCleared() {
        savedStateHandle[LAST_SEARCH_QUERY] = state.value.query
        savedStateHandle[LAST_QUERY_SCROLLED] = state.value.lastQueryScrolled
        super.onCleared()
    }

    companion object {
        private const val LAST_SEARCH_QUERY: String = "last_search_query"
        private const val LAST_QUERY_SCROLLED: String = "last_query_scrolled"

        val DEFAULT_QUERY = BookingsHistoryTabs.ACTIVE_AND_FUTURE.statuses
    }

    /**
     * A click on the already selected tab does nothing. Otherwise the tab list is rebuilt with
     * only the clicked tab selected, the selection is recorded, and a Search with its statuses
     * restarts paging.
     */
    fun onLoadTypeAdapterClick(loadTypeClicked: BookingsHistoryLoadType) {
        if (loadTypeClicked.statuses == selectedStatuses) return

        val updatedLoadTypes: MutableList<BookingsHistoryLoadType> = mutableListOf()
        listOfLoadTypes.forEach {
            updatedLoadTypes.add(
                it.copy(
                    isSelected = it.statuses == loadTypeClicked.statuses
                )
            )
        }
        _loadTypesData.postValue(updatedLoadTypes)

        selectedStatuses = loadTypeClicked.statuses
        accept(UiAction.Search(loadTypeClicked.statuses))
    }
}
