/*
 * Serves one loopback port for the whole test JVM and routes each request by its path's ending: a
 * v3 call takes its operation name and variables from the query string, else from the JSON body,
 * and is resolved against Data while holding Data's lock; event posts are appended to events; any
 * exception while handling becomes a 500 reply.
 */
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * A stand-in for the app's API servers (GraphQL API `v3?operationName=...`, events API `evs`/`eca`,
 * feature monitors), written from the app's calls. Runs on loopback over a small data set of its own;
 * each answer is computed from the request. Operations it does not know get a GraphQL error.
 */
object ApiStubServer {
    private var server: HttpServer? = null
    val events = ArrayList<Any?>()

    @Synchronized
    fun start(): String {
        val s = server ?: HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).also {
            it.createContext("/") { ex -> try { handle(ex) } catch (e: Throwable) { reply(ex, 500, err(e.toString(), "INTERNAL")) } }
            it.start(); server = it
        }
        return "http://127.0.0.1:${s.address.port}/"
    }

    @Synchronized
    // The server keeps its port for the whole test JVM (clients the app builds once keep reaching it); stop resets its data.
    fun stop() { Data.reset(); synchronized(events) { events.clear() } }

    private fun reply(ex: HttpExchange, code: Int, body: Any?) {
        val b = toJson(body).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, b.size.toLong()); ex.responseBody.use { it.write(b) }
    }

    private fun err(msg: String, code: String) = mapOf("data" to null, "errors" to listOf(mapOf("message" to msg, "error" to code)))

    /**
     * A plus sign is escaped before decoding so that it stays a plus, where URLDecoder alone would
     * turn it into a space; a space in a query value therefore has to arrive as %20.
     */
    private fun query(ex: HttpExchange): Map<String, String> = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }
        .associate { p -> p.substringBefore('=') to URLDecoder.decode(p.substringAfter('=', "").replace("+", "%2B"), "UTF-8") }

    @Suppress("UNCHECKED_CAST")
    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trimEnd('/')
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        when {
            path.endsWith("/v3") -> {
                val q = query(ex)
                val b = parseJson(body) as? Map<String, Any?> ?: emptyMap()
                val name = q["operationName"] ?: b["operationName"] as? String ?: ""
                val vars = (q["variables"]?.let { parseJson(it) } ?: b["variables"]) as? Map<String, Any?> ?: emptyMap()
                reply(ex, 200, synchronized(Data) { Data.auth = ex.requestHeaders.getFirst("Authorization"); graphql(name, vars) })
            }
            path.endsWith("/evs") -> { synchronized(events) { ((parseJson(body) as? Map<*, *>)?.get("events") as? List<*>)?.let { events.addAll(it) } }; reply(ex, 200, mapOf("received" to true)) }
            path.endsWith("/eca") -> { synchronized(events) { (parseJson(body) as? List<*>)?.let { events.addAll(it) } }; reply(ex, 200, mapOf("received" to true)) }
            else -> reply(ex, 404, err("Not found: $path", "NOT_FOUND"))
        }
    }

    /** Retrofit operations (no document): operation -> root field; their answer is the root field's whole value. */
    private val plain = mapOf(
        "android_getProductByIds" to "getProductByIds", "android_honeyShoppingSDK_getStoreById" to "getStoreById",
        "android_getCouponsPublic" to "getCouponsPublic", "android_searchProduct" to "searchProduct", "android_getProductSearchSubcategories" to "searchProduct",
        "android_storeFront" to "storeFront", "android_getProductPriceHistory" to "getProductPriceHistory",
        "android_getProductVariationsByProductId" to "getProductVariationsByProductId", "android_trending" to "trending",
        "android_getCollectionObjects" to "getCollection", "android_updatePushNotificationPreferences" to "updatePushNotificationPreferences",
        "android_userGold" to "getUserGold", "android_eventDetection_getAnalyticsSensors" to "getAnalyticsSensors", "android_getRecentViewsById" to "getRecentViewsById", "android_updateRecentViews" to "updateRecentViews",
    )

    @Suppress("UNCHECKED_CAST")
    fun graphql(name: String, vars: Map<String, Any?>): Any? {
        if (name == "mobile_getClientFeatureMonitors") return Data.featureMonitors()
        try {
            Documents.operations[name]?.let { op ->
                op.sel.filterIsInstance<Field>().firstOrNull { it.name !in Data.root }?.let { return err("Cannot query field ${it.name} in $name", "UNKNOWN_FIELD") }
                return mapOf("data" to Executor(op, vars, Documents.fragments).run(op.sel, Data.root)) }
            plain[name]?.let { f -> return mapOf("data" to mapOf(f to raw((Data.root[f] as Fn)(vars)))) }
        } catch (e: ApiError) {
            return err(e.message!!, e.code)
        }
        return err("Unknown operation: $name", "UNKNOWN_OPERATION")
    }
}

class ApiError(msg: String, val code: String) : Exception(msg)
