package io.dalnorio.rightcar.data.repositories.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import io.dalnorio.rightcar.data.repositories.remote.rest.FailurePagingException
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.RestLinksData

/**
 * Pages a history list (rentals, fines, bonuses, push notifications) that the backend serves as
 * pages of items with `_links`: pages are numbered from 1 and always PAGE_SIZE long, a page
 * without a next link is the last, and a failed request ends the load with a
 * FailurePagingException carrying its Failure.
 */
class HistoryPagingSource<D : Any, T : Any>(
    private val request: suspend (page: Int, limit: Int) -> NetworkResultNew<D>,
    private val items: (D) -> List<T>?,
    private val links: (D) -> RestLinksData?
) : PagingSource<Int, T>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val page = params.key ?: FIRST_PAGE
        val result = request(page, PAGE_SIZE)
        val data = result.data
        if (!result.isSuccess || data == null) {
            return LoadResult.Error(FailurePagingException(result.failure))
        }
        return LoadResult.Page(
            data = items(data).orEmpty(),
            prevKey = if (page == FIRST_PAGE) null else page - 1,
            nextKey = if (links(data)?.next?.href.isNullOrBlank()) null else page + 1
        )
    }

    /**
     * A refresh starts again from the page holding the item nearest the last viewed position.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? =
        state.anchorPosition?.let { anchor ->
            val anchorPage = state.closestPageToPosition(anchor)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }

    private companion object {
        const val FIRST_PAGE = 1
        const val PAGE_SIZE = 20
    }
}
