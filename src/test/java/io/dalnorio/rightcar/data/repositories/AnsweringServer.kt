package io.dalnorio.rightcar.data.repositories

import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI

/**
 * A loopback HTTP server for the tests: answers every request with [status] and the JSON [body],
 * and keeps the last request's URI and Authorization header.
 */
class AnsweringServer(@Volatile var status: Int, @Volatile var body: String) : Closeable {

    @Volatile
    var lastUri: URI? = null

    @Volatile
    var lastAuthorization: String? = null

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            lastUri = exchange.requestURI
            lastAuthorization = exchange.requestHeaders.getFirst("Authorization")
            val bytes = body.toByteArray()
            exchange.responseHeaders.set("Content-Type", "application/json; charset=UTF-8")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    val baseUrl: String
        get() = "http://127.0.0.1:${server.address.port}/"

    /** The last request's query parameters, decoded. */
    fun lastQuery(): Map<String, String> =
        lastUri?.query.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { it.substringBefore('=') to it.substringAfter('=') }

    override fun close() = server.stop(0)
}
