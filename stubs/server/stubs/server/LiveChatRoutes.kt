// Stand-in for the chat and live-stream parts of the app's "Api" backend: chat rooms and their
// messages (delivered to the other participants over the websocket as CHAT_MESSAGE), the live
// streams a viewer watches (public list, one stream, a user's running stream), the stream chat
// (STREAM_MESSAGE), the watcher count (STREAM_WATCHERS_NUMBER) and photo requests (STREAM_SHOT ->
// STREAM_SHOT_REQUEST to the broadcaster); all in memory. Streams are those of photoMoney.streams.
package stubs.server

import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class LiveChatRoutes(private val server: StandInServer) {

    class Room(val id: String, val participants: List<String>, val label: String)

    class Message(val id: String, val roomId: String, val senderId: String, val body: String, val createAt: Long) {
        val seenBy: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }

    /** What the live screens need of a stream beyond photoMoney's record. */
    class Live(
        var type: String = "PUBLIC",
        var status: String = "RUNNING",
        var videoStreamUrl: String? = null,
        var audioRoomCode: String? = null,
        var ticketPrice: Float? = null,
    ) {
        val watchers: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }

    class ShotEvent(val userId: String?, val streamId: String, val frameId: String, val event: String)

    val rooms = ConcurrentHashMap<String, Room>()

    /** When set, the room list fails with this message (a backend outage). */
    @Volatile var roomsError: String? = null
    val messages: MutableList<Message> = CopyOnWriteArrayList()
    val live = ConcurrentHashMap<String, Live>()
    val streamMessages: MutableList<Triple<String, String, String>> = CopyOnWriteArrayList()
    val shotEvents: MutableList<ShotEvent> = CopyOnWriteArrayList()

    private val streams get() = server.photoMoney.streams

    /** A running stream owned by ownerId, as the broadcast side would start it. */
    fun addLiveStream(title: String, ownerId: String, type: String = "PUBLIC", videoUrl: String? = null): PhotoMoneyRoutes.Stream {
        val stream = server.photoMoney.addStream(title, ownerId)
        live[stream.id] = Live(type = type, videoStreamUrl = videoUrl ?: "${server.baseUrl}/live/${stream.id}.wav")
        return stream
    }

    /** Ends a stream and tells its watchers. */
    fun finishStream(streamId: String) {
        val info = live[streamId] ?: return
        info.status = "FINISHED"
        info.watchers.forEach { server.sendTo(it, frame("STREAM_FINISHED", mapOf("streamId" to streamId))) }
    }

    private val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }

    private fun frame(event: String, data: Map<String, Any?>) =
        mapOf("serverEvent" to event, "data" to data, "httpCode" to 200, "message" to "")

    private fun <T> List<T>.page(r: StandInServer.Request) = drop(r.int("skip", 0)).take(r.int("take", 20))

    // ---- chat ----

    private fun chatUser(id: String) = server.users[id]?.let { u ->
        mapOf("id" to u.id, "name" to u.name, "userName" to u.userName, "avatar" to u.avatar, "isLive" to u.isLive, "isAmbassador" to u.isAmbassador)
    } ?: mapOf("id" to id)

    private fun lastMessage(roomId: String) = messages.filter { it.roomId == roomId }.maxByOrNull { it.createAt }

    private fun roomDto(room: Room, viewer: String): Map<String, Any?> {
        val last = lastMessage(room.id)
        return mapOf(
            "id" to room.id, "participants" to room.participants.map(::chatUser), "lastMessage" to last?.body,
            "label" to room.label, "lastMessageSeen" to (last == null || last.senderId == viewer || viewer in last.seenBy),
        )
    }

    private fun messageDto(m: Message) = mapOf(
        "id" to m.id, "sender" to chatUser(m.senderId), "createAt" to m.createAt, "messageBody" to m.body, "messageSeenBy" to m.seenBy.toList(),
    )

    private fun member(r: StandInServer.Request, roomId: String?): Pair<String, Room> {
        val me = server.user(r.userId).id
        val room = rooms[roomId ?: throw StandInServer.Fail(400, listOf("chatRoomId is required"))]
            ?: throw StandInServer.Fail(404, listOf("chat room not found"))
        if (me !in room.participants) throw StandInServer.Fail(403, listOf("not a participant of this chat room"))
        return me to room
    }

    // ---- streams ----

    private fun promoterDtos(s: PhotoMoneyRoutes.Stream): List<Map<String, Any?>> {
        val owner = s.ownerId ?: s.photographers.firstOrNull()
        fun dto(id: String, role: String) = server.users[id]?.let { u ->
            mapOf(
                "userId" to u.id, "avatarUrl" to u.avatar, "streamRole" to role, "name" to u.name, "userName" to u.userName,
                "isStreamOwner" to (u.id == owner), "isAmbassador" to u.isAmbassador, "isInviteAccepted" to true,
                "acceptedAt" to s.startAt, "isModelReleaseSigned" to if (role == "MODEL") server.photoMoney.signatures.any { it.streamId == s.id && it.modelId == u.id } else null,
            )
        }
        return s.photographers.mapNotNull { dto(it, "LEAD_PHOTOGRAPHER") } + s.models.mapNotNull { dto(it, "MODEL") }
    }

    fun streamDto(s: PhotoMoneyRoutes.Stream, viewer: String?): Map<String, Any?> {
        val info = live[s.id] ?: Live(status = "FINISHED")
        return mapOf(
            "id" to s.id, "type" to info.type, "status" to info.status, "wallpaperUrl" to null,
            "videoStreamUrl" to info.videoStreamUrl, "audioStreamUrl" to info.audioRoomCode, "category" to s.category,
            "hashTags" to s.hashTags, "title" to s.title, "description" to null, "location" to s.location,
            "willStartAt" to s.startAt, "ticketPrice" to info.ticketPrice,
            "isTicketBought" to (viewer != null && (viewer to s.id) in server.photoMoney.purchases),
            "soldTickets" to server.photoMoney.purchases.count { it.second == s.id }, "duration" to null,
            "streamPromoters" to promoterDtos(s),
        )
    }

    /** The stream as the app reads it, with what the broadcast side keeps of the event (description, wallpaper, invites). */
    private fun dto(s: PhotoMoneyRoutes.Stream, viewer: String?) = server.broadcast.eventDto(s, viewer)

    private fun ownerOf(s: PhotoMoneyRoutes.Stream) = s.ownerId ?: s.photographers.firstOrNull()

    private fun running(viewer: String?) = streams.values
        .filter { live[it.id]?.status == "RUNNING" }
        .filter { s -> viewer == null || ownerOf(s)?.let { (viewer to it) in server.blocks || (it to viewer) in server.blocks } != true }

    private fun sendWatchers(streamId: String) {
        val info = live[streamId] ?: return
        val frame = frame("STREAM_WATCHERS_NUMBER", mapOf("streamId" to streamId, "watchCount" to info.watchers.size))
        (info.watchers + listOfNotNull(streams[streamId]?.let(::ownerOf))).toSet().forEach { server.sendTo(it, frame) }
    }

    private fun onSocket(userId: String, text: String) {
        val json = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return
        fun str(key: String) = json.get(key)?.takeIf { !it.isJsonNull }?.asString
        val streamId = str("streamId") ?: return
        when (str("eventType")) {
            "CONNECT_TO_STREAM" -> live[streamId]?.let { it.watchers += userId; sendWatchers(streamId) }
            "DISCONNECT_FROM_STREAM" -> live[streamId]?.let { it.watchers -= userId; sendWatchers(streamId) }
            "STREAM_SHOT" -> {
                val frameId = str("frameId") ?: return
                val owner = streams[streamId]?.let(::ownerOf) ?: return
                server.sendTo(owner, frame("STREAM_SHOT_REQUEST", mapOf("userId" to userId, "streamId" to streamId, "frameId" to frameId)))
            }
        }
    }

    /** A room between two users, found or made, as POST /chat/v1/room makes it. */
    fun room(me: String, other: String): Room = rooms.values.firstOrNull { it.participants.toSet() == setOf(me, other) }
        ?: Room(UUID.randomUUID().toString(), listOf(me, other), other).also { rooms[it.id] = it }

    /** Stores a message and sends it to the room's other participants as CHAT_MESSAGE. */
    fun post(room: Room, me: String, body: String): Message {
        val createAt = maxOf(System.currentTimeMillis(), (lastMessage(room.id)?.createAt ?: 0L) + 1)
        val message = Message(UUID.randomUUID().toString(), room.id, me, body, createAt).also { it.seenBy += me; messages += it }
        val from = server.users[me]
        val data = mapOf(
            "chatRoomId" to room.id, "messageId" to message.id, "messageBody" to body, "messageSeenBy" to message.seenBy.toList(),
            "from" to chatUser(me), "createAt" to iso.format(Date(createAt)),
            "userName" to from?.name.orEmpty(), "userAvatar" to from?.avatar.orEmpty(), "message" to body,
        )
        room.participants.filter { it != me }.forEach { server.sendTo(it, frame("CHAT_MESSAGE", data)) }
        return message
    }

    fun install(): LiveChatRoutes {
        server.socketHandlers += ::onSocket

        server.route("POST", "/chat/v1/room") { r, _ ->
            val me = server.user(r.userId).id
            val other = server.user(r.str("label")).id
            if (other == me) throw StandInServer.Fail(400, listOf("cannot chat with yourself"))
            roomDto(room(me, other), me)
        }
        server.route("GET", "/chat/v1/rooms") { r, _ ->
            roomsError?.let { throw StandInServer.Fail(503, listOf(it)) }
            val me = server.user(r.userId).id
            rooms.values.filter { me in it.participants }
                .sortedByDescending { lastMessage(it.id)?.createAt ?: 0L }
                .map { roomDto(it, me) }
        }
        server.route("GET", "/chat/v1/unread/status") { r, _ ->
            val me = server.user(r.userId).id
            mapOf("hasNewMessages" to messages.any { m ->
                m.senderId != me && me !in m.seenBy && rooms[m.roomId]?.participants?.contains(me) == true
            })
        }
        server.route("GET", "/chat/v1/room/{roomId}/messages") { r, g ->
            val (_, room) = member(r, g[0])
            messages.filter { it.roomId == room.id }.sortedByDescending { it.createAt }.page(r).map(::messageDto)
        }
        server.route("POST", "/chat/v1/message") { r, _ ->
            val (me, room) = member(r, r.str("chatRoomId"))
            val body = r.str("message").orEmpty()
            if (body.isBlank()) throw StandInServer.Fail(400, listOf("message must not be empty"))
            messageDto(post(room, me, body))
        }
        server.route("PUT", "/chat/v1/message/read") { r, _ ->
            val me = server.user(r.userId).id
            val ids = r.json.getAsJsonArray("messageIds")?.map { it.asString }.orEmpty().toSet()
            messages.filter { it.id in ids && rooms[it.roomId]?.participants?.contains(me) == true }.forEach { it.seenBy += me }
            null
        }

        // What the player fetches for a running stream: one second of near-silent 8 kHz 8-bit mono WAV,
        // which the player extracts and plays without a codec.
        server.route("GET", "/live/{file}") { _, _ ->
            val samples = 8000
            java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".toByteArray()).putInt(36 + samples).put("WAVEfmt ".toByteArray()).putInt(16)
                .putShort(1).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
                .put("data".toByteArray()).putInt(samples).put(ByteArray(samples) { 0x80.toByte() }).array()
        }
        server.route("GET", "/stream/v2/public/live") { r, _ ->
            running(r.userId).filter { live[it.id]?.type == "PUBLIC" }.sortedByDescending { it.startAt }.page(r).map { dto(it, r.userId) }
        }
        server.route("GET", "/stream/v2/find/{streamId}") { r, g ->
            dto(streams[g[0]] ?: throw StandInServer.Fail(404, listOf("stream not found")), r.userId)
        }
        server.route("GET", "/stream/v1/user/live/stream/{userId}") { r, g ->
            val stream = running(r.userId).firstOrNull { ownerOf(it) == g[0] }
                ?: throw StandInServer.Fail(404, listOf("the user has no running stream"))
            dto(stream, r.userId)
        }
        server.route("POST", "/stream/v1/chat/message") { r, _ ->
            val me = server.user(r.userId)
            val streamId = r.str("streamId") ?: throw StandInServer.Fail(400, listOf("streamId is required"))
            val info = live[streamId]?.takeIf { it.status == "RUNNING" } ?: throw StandInServer.Fail(404, listOf("stream is not running"))
            val body = r.str("message").orEmpty()
            if (body.isBlank()) throw StandInServer.Fail(400, listOf("message must not be empty"))
            streamMessages += Triple(streamId, me.id, body)
            val frame = frame("STREAM_MESSAGE", mapOf("streamId" to streamId, "userName" to me.name, "userAvatar" to me.avatar.orEmpty(), "message" to body))
            (info.watchers + me.id + listOfNotNull(streams[streamId]?.let(::ownerOf))).toSet().forEach { server.sendTo(it, frame) }
            null
        }
        server.route("GET", "/device/v1/track-stream-shot/{streamId}/{frameId}/{eventType}") { r, g ->
            shotEvents += ShotEvent(r.userId, g[0], g[1], g[2])
            null
        }
        return this
    }
}
