package io.dalnorio.rightcar.data.repositories.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import io.dalnorio.rightcar.data.repositories.remote.rest.FailurePagingException
import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway
import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemData

/**
 * Pages the bookings with the statuses in query (a comma-separated list), newest start first.
 * Pages are numbered from 1 and always PAGE_SIZE long, whatever size Paging asks for, so page
 * numbers stay aligned; a page whose `_links` has no next link is the last. A failed request
 * ends the load with a FailurePagingException carrying its Failure.
 */
class BookingsPagingSource(
    private val query: String,
    private val gateway: RestGateway
) : PagingSource<Int, BookingItemData>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BookingItemData> {
        val page = params.key ?: FIRST_PAGE
        val result = gateway.getPagingBookings(
            statuses = query,
            page = page,
            limit = PAGE_SIZE,
            sort = SORT
        )
        val data = result.data
        if (!result.isSuccess || data == null) {
            return LoadResult.Error(FailurePagingException(result.failure))
        }
        return LoadResult.Page(
            data = data.getItems(),
            prevKey = if (page == FIRST_PAGE) null else page - 1,
            nextKey = if (data.nextLink?.href.isNullOrBlank()) null else page + 1
        )
    }

    /**
     * A refresh starts again from the page holding the item nearest the last viewed position.
     */
    override fun getRefreshKey(state: PagingState<Int, BookingItemData>): Int? =
        state.anchorPosition?.let { anchor ->
            val anchorPage = state.closestPageToPosition(anchor)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }

    private companion object {
        const val FIRST_PAGE = 1
        const val PAGE_SIZE = 20
        const val SORT = "-time_start,-id"
    }
}
