/*
 * Stand-in for the servers the app calls (the *.fundhub.example API hosts, the CDN, search and
 * partner hosts), which cannot be reached here. A plain HTTP server on loopback, built on the
 * JDK's com.sun.net.httpserver, answering from a small store seeded from stubs/standin/server/seed.json.
 *
 * The app's HTTP clients go to it through the `app.server` setting (a system property holding the
 * stand-in's origin, e.g. http://localhost:PORT): ServerRouteInterceptor sends each request there
 * and names the host it was meant for in the X-Forwarded-Host header. start() sets the property.
 * While the stand-in runs, the JVM's default proxy selector sends every other outside connection
 * to it as well (HTTPS through its Tunnel, with certificates of its own), so no run reaches an
 * outside host.
 */
package standin.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.net.URLDecoder
import java.util.concurrent.Executors

class StandInServer private constructor(val store: Store, port: Int) {

    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val routes: Routes = Routes().also { Handlers.register(it) }

    val port: Int get() = http.address.port
    val origin: String get() = "http://localhost:$port"

    init {
        http.createContext("/") { exchange -> serve(exchange) }
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "stand-in-server").apply { isDaemon = true } }
        http.start()
    }

    private fun serve(exchange: HttpExchange) {
        try {
            val req = Req.from(exchange, this)
            val reply = try {
                routes.dispatch(req)
            } catch (e: BadRequest) {
                Reply(400, mapOf("returnCode" to "ERR0400", "returnType" to "ERROR", "returnMsg" to e.message, "code" to 4000, "message" to e.message))
            }
            if (reply.status == 404) log("404 ${req.method} ${req.host}${req.path}")
            else if (System.getProperty("standin.log") != null) log("${reply.status} ${req.method} ${req.host}${req.path}")
            val bytes = reply.bytes()
            exchange.responseHeaders.add("Content-Type", reply.contentType)
            reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
            exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        } catch (e: Exception) {
            log("failed ${exchange.requestMethod} ${exchange.requestURI}: $e")
            try { exchange.sendResponseHeaders(500, -1) } catch (_: IOException) { }
        } finally {
            exchange.close()
        }
    }

    private fun close() {
        http.stop(0)
        (http.executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
    }

    companion object {
        /** The setting the app's HTTP clients read: the origin every request is sent to. */
        const val SETTING = "app.server"

        @Volatile
        private var running: StandInServer? = null
        private var previousProxySelector: ProxySelector? = null
        private var tunnel: Tunnel? = null

        /** The running stand-in, started (from the seed file) on first call. */
        @JvmStatic
        @Synchronized
        fun start(): StandInServer = running ?: StandInServer(
            Store.load(seedFile()),
            System.getProperty("standin.port")?.toIntOrNull() ?: 0,
        ).also { server ->
            running = server
            System.setProperty(SETTING, server.origin)
            previousProxySelector = ProxySelector.getDefault()
            tunnel = Tunnel(server.port)
            ProxySelector.setDefault(LoopbackOnly(tunnel!!.port))
            log("serving ${server.origin} (seed ${seedFile()})")
        }

        @JvmStatic
        @Synchronized
        fun stop() {
            val server = running ?: return
            running = null
            server.close()
            System.clearProperty(SETTING)
            ProxySelector.setDefault(previousProxySelector)
            tunnel?.close()
            tunnel = null
        }

        /** The seed file: -Dstandin.seed, else stubs/standin/server/seed.json under the working directory. */
        @JvmStatic
        fun seedFile(): File = File(System.getProperty("standin.seed") ?: "stubs/standin/server/seed.json")

        /** Runs the stand-in on its own (port from -Dstandin.port or the first argument) until stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            args.firstOrNull()?.let { System.setProperty("standin.port", it) }
            start()
            Thread.currentThread().join()
        }

        internal fun log(message: String) = println("[stand-in] $message")
    }

    /** Sends every connection that is not to this machine to the stand-in. */
    private class LoopbackOnly(port: Int) : ProxySelector() {
        private val proxy = listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress(InetAddress.getLoopbackAddress(), port)))

        override fun select(uri: URI): List<Proxy> {
            val host = uri.host ?: return listOf(Proxy.NO_PROXY)
            // Names and literals only: no lookup is made for a host that is not this machine.
            val local = host == "localhost" || host.startsWith("127.") || host.trim('[', ']') == "::1"
            return if (local) listOf(Proxy.NO_PROXY) else proxy
        }

        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) = Unit
    }
}

class BadRequest(message: String) : RuntimeException(message)

/** One request as the handlers read it; the host is the one the app meant (X-Forwarded-Host). */
class Req(
    val method: String,
    val host: String,
    val path: String,
    val query: Map<String, List<String>>,
    private val headers: Map<String, List<String>>,
    val body: String,
    val contentType: String,
    val server: StandInServer,
) {
    val store: Store get() = server.store
    var vars: Map<String, String> = emptyMap()
        internal set

    val form: Map<String, List<String>> by lazy {
        if (contentType.startsWith("application/x-www-form-urlencoded")) parseQuery(body) else emptyMap()
    }

    /** The JSON body, read once (null when there is none). */
    val json: Any? by lazy { if (body.isBlank() || !contentType.contains("json")) null else Json.parse(body) }

    fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, true) }?.value?.firstOrNull()

    /** A query parameter, else a form field, else a top-level JSON body field. */
    fun param(name: String): String? = query[name]?.firstOrNull() ?: form[name]?.firstOrNull()
        ?: (json as? Map<*, *>)?.get(name)?.let { if (it is Double && it == Math.floor(it)) it.toLong().toString() else it.toString() }

    fun params(name: String): List<String> = query[name] ?: form[name]
        ?: ((json as? Map<*, *>)?.get(name) as? List<*>)?.map { it.toString() } ?: emptyList()

    fun intParam(name: String, default: Int): Int = param(name)?.toDoubleOrNull()?.toInt() ?: default
    fun longParam(name: String): Long? = param(name)?.toDoubleOrNull()?.toLong()
    fun path(name: String): String = vars.getValue(name)

    /** The signed-in user: by the session key the app sends (authKey), else none. */
    val user: User? by lazy { store.userBySession(header("authKey")) ?: store.userBySession(bearer()) }

    private fun bearer(): String? = header("Authorization")?.removePrefix("Bearer ")?.trim()

    fun requireUser(): User = user ?: throw NotSignedIn()

    /** An absolute URL on the stand-in for a path it serves (images and files). */
    fun own(path: String): String = server.origin + path

    companion object {
        fun from(exchange: HttpExchange, server: StandInServer): Req {
            val uri = exchange.requestURI
            val headers = exchange.requestHeaders
            // A request sent through the proxy selector carries the whole URL; one sent by the
            // app's route interceptor names its host in X-Forwarded-Host.
            val host = headers.getFirst("X-Forwarded-Host") ?: uri.host ?: headers.getFirst("Host") ?: ""
            return Req(
                method = exchange.requestMethod.uppercase(),
                host = host.substringBefore(':'),
                path = uri.rawPath ?: "/",
                query = parseQuery(uri.rawQuery ?: ""),
                headers = headers,
                body = exchange.requestBody.use { it.readBytes() }.toString(Charsets.UTF_8),
                contentType = headers.getFirst("Content-Type") ?: "",
                server = server,
            )
        }

        fun parseQuery(text: String): Map<String, List<String>> = text.split('&').filter { it.isNotEmpty() }
            .map { it.split('=', limit = 2) }
            .groupBy({ decode(it[0]) }, { decode(it.getOrElse(1) { "" }) })

        private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")
    }
}

class NotSignedIn : RuntimeException("not signed in")

class Reply(val status: Int, val body: Any?, val contentType: String = "application/json; charset=utf-8") {
    val headers = mutableMapOf<String, String>()

    fun bytes(): ByteArray = when (body) {
        null -> ByteArray(0)
        is ByteArray -> body
        is String -> if (contentType.startsWith("application/json")) Json.write(body).toByteArray() else body.toByteArray()
        else -> Json.write(body).toByteArray()
    }
}

/** The route table: method, optional host prefix, and a path pattern with {name} parts. */
class Routes {
    private class Route(val method: String, val host: String?, val parts: List<String>, val handler: (Req) -> Any?)

    private val routes = mutableListOf<Route>()

    fun add(method: String, path: String, host: String? = null, handler: (Req) -> Any?) {
        routes += Route(method, host, path.trim('/').split('/'), handler)
    }

    fun get(path: String, host: String? = null, handler: (Req) -> Any?) = add("GET", path, host, handler)
    fun post(path: String, host: String? = null, handler: (Req) -> Any?) = add("POST", path, host, handler)
    fun put(path: String, host: String? = null, handler: (Req) -> Any?) = add("PUT", path, host, handler)
    fun delete(path: String, host: String? = null, handler: (Req) -> Any?) = add("DELETE", path, host, handler)

    fun dispatch(req: Req): Reply {
        val parts = req.path.trim('/').split('/')
        for (route in routes) {
            if (route.method != req.method && !(req.method == "HEAD" && route.method == "GET")) continue
            if (route.host != null && !req.host.startsWith(route.host)) continue
            val vars = match(route.parts, parts) ?: continue
            req.vars = vars
            return try {
                when (val result = route.handler(req)) {
                    is Reply -> result
                    else -> Reply(200, result)
                }
            } catch (e: NotSignedIn) {
                // A session key the stand-in does not know is a lost session (the app's
                // SESSION_NOT_FOUND); no key at all is a plain 401.
                if (req.header("authKey").isNullOrBlank()) Reply(401, mapOf("returnCode" to "ERR0401", "returnType" to "ERROR", "returnMsg" to "Please sign in.", "code" to 401, "message" to "Please sign in."))
                else Reply(200, mapOf("returnCode" to "SUSBA24", "returnType" to "ERROR", "returnMsg" to "Your session has ended. Please sign in again."))
            }
        }
        Images.placeholder(req)?.let { return it }
        return Reply(404, mapOf("returnCode" to "ERR0404", "returnType" to "ERROR", "returnMsg" to "No such API", "code" to 404, "message" to "No such API"))
    }

    private fun match(pattern: List<String>, parts: List<String>): Map<String, String>? {
        if (pattern.size != parts.size) return null
        val vars = mutableMapOf<String, String>()
        for (i in pattern.indices) {
            val p = pattern[i]
            if (p.startsWith("{") && p.endsWith("}")) vars[p.substring(1, p.length - 1)] = URLDecoder.decode(parts[i], "UTF-8")
            else if (p != parts[i]) return null
        }
        return vars
    }
}
