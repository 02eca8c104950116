/*
 * Builds the real API from NetworkModule over a plain OkHttpClient, aimed at an AnsweringServer,
 * and wraps it in RestGatewayImpl and BookingsPagingSource. Two loads run back to back, and the
 * server's body is swapped between them, first with a next link and then without one. The test
 * checks the query each load sent and the prev and next keys each returned page carries.
 */
package io.dalnorio.rightcar.data.repositories.paging

import androidx.paging.PagingSource
import io.dalnorio.rightcar.data.repositories.AnsweringServer
import io.dalnorio.rightcar.data.repositories.remote.rest.RestGatewayImpl
import io.dalnorio.rightcar.di.commonmodules.NetworkModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The bookings source asks for its page in fixed-size slices and follows the list's next link. */
@RunWith(RobolectricTestRunner::class)
class BookingsPagingSourceTest {

    @Test
    fun pagesFollowNextLinkUntilItIsAbsent() = AnsweringServer(200, page(withNext = true)).use { server ->
        val network = NetworkModule()
        val api = network.provideApiClass(OkHttpClient(), network.provideGson(), server.baseUrl)
        // The status filter string is passed through to the query unchanged.
        val source = BookingsPagingSource("new,active", RestGatewayImpl(RuntimeEnvironment.getApplication(), api))
        fun load(key: Int?) = runBlocking(Dispatchers.IO) {
            // The cast fails the test if the source returns an error result instead of a page.
            source.load(PagingSource.LoadParams.Refresh(key, 5, false)) as PagingSource.LoadResult.Page
        }

        // A null key loads page 1.
        val first = load(null)

        val query = server.lastQuery()
        assertEquals("1", query["page"])
        // The request asked for 5 items, yet 20 go out per page, so the source sets its own page
        // size.
        assertEquals("20", query["per-page"])
        assertEquals("new,active", query["status"])
        assertEquals(listOf("11", "12"), first.data.map { it.getId() })
        assertNull(first.prevKey)
        // With a next link present, the next key is the current page plus one.
        assertEquals(2, first.nextKey)

        // The body is volatile, so the server's handler thread sees this swap on the next request.
        server.body = page(withNext = false)
        val last = load(first.nextKey)

        assertEquals("2", server.lastQuery()["page"])
        // Page 2 points back to page 1, and with no next link there is no next key.
        assertEquals(1, last.prevKey)
        assertNull(last.nextKey)
    }

    private fun page(withNext: Boolean): String {
        val self = """"self":{"href":"http://127.0.0.1/api/v3/bookings?page=1"}"""
        val next = if (withNext) ""","next":{"href":"http://127.0.0.1/api/v3/bookings?page=2"}""" else ""
        // Two items and a self link, plus a next link only when asked for.
        return """{"items":[{"id":"11","status":"new"},{"id":"12","status":"new"}],"_links":{$self$next}}"""
    }
}
