// Stand-in for the homepage plug-in's data server, used by the example and the tests.
// Every answer is computed from the content file (re-read on each request) and the query.
package com.yy.mobile.stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class HomepageDataServer(private val contentFile: File) {
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    val baseUrl: String
        get() = "http://127.0.0.1:${checkNotNull(server) { "server not started" }.address.port}/"

    fun start(): Int {
        val pool = Executors.newFixedThreadPool(4)
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/") { handle(it) }
        http.executor = pool
        http.start()
        server = http
        executor = pool
        return http.address.port
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    private fun handle(exchange: HttpExchange) = try {
        val path = exchange.requestURI.path
        val query = parseQuery(exchange.requestURI.rawQuery)
        println("HomepageDataServer: ${exchange.requestMethod} $path $query")
        val data = if (exchange.requestMethod == "GET") route(path, query) else null
        val body = JsonObject().apply {
            addProperty("code", if (data == null) 404 else 0)
            addProperty("message", if (data == null) "not found" else "success")
            add("data", data ?: JsonArray())
        }.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (data == null) 404 else 200, body.size.toLong())
        exchange.responseBody.write(body)
    } finally {
        exchange.close()
    }

    /** Returns the "data" of the answer, or null for an unknown route. */
    private fun route(path: String, query: Map<String, String>): JsonElement? {
        if (path == "/navs") return content().arrayOrEmpty("navs")
        if (path != "/") return null
        val content = content()
        val lineId = query["lineId"]?.toIntOrNull()
        val biz = query["biz"]
        return when {
            lineId != null -> findLine(content, lineId)
                ?.let { cut(it, query["page"]?.toIntOrNull() ?: 1) } ?: JsonArray()
            "recommend" in query -> content.arrayOrEmpty("recommend")
            biz == "subscribe" -> content.get("subscribe")?.takeIf { it.isJsonObject } ?: JsonArray()
            biz != null -> JsonArray().apply {
                tabLines(content, biz, query["subBiz"].orEmpty()).forEach { line ->
                    val pageable = line.intOf("pageable") == 1 && line.intOf("limitNum") > 0
                    add(if (pageable) cut(line, 1) else line.deepCopy().apply { addProperty("isLastPage", 1) })
                }
            }
            else -> null
        }
    }

    private fun content(): JsonObject = JsonParser().parse(contentFile.readText(Charsets.UTF_8)).asJsonObject

    private fun tabLines(content: JsonObject, biz: String, subBiz: String): List<JsonObject> =
        content.getAsJsonObject("tabs")?.getAsJsonObject(biz)?.arrayOrEmpty(subBiz)
            ?.filter { it.isJsonObject }?.map { it.asJsonObject }.orEmpty()

    private fun findLine(content: JsonObject, id: Int): JsonObject? {
        val tabs = content.getAsJsonObject("tabs")?.entrySet().orEmpty()
            .flatMap { (biz, subs) -> subs.asJsonObject.keySet().flatMap { tabLines(content, biz, it) } }
        val recommend = content.arrayOrEmpty("recommend").filter { it.isJsonObject }.map { it.asJsonObject }
        return (tabs + recommend).firstOrNull { it.intOf("id") == id }
    }

    /** A copy of [line] holding only the items of [page] (all of them when limitNum <= 0). */
    private fun cut(line: JsonObject, page: Int): JsonObject {
        val copy = line.deepCopy()
        val items = copy.arrayOrEmpty("data")
        val limit = copy.intOf("limitNum")
        val pageItems = JsonArray()
        val (from, to) = if (limit > 0) (page - 1) * limit to page * limit else 0 to items.size()
        for (i in from.coerceAtLeast(0) until to.coerceAtMost(items.size())) pageItems.add(items[i])
        copy.add("data", pageItems)
        copy.addProperty("isLastPage", if (to >= items.size()) 1 else 0)
        copy.addProperty("page", page)
        return copy
    }

    private fun JsonObject.arrayOrEmpty(key: String): JsonArray =
        get(key)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()

    private fun JsonObject.intOf(key: String): Int =
        get(key)?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive?.let { if (it.isNumber) it.asInt else it.asString.toIntOrNull() } ?: 0

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
            val parts = pair.split('=', limit = 2)
            decode(parts[0]) to decode(parts.getOrElse(1) { "" })
        }

    private fun decode(s: String): String = URLDecoder.decode(s, "UTF-8")
}
