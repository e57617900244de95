// Stand-in for the app's backends (its REST API on the "Api" and "Auth" clients, presigned uploads
// and the websocket): one small server on localhost that does their work in memory.
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

class StandInServer {

    class User(
        val id: String,
        var email: String,
        var password: String,
        var name: String,
        var userName: String?,
        var verified: Boolean = false,
        var isAmbassador: Boolean = false,
        var isLive: Boolean = false,
        var avatar: String? = null,
        val extra: JsonObject = JsonObject(),
    )

    class Request(val method: String, val path: String, val query: Map<String, String>, val bytes: ByteArray, val userId: String?) {
        val body = String(bytes)
        val json: JsonObject by lazy { if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject }
        fun str(key: String): String? = json.get(key)?.takeIf { !it.isJsonNull }?.asString
        fun int(key: String, default: Int) = query[key]?.toIntOrNull() ?: default
    }

    class Response(val status: Int, val body: String, val type: String = "application/json")

    class Fail(val status: Int, val messages: List<String>) : Exception(messages.joinToString())

    private val gson = Gson()
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val routes = mutableListOf<Triple<String, Regex, (Request, List<String>) -> Any?>>()

    val users = ConcurrentHashMap<String, User>()
    val tokens = ConcurrentHashMap<String, String>()
    val codes = ConcurrentHashMap<String, String>()
    val follows: MutableSet<Pair<String, String>> = ConcurrentHashMap.newKeySet()
    val blocks: MutableSet<Pair<String, String>> = ConcurrentHashMap.newKeySet()
    val coAuthors: MutableSet<Pair<String, String>> = ConcurrentHashMap.newKeySet()
    val uploads = ConcurrentHashMap<String, ByteArray>()
    val sockets = ConcurrentHashMap<WebSocket, String>()

    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"
    val socketUrl: String get() = "ws://127.0.0.1:${socket.port}"

    private val socket = object : WebSocketServer(InetSocketAddress("127.0.0.1", 0)) {
        override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
            // The app's client (protocols.TokenExtension) sends the session token as its
            // Sec-WebSocket-Extensions value; a Bearer header or ?token= is taken as well.
            val token = handshake.getFieldValue("Sec-WebSocket-Extensions").substringBefore(",").trim().ifBlank {
                handshake.getFieldValue("Authorization").removePrefix("Bearer ")
            }.ifBlank {
                handshake.resourceDescriptor.substringAfter("token=", "")
            }
            val userId = tokens[token]
            if (userId == null) conn.close(4001, "unauthorized") else sockets[conn] = userId
        }

        override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {
            sockets.remove(conn)
        }

        override fun onMessage(conn: WebSocket, message: String) {
            socketHandlers.forEach { it(sockets[conn] ?: return, message) }
        }

        override fun onError(conn: WebSocket?, ex: Exception) {}

        override fun onStart() {}
    }

    /** Each area's socket events: (userId, frame). */
    val socketHandlers = mutableListOf<(String, String) -> Unit>()

    /** Photo shots, model releases and payments. */
    val photoMoney = PhotoMoneyRoutes(this)

    /** Profiles and settings, user and tag search, countries and contact support. */
    val profiles = ProfileRoutes(this)

    fun route(method: String, pattern: String, handler: (Request, List<String>) -> Any?) {
        routes += Triple(method, Regex(pattern.replace(Regex("\\{\\w+\\}"), "([^/]+)")), handler)
    }

    fun sendTo(userId: String, frame: Any) {
        val text = frame as? String ?: gson.toJson(frame)
        sockets.filterValues { it == userId }.keys.forEach { it.send(text) }
    }

    fun start(): StandInServer {
        http.createContext("/") { handle(it) }
        http.start()
        socket.isReuseAddr = true
        socket.start()
        while (socket.port == 0) Thread.sleep(5)
        return this
    }

    fun stop() {
        http.stop(0)
        socket.stop(100)
    }

    fun user(userId: String?): User = users[userId ?: throw Fail(401, listOf("Unauthorized"))]
        ?: throw Fail(404, listOf("user not found"))

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val raw = exchange.requestBody.readBytes()
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        val request = Request(exchange.requestMethod, path, query, raw, token?.let { tokens[it] })
        val response = try {
            val (_, regex, handler) = routes.firstOrNull { it.first == request.method && it.second.matches(path) }
                ?: throw Fail(404, listOf("Cannot ${request.method} $path"))
            when (val result = handler(request, regex.matchEntire(path)!!.groupValues.drop(1))) {
                is Response -> result
                is ByteArray -> return send(exchange, 200, result, "application/octet-stream")
                is String -> Response(200, result, "text/plain")
                null -> Response(200, "{}")
                else -> Response(200, gson.toJson(result))
            }
        } catch (e: Fail) {
            Response(e.status, gson.toJson(mapOf("path" to path, "details" to mapOf("statusCode" to e.status, "message" to e.messages))))
        }
        send(exchange, response.status, response.body.toByteArray(), response.type)
    }

    private fun send(exchange: HttpExchange, status: Int, bytes: ByteArray, type: String) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun issueToken(user: User): String = UUID.randomUUID().toString().also { tokens[it] = user.id }

    private fun session(user: User, token: String) =
        mapOf("userId" to user.id, "isEmailVerified" to user.verified, "token" to token, "isAmbassador" to user.isAmbassador)

    fun userDto(u: User, viewer: String?) = mapOf(
        "id" to u.id, "name" to u.name, "userName" to u.userName, "avatar" to u.avatar,
        "isAmbassador" to u.isAmbassador, "isLive" to u.isLive, "isActive" to true,
        "isFollowing" to (viewer != null && (viewer to u.id) in follows),
    )

    private fun page(list: List<User>, r: Request) = list
        .filter { u -> r.query["nameFilter"].isNullOrBlank() || u.name.contains(r.query["nameFilter"]!!, true) || u.userName.orEmpty().contains(r.query["nameFilter"]!!, true) }
        .filter { u -> r.query["isLive"]?.toBooleanStrictOrNull()?.let { it == u.isLive } ?: true }
        .drop(r.int("skip", 0)).take(r.int("take", 20))
        .map { userDto(it, r.userId) }

    private fun validate(vararg checks: Pair<Boolean, String>) {
        val failed = checks.filter { !it.first }.map { it.second }
        if (failed.isNotEmpty()) throw Fail(400, failed)
    }

    private fun newCode(email: String) = (100000 + Random.nextInt(900000)).toString().also { codes[email.lowercase()] = it }

    private fun byEmail(email: String?) = users.values.firstOrNull { it.email.equals(email, true) }

    init {
        route("POST", "/auth/v1/signup") { r, _ ->
            val email = r.str("email").orEmpty()
            val password = r.str("password").orEmpty()
            validate(
                email.isNotBlank() to "email should not be empty",
                (email.isBlank() || Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) to "email must be an email",
                password.isNotBlank() to "password should not be empty",
                (password.isBlank() || password.length >= 8) to "password must be longer than or equal to 8 characters",
                !(r.str("name") ?: r.str("firstName")).isNullOrBlank() to "name should not be empty",
                !r.str("country").isNullOrBlank() to "country should not be empty",
            )
            val userName = r.str("userName") ?: r.str("username")
            if (byEmail(email) != null || (userName != null && users.values.any { it.userName.equals(userName, true) }))
                throw Fail(400, listOf("User by given email or user name already exists"))
            val user = User(UUID.randomUUID().toString(), email, password, r.str("name") ?: r.str("firstName") ?: email.substringBefore('@'), userName, extra = r.json)
            users[user.id] = user
            // The new code is only kept in codes under the lowercased email; nothing is mailed, so
            // a test reads it from there.
            newCode(email)
            session(user, issueToken(user))
        }
        route("POST", "/auth/v1/email/verification") { r, _ ->
            val user = byEmail(r.str("email"))
            val code = r.str("verificationCode") ?: r.str("code")
            if (user == null || code == null || codes[user.email.lowercase()] != code)
                throw Fail(400, listOf("User not found or incorrect verification code"))
            user.verified = true
            codes.remove(user.email.lowercase())
            session(user, issueToken(user))
        }
        route("POST", "/auth/v2/signin") { r, _ ->
            val login = r.str("email") ?: r.str("userName") ?: r.str("login")
            val password = r.str("password").orEmpty()
            validate(!login.isNullOrBlank() to "email should not be empty", password.isNotBlank() to "password should not be empty")
            val user = users.values.firstOrNull { it.email.equals(login, true) || it.userName.equals(login, true) }
            if (user == null || user.password != password) throw Fail(401, listOf("Credentials not found or incorrect"))
            session(user, issueToken(user))
        }
        route("POST", "/auth/v1/signout") { r, _ ->
            tokens.values.removeIf { it == r.userId && r.userId != null }
            mapOf("data" to null)
        }
        route("POST", "/auth/v1/request/verification/code") { r, _ ->
            validate(!r.str("email").isNullOrBlank() to "email should not be empty")
            val user = byEmail(r.str("email")) ?: throw Fail(404, listOf("User not found"))
            newCode(user.email)
            mapOf("userId" to user.id, "isEmailVerified" to user.verified, "token" to "")
        }
        route("PUT", "/auth/v2/change/password") { r, _ ->
            val password = r.str("newPassword").orEmpty()
            validate(
                !r.str("verificationCode").isNullOrBlank() to "verificationCode should not be empty",
                password.isNotBlank() to "newPassword should not be empty",
                (password.isBlank() || password.length >= 8) to "newPassword must be longer than or equal to 8 characters",
            )
            val user = byEmail(r.str("email"))
            if (user == null || codes[user.email.lowercase()] != r.str("verificationCode"))
                throw Fail(400, listOf("User not found or incorrect verification code"))
            user.password = password
            codes.remove(user.email.lowercase())
            mapOf("userId" to user.id, "isEmailVerified" to user.verified, "token" to issueToken(user))
        }
        route("GET", "/misc/v1/terms-and-conditions") { _, _ -> "$baseUrl/misc/terms.html" }
        route("GET", "/misc/v1/privacy-policy") { _, _ -> "$baseUrl/misc/privacy.html" }
        route("GET", "/misc/(terms|privacy).html") { _, g -> Response(200, "<html><body><h1>${g[0]}</h1></body></html>", "text/html") }

        route("GET", "/user/v1/me/blocked/users") { r, _ ->
            val me = user(r.userId).id
            page(blocks.filter { it.first == me }.mapNotNull { users[it.second] }, r)
        }
        route("POST", "/user/v1/me/block/user") { r, _ ->
            val me = user(r.userId).id
            val other = user(r.str("blockedUserId")).id
            val blocked = if (blocks.remove(me to other)) false else blocks.add(me to other)
            if (blocked) follows.remove(me to other)
            mapOf("profileId" to other, "isBlocked" to blocked)
        }
        route("GET", "/user/v1/ambassador/list") { r, _ -> page(users.values.filter { it.isAmbassador }.sortedBy { it.name }, r) }
        route("GET", "/user/v1/me/co-authors/list") { r, _ -> page(coAuthorsOf(user(r.userId).id), r) }
        route("GET", "/user/v1/co-authors/list/{userId}") { r, g -> page(coAuthorsOf(user(g[0]).id), r) }
        route("POST", "/user/v1/me/follow/{followBy}") { r, g ->
            val me = user(r.userId).id
            val other = user(g[0]).id
            if (me == other || (other to me) in blocks) throw Fail(400, listOf("Cannot follow this user"))
            if (follows.add(me to other)) feed.notify(other, "NEW_FOLLOWER", me)
            mapOf("followBy" to other, "isFollow" to true)
        }
        route("POST", "/user/v1/me/unfollow/{byUser}") { r, g ->
            follows.remove(user(r.userId).id to g[0])
            mapOf("followBy" to g[0], "isFollow" to false)
        }
        route("GET", "/user/v2/me/following/list") { r, _ -> page(following(user(r.userId).id), r) }
        route("GET", "/user/v2/me/followers/list") { r, _ -> page(followers(user(r.userId).id), r) }
        route("GET", "/user/v2/following/list/{userId}") { r, g -> page(following(user(g[0]).id), r) }
        route("GET", "/user/v2/followers/list/{userId}") { r, g -> page(followers(user(g[0]).id), r) }

        route("PUT", "/upload/(.+)") { r, g -> uploads[g[0]] = r.bytes; null }
        // The stored files; the API's own /upload/v1/ routes (the areas' presigned URLs) are not files.
        route("GET", "/upload/(?!v1/)(.+)") { _, g -> uploads[g[0]] ?: throw Fail(404, listOf("no such file")) }
    }

    private fun following(id: String) = follows.filter { it.first == id }.mapNotNull { users[it.second] }
    private fun followers(id: String) = follows.filter { it.second == id }.mapNotNull { users[it.first] }
    private fun coAuthorsOf(id: String) = coAuthors.filter { it.first == id }.mapNotNull { users[it.second] }

    /** The feed area's routes: posts, comments, reports, tops and notifications. */
    val feed = FeedRoutes(this).install()

    /** Chat rooms and messages, and the live streams a viewer watches with their chat. */
    val liveChat = LiveChatRoutes(this).install()

    /** Stream events (create, edit, lists, promoters and invites), starting a broadcast, Mux and 100ms. */
    val broadcast = BroadcastRoutes(this).install()

    /** The app's launch (blocked-user check) and exit tracking. */
    val device = DeviceRoutes(this).install()

    /** The Firebase Remote Config backend the app fetches from at start. */
    val remoteConfig = RemoteConfigRoutes(this).install()

    /** A verified user made directly in the store, as an admin would; returns it with a session token. */
    fun addUser(email: String, password: String, name: String, ambassador: Boolean = false): Pair<User, String> {
        val user = User(UUID.randomUUID().toString(), email, password, name, name.lowercase().replace(' ', '_'), verified = true, isAmbassador = ambassador)
        users[user.id] = user
        return user to issueToken(user)
    }
}

/** A time as the app reads it: ISO 8601 in UTC, with milliseconds. */
fun isoTime(millis: Long = System.currentTimeMillis()): String =
    java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC)
        .format(java.time.Instant.ofEpochMilli(millis))
