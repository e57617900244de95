// Stand-in for the broadcast and stream-event parts of the app's "Api" backend, and for the Mux and
// 100ms REST calls the broadcaster makes: stream events are created, edited and listed (mine,
// purchased, upcoming by followed users or by one user), promoters are invited, removed and accept
// (a model only after signing the release), a broadcast starts (PUT /stream/v1/start) and ends over
// the websocket (FINISH_STREAM), the broadcaster's frames are uploaded as the stream's shots; Mux
// live streams and 100ms rooms with their codes are made in memory. Streams are those of
// photoMoney.streams, with their live state in liveChat.live.
package stubs.server

import com.google.gson.JsonParser
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class BroadcastRoutes(private val server: StandInServer) {

    /** What an event holds beyond photoMoney's record and liveChat's live state. */
    class Details(
        var description: String? = null,
        var duration: Int? = null,
        var wallpaperUrl: String? = null,
        var muxLiveStreamId: String? = null,
    )

    class MuxStream(val id: String, val streamKey: String, val playbackId: String, val createdAt: String)

    class Room(val id: String, val name: String, val description: String, val templateId: String, val region: String, val createdAt: String)

    class RoomCode(val code: String, val roomId: String, val role: String, val createdAt: String)

    val categories = listOf("Portrait", "Fashion", "Nature", "Street", "Sport", "Wedding")
    val details = ConcurrentHashMap<String, Details>()

    /** Invites by (streamId, userId): true once accepted. The owner is never in it. */
    val invites = ConcurrentHashMap<Pair<String, String>, Boolean>()
    val muxStreams = ConcurrentHashMap<String, MuxStream>()
    val rooms = ConcurrentHashMap<String, Room>()
    val roomCodes = ConcurrentHashMap<String, List<RoomCode>>()

    /** Streams whose shot uploads were committed. */
    val committed: MutableSet<String> = ConcurrentHashMap.newKeySet()

    private val streams get() = server.photoMoney.streams
    private val live get() = server.liveChat.live

    private fun fail(status: Int, message: String): Nothing = throw StandInServer.Fail(status, listOf(message))

    private fun stream(id: String) = streams[id] ?: fail(404, "stream not found")

    private fun ownerOf(s: PhotoMoneyRoutes.Stream) = s.ownerId ?: s.photographers.firstOrNull()

    private fun isPromoter(s: PhotoMoneyRoutes.Stream, userId: String) = userId in s.photographers || userId in s.models

    private fun <T> List<T>.page(r: StandInServer.Request) = drop(r.int("skip", 0)).take(r.int("take", 20))

    fun eventDto(s: PhotoMoneyRoutes.Stream, viewer: String?): Map<String, Any?> {
        val dto = server.liveChat.streamDto(s, viewer).toMutableMap()
        val d = details[s.id]
        if (d != null) {
            dto["description"] = d.description
            dto["duration"] = d.duration
            dto["wallpaperUrl"] = d.wallpaperUrl
        }
        @Suppress("UNCHECKED_CAST")
        dto["streamPromoters"] = (dto["streamPromoters"] as List<Map<String, Any?>>).map { p ->
            val accepted = invites[s.id to p["userId"]] ?: true
            p + mapOf("isInviteAccepted" to accepted, "acceptedAt" to if (accepted) p["acceptedAt"] else null)
        }
        return dto
    }

    private fun startInstant(r: StandInServer.Request): String {
        val at = r.json.get("willStartAt")?.takeIf { !it.isJsonNull }?.asLong ?: 0L
        return isoTime(if (at > 0) at else System.currentTimeMillis())
    }

    private fun strings(r: StandInServer.Request, key: String): List<String> =
        r.json.getAsJsonArray(key)?.filter { !it.isJsonNull }?.map { it.asString }.orEmpty()

    private fun float(r: StandInServer.Request, key: String): Float? =
        r.json.get(key)?.takeIf { !it.isJsonNull }?.asFloat

    private fun int(r: StandInServer.Request, key: String): Int? =
        r.json.get(key)?.takeIf { !it.isJsonNull }?.asInt

    private fun validateEvent(r: StandInServer.Request) {
        val failed = mutableListOf<String>()
        val type = r.str("streamType")
        if (type != "PUBLIC" && type != "PRIVATE") failed += "streamType must be PUBLIC or PRIVATE"
        if (r.str("myRole") !in setOf("LEAD_PHOTOGRAPHER", "MODEL")) failed += "myRole must be LEAD_PHOTOGRAPHER or MODEL"
        if (r.str("title").isNullOrBlank()) failed += "title should not be empty"
        if (strings(r, "category").isEmpty()) failed += "category should not be empty"
        if (type == "PRIVATE" && (float(r, "ticketPrice") ?: 0f) <= 0f) failed += "ticketPrice is required for a private stream"
        if (failed.isNotEmpty()) throw StandInServer.Fail(400, failed)
    }

    /** Puts the body's promoters on the stream: the lead photographer and models get pending invites. */
    private fun invite(s: PhotoMoneyRoutes.Stream, r: StandInServer.Request) {
        val owner = ownerOf(s)
        r.str("leadPhotographerId")?.takeIf { it != owner }?.let { id ->
            server.user(id)
            s.photographers += id
            if (invites.putIfAbsent(s.id to id, false) == null) notifyInvite(s, id)
        }
        strings(r, "models").filter { it != owner }.forEach { id ->
            server.user(id)
            s.models += id
            if (invites.putIfAbsent(s.id to id, false) == null) notifyInvite(s, id)
        }
    }

    /** The invitation notice an invited promoter gets from the organizer. */
    private fun notifyInvite(s: PhotoMoneyRoutes.Stream, userId: String) = server.feed.notify(userId, "STREAM_INVITATION", ownerOf(s),
        mapOf("stream" to mapOf("streamId" to s.id, "title" to s.title, "willStartAt" to s.startAt, "streamType" to live[s.id]?.type)))

    private fun create(r: StandInServer.Request): Map<String, Any?> {
        val me = server.user(r.userId)
        validateEvent(r)
        val s = PhotoMoneyRoutes.Stream(
            UUID.randomUUID().toString(), r.str("title")!!.trim(), r.str("location").orEmpty(), startInstant(r),
            strings(r, "category"), strings(r, "hashTags"), me.id,
        )
        if (r.str("myRole") == "MODEL") s.models += me.id else s.photographers += me.id
        streams[s.id] = s
        live[s.id] = LiveChatRoutes.Live(type = r.str("streamType")!!, status = "SCHEDULED", videoStreamUrl = null, ticketPrice = float(r, "ticketPrice"))
        details[s.id] = Details(r.str("description"), int(r, "duration"), r.str("wallpaperUrl"))
        invite(s, r)
        return eventDto(s, me.id)
    }

    private fun update(r: StandInServer.Request, id: String): Map<String, Any?> {
        val me = server.user(r.userId)
        val old = stream(id)
        if (ownerOf(old) != me.id) fail(403, "only the organizer may edit the stream")
        validateEvent(r)
        // The record's texts are fixed, so a new one takes its place with the same promoters and shots.
        val s = PhotoMoneyRoutes.Stream(
            old.id, r.str("title")!!.trim(), r.str("location").orEmpty(), startInstant(r), strings(r, "category"),
            strings(r, "hashTags"), old.ownerId, old.photographers, old.models, old.watchers, old.shots,
        )
        streams[s.id] = s
        live.getOrPut(s.id) { LiveChatRoutes.Live(status = "SCHEDULED", videoStreamUrl = null) }.apply {
            type = r.str("streamType")!!
            ticketPrice = float(r, "ticketPrice")
        }
        details.getOrPut(s.id) { Details() }.apply {
            description = r.str("description")
            duration = int(r, "duration")
            r.str("wallpaperUrl")?.let { wallpaperUrl = it }
        }
        invite(s, r)
        return eventDto(s, me.id)
    }

    private fun upcoming(s: PhotoMoneyRoutes.Stream, finished: Boolean) =
        (live[s.id]?.status == "FINISHED") == finished

    private fun list(r: StandInServer.Request, filter: (PhotoMoneyRoutes.Stream) -> Boolean) =
        streams.values.filter(filter).sortedBy { it.startAt }.page(r).map { eventDto(it, r.userId) }

    private fun onSocket(userId: String, text: String) {
        val json = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return
        val streamId = json.get("streamId")?.takeIf { !it.isJsonNull }?.asString ?: return
        if (json.get("eventType")?.takeIf { !it.isJsonNull }?.asString != "FINISH_STREAM") return
        val s = streams[streamId] ?: return
        if (ownerOf(s) != userId) return
        server.liveChat.finishStream(streamId)
        server.users[userId]?.isLive = false
    }

    fun install(): BroadcastRoutes {
        server.socketHandlers += ::onSocket

        server.route("GET", "/misc/v1/category/list") { _, _ -> categories }
        server.route("POST", "/stream/v2/create") { r, _ -> create(r) }
        server.route("PUT", "/stream/v1/update/{streamId}") { r, g -> update(r, g[0]) }

        server.route("PUT", "/stream/v1/add/promoter") { r, _ ->
            val me = server.user(r.userId)
            val s = stream(r.str("streamId") ?: fail(400, "streamId is required"))
            if (ownerOf(s) != me.id) fail(403, "only the organizer may add promoters")
            val user = server.user(r.str("userId") ?: fail(400, "userId is required"))
            if (user.id == me.id || isPromoter(s, user.id)) fail(400, "the user is already a promoter of this stream")
            when (r.str("streamPromoterRole")) {
                "MODEL" -> s.models += user.id
                "LEAD_PHOTOGRAPHER" -> {
                    if (s.photographers.any { it != me.id }) fail(400, "the stream already has a lead photographer")
                    s.photographers += user.id
                }
                else -> fail(400, "streamPromoterRole must be LEAD_PHOTOGRAPHER or MODEL")
            }
            invites[s.id to user.id] = false
            notifyInvite(s, user.id)
            null
        }
        server.route("DELETE", "/stream/v1/remove/promoter/{streamId}/{userId}") { r, g ->
            val me = server.user(r.userId)
            val s = stream(g[0])
            if (ownerOf(s) != me.id) fail(403, "only the organizer may remove promoters")
            if (g[1] == me.id) fail(400, "the organizer cannot be removed")
            if (!isPromoter(s, g[1])) fail(404, "the user is not a promoter of this stream")
            s.photographers -= g[1]
            s.models -= g[1]
            invites.remove(s.id to g[1])
            null
        }
        server.route("PUT", "/stream/v1/accept/invite/{streamId}") { r, g ->
            val me = server.user(r.userId)
            val s = stream(g[0])
            if (invites[s.id to me.id] == null) fail(404, "no invitation to this stream")
            val signed = server.photoMoney.signatures.any { it.streamId == s.id && it.modelId == me.id }
            if (me.id in s.models && !signed) fail(400, "the model release of this stream is not signed")
            invites[s.id to me.id] = true
            null
        }

        server.route("GET", "/stream/v1/my-events") { r, _ ->
            val me = server.user(r.userId).id
            list(r) { ownerOf(it) == me || isPromoter(it, me) }
        }
        server.route("GET", "/stream/v1/private/purchased") { r, _ ->
            val me = server.user(r.userId).id
            list(r) { (me to it.id) in server.photoMoney.purchases }
        }
        server.route("GET", "/stream/v1/upcoming/by/following/users") { r, _ ->
            val me = server.user(r.userId).id
            val finished = r.query["isFinished"]?.toBooleanStrictOrNull() ?: false
            list(r) { s -> ownerOf(s)?.let { (me to it) in server.follows } == true && upcoming(s, finished) }
        }
        server.route("GET", "/stream/v1/upcoming/by/user/{userId}") { r, g ->
            list(r) { ownerOf(it) == g[0] && upcoming(it, false) }
        }
        server.route("GET", "/stream/v1/public/by/my/following/users") { r, _ ->
            val me = server.user(r.userId).id
            list(r) { s ->
                live[s.id]?.let { it.type == "PUBLIC" && it.status == "RUNNING" } == true &&
                    ownerOf(s)?.let { (me to it) in server.follows } == true
            }
        }

        server.route("PUT", "/stream/v1/start") { r, _ ->
            val me = server.user(r.userId)
            val s = stream(r.str("streamId") ?: fail(400, "streamId is required"))
            if (ownerOf(s) != me.id) fail(403, "only the organizer may start the stream")
            val info = live.getOrPut(s.id) { LiveChatRoutes.Live(status = "SCHEDULED") }
            if (info.status == "FINISHED") fail(400, "the stream has finished")
            if (invites.any { it.key.first == s.id && !it.value }) fail(400, "not every promoter accepted the invitation")
            info.status = "RUNNING"
            info.videoStreamUrl = r.str("videoStreamUrl") ?: fail(400, "videoStreamUrl is required")
            info.audioRoomCode = r.str("audioStreamUrl")
            details.getOrPut(s.id) { Details() }.muxLiveStreamId = r.str("muxLiveStreamId")
            me.isLive = true
            mapOf("id" to s.id, "status" to info.status)
        }

        // Stream shots: a presigned upload per frame, the shot kept on the stream, the stream's uploads committed.
        server.route("GET", "/upload/v1/stream/{streamId}") { r, g ->
            server.user(r.userId)
            val key = "shots/${stream(g[0]).id}/${UUID.randomUUID()}.jpg"
            mapOf("presignedUrl" to "${server.baseUrl}/upload/$key",
                "keyPaths" to mapOf("originalKey" to key, "resizedKey" to key, "cdnUrl" to "${server.baseUrl}/upload/"))
        }
        server.route("POST", "/stream/v1/upload/stream/shot") { r, _ ->
            val me = server.user(r.userId)
            val s = stream(r.str("streamId") ?: fail(400, "streamId is required"))
            if (ownerOf(s) != me.id) fail(403, "only the organizer may upload the stream's shots")
            val original = r.str("originalPhotoUrl") ?: fail(400, "originalPhotoUrl is required")
            s.shots += PhotoMoneyRoutes.Shot(UUID.randomUUID().toString(), original, r.str("previewPhotoUrl") ?: original, r.str("frameId"))
            null
        }
        server.route("POST", "/upload/v1/complete/{uploadId}") { r, g ->
            server.user(r.userId)
            committed += stream(g[0]).id
            null
        }

        // Mux: https://api.mux.com
        server.route("POST", "/video/v1/live-streams") { r, _ ->
            val policies = strings(r, "playback_policy").ifEmpty { listOf("public") }
            // Gives one playback id, carrying the first listed policy, where Mux makes one for
            // each policy in playback_policy; no credentials are checked either, unlike Mux, which
            // refuses a request without its access token.
            val mux = MuxStream(UUID.randomUUID().toString(), UUID.randomUUID().toString(), UUID.randomUUID().toString(), Instant.now().epochSecond.toString())
            muxStreams[mux.id] = mux
            mapOf(
                "data" to mapOf(
                    "id" to mux.id, "stream_key" to mux.streamKey, "status" to "idle", "created_at" to mux.createdAt,
                    "playback_ids" to listOf(mapOf("id" to mux.playbackId, "policy" to policies.first())),
                    "new_asset_settings" to mapOf("playback_policies" to policies),
                    "latency_mode" to "standard", "reconnect_window" to 60, "max_continuous_duration" to 43200,
                ),
            )
        }

        // 100ms: https://api.100ms.live
        server.route("POST", "/v2/rooms") { r, _ ->
            val name = r.str("name") ?: fail(400, "name is required")
            // No management token is checked, unlike 100ms, which refuses a request that lacks a
            // valid one.
            val room = rooms.values.firstOrNull { it.name == name } ?: Room(
                UUID.randomUUID().toString(), name, r.str("description").orEmpty(), r.str("template_id").orEmpty(),
                r.str("region") ?: "us", Instant.now().toString(),
            ).also { rooms[it.id] = it }
            mapOf(
                "id" to room.id, "name" to room.name, "enabled" to true, "description" to room.description,
                "customer" to "stand-in", "recording_info" to mapOf("enabled" to false), "template_id" to room.templateId,
                "region" to room.region, "created_at" to room.createdAt, "updated_at" to room.createdAt,
            )
        }
        server.route("POST", "/v2/room-codes/room/{roomId}") { _, g ->
            val room = rooms[g[0]] ?: fail(404, "room not found")
            val codes = roomCodes.getOrPut(room.id) {
                // Codes are made for these three roles whatever the room's template, unlike 100ms,
                // which makes one for each role the room's template defines.
                listOf("listener", "speaker", "stage").map { RoomCode(UUID.randomUUID().toString().take(12), room.id, it, Instant.now().toString()) }
            }
            mapOf("data" to codes.map {
                mapOf("code" to it.code, "room_id" to it.roomId, "role" to it.role, "enabled" to true, "created_at" to it.createdAt, "updated_at" to it.createdAt)
            })
        }
        return this
    }
}
