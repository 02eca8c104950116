/*
 * Exposes the user's fines as one paging flow, built by the shared history pager from the
 * gateway's fine page requests.
 */
package io.dalnorio.rightcar.presentation.fragments.history.fines.list

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway
import io.dalnorio.rightcar.domain.models.inner.views.CommonHistoryItemData
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.fragments.history.historyPager
import io.dalnorio.rightcar.utils.adapters.history.common.UiModel
import kotlinx.coroutines.flow.Flow

/**
 * The user's fines, paged, with month separators.
 */
class FinesListViewModel(private val gateway: RestGateway) : BaseViewModel() {

    /**
     * Each page request passes the pager's page and limit to getFines, and each item becomes a
     * common history row. cachedIn keeps the loaded pages in the view model scope, so a recreated
     * view reuses them.
     */
    val fineList: Flow<PagingData<UiModel>> = historyPager(
        request = { page, limit -> gateway.getFines(page, limit) },
        items = { it.items },
        links = { it.links },
        toHistoryItem = CommonHistoryItemData::fromFineItemData
    ).cachedIn(viewModelScope)
}
