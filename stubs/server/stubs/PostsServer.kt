// Stand-in for the posts API server that the app reads its mods from: on 127.0.0.1 and a free port,
// it answers GET <apiBase>posts?include=<ids>&per_page=<n>&orderby=include from the posts in
// stubs/data/posts.json, and serves the pictures and files under stubs/data/files that they link to.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.atomic.AtomicInteger

class PostsServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val url = "http://127.0.0.1:${server.address.port}"
    val apiBase = "$url/wp-json/wp/v2/"

    // How many posts requests have been answered.
    val postRequests = AtomicInteger()

    init {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val body = when {
            exchange.requestMethod != "GET" -> null
            // Without an include list this stub answers an empty array, unlike WordPress, which
            // then returns the newest posts.
            path == "/wp-json/wp/v2/posts" -> {
                postRequests.incrementAndGet()
                posts(query(exchange.requestURI.rawQuery)).toString().toByteArray()
            }
            path.startsWith("/files/") -> resource(path.removePrefix("/"))
            else -> null
        }
        exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
        body?.let { exchange.responseBody.write(it) }
    }

    // The included posts in the order of the include list, at most per_page of them.
    private fun posts(query: Map<String, String>): JsonArray {
        val all = JsonParser.parseString(String(resource("posts.json")!!).replace("{server}", url)).asJsonArray
        val include = query["include"].orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }
        val perPage = query["per_page"]?.toIntOrNull() ?: 10
        val result = JsonArray()
        // The order always follows include here, unlike WordPress, which orders by date unless
        // orderby=include.
        include.mapNotNull { id -> all.firstOrNull { it.asJsonObject["id"].asInt == id } }
            .take(perPage).forEach(result::add)
        return result
    }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun resource(name: String): ByteArray? =
        if (".." in name) null else javaClass.classLoader.getResourceAsStream(name)?.use { it.readBytes() }

    override fun close() = server.stop(0)
}
