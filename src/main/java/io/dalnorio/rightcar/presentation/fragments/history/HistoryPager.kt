/*
 * Generic over the response type D and the record type T. HistoryPagingSource runs request for
 * each page and uses items and links to take the records and links out of each response. Pager
 * loads 20 per page without placeholders. Each page is mapped to history cards, and separators are
 * then inserted between them. Callers supply only the extractors and the card mapping.
 */
package io.dalnorio.rightcar.presentation.fragments.history

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import io.dalnorio.rightcar.data.repositories.paging.HistoryPagingSource
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.RestLinksData
import io.dalnorio.rightcar.domain.models.inner.views.CommonHistoryItemData
import io.dalnorio.rightcar.utils.adapters.history.common.UiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The rows of a paged history list (rentals, fines, bonuses, push notifications): each record as
 * a history card, with a month separator above the first and wherever the month changes.
 */
fun <D : Any, T : Any> historyPager(
    request: suspend (page: Int, limit: Int) -> NetworkResultNew<D>,
    items: (D) -> List<T>?,
    links: (D) -> RestLinksData?,
    toHistoryItem: (T) -> CommonHistoryItemData
): Flow<PagingData<UiModel>> =
    Pager(
        config = PagingConfig(20, enablePlaceholders = false),
        pagingSourceFactory = { HistoryPagingSource(request, items, links) }
    ).flow
        .map { pagingData ->
            pagingData
                .map { UiModel.HistoryItem(toHistoryItem(it)) }
                .insertSeparators<UiModel.HistoryItem, UiModel> { before, after ->
                    val afterItem = after ?: return@insertSeparators null
                    // before is null at the start of the list, so the first card always gets a
                    // separator; after is null at the end, which adds none. For example, the
                    // separator names A, A, B put separators before the first and the third cards.
                    if (before == null || before.info.getSeparatorName() != afterItem.info.getSeparatorName())
                        UiModel.SeparatorItem(afterItem.info.getSeparatorName())
                    else null
                }
        }
