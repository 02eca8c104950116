/*
 * Calls getSetupV2 through a GatewayNewImpl built over NetworkModule's real API, in two failure
 * cases: an unreachable address and a server that answers 500 with an error body. Each case checks
 * which flags the resulting failure sets and which fields it keeps from the response.
 */
package io.dalnorio.rightcar.data.repositories.remote

import io.dalnorio.rightcar.data.repositories.AnsweringServer
import io.dalnorio.rightcar.di.commonmodules.NetworkModule
import java.net.ServerSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Failed requests become a Failure with the flags of their kind (BaseRepository.safeApiCallNew). */
@RunWith(RobolectricTestRunner::class)
class GatewayNewImplTest {

    private fun gateway(baseUrl: String): GatewayNew {
        val network = NetworkModule()
        val api = network.provideApiClass(OkHttpClient(), network.provideGson(), baseUrl)
        return GatewayNewImpl(RuntimeEnvironment.getApplication(), api)
    }

    @Test
    fun unreachableServerIsNetworkFailure() {
        // Binding port 0 and closing the socket at once yields a port on which nothing listens, so
        // the connection is refused.
        val closedPort = ServerSocket(0).use { it.localPort }

        val result = runBlocking(Dispatchers.IO) { gateway("http://127.0.0.1:$closedPort/").getSetupV2() }

        val failure = result.failure!!
        assertTrue(result.isNetworkProblem)
        assertFalse(failure.isServerError)
        // No response arrived, so there is no HTTP status to keep.
        assertEquals(null, failure.errorStatus)
    }

    @Test
    fun serverErrorKeepsStatusAndYiiBody() = AnsweringServer(500, SERVER_ERROR).use { server ->
        val result = runBlocking(Dispatchers.IO) { gateway(server.baseUrl).getSetupV2() }

        val failure = result.failure!!
        assertTrue(failure.isServerError)
        assertFalse(failure.isNetworkError)
        // A 500 does not count as an invalid token; in ProfileRepositoryTest, a 401 does.
        assertFalse(result.isTokenInvalidate)
        assertEquals(500, failure.errorStatus)
        // Code, name and message come from the JSON body, not from the HTTP status line.
        assertEquals(7, failure.errorCode)
        assertEquals("Internal Server Error", failure.errorName)
        assertEquals("Database is not reachable.", failure.getErrorMessageText())
    }

    private companion object {
        const val SERVER_ERROR =
            """{"name":"Internal Server Error","message":"Database is not reachable.","code":7,"status":500}"""
    }
}
