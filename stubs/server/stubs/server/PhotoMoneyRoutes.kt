// Stand-in for the photo-shot, model-release and payments parts of the app's "Api" backend: the
// stream photo galleries and feed publishing, model-release signing and documents, the Play product
// catalogue, purchase confirmation and payout billing details; all in memory.
package stubs.server

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class PhotoMoneyRoutes(private val server: StandInServer) {

    class Shot(val id: String, val originalPhotoUrl: String, val previewPhotoUrl: String, val frameId: String?)

    /** A stream as the photo and model-release screens see it; its photographers, models and watchers by user id. */
    class Stream(
        val id: String,
        val title: String,
        val location: String = "Berlin",
        val startAt: String = isoTime(),
        val category: List<String> = listOf("Portrait"),
        val hashTags: List<String> = emptyList(),
        val ownerId: String? = null,
        val photographers: MutableSet<String> = ConcurrentHashMap.newKeySet(),
        val models: MutableSet<String> = ConcurrentHashMap.newKeySet(),
        val watchers: MutableSet<String> = ConcurrentHashMap.newKeySet(),
        val shots: MutableList<Shot> = CopyOnWriteArrayList(),
    )

    /** A post of [streamId] that names [coAuthorId] as co-author, awaiting that co-author's answer. */
    class CoAuthored(val streamId: String, val post: FeedRoutes.Post, val coAuthorId: String, var approved: Boolean = false)

    class Signature(val documentId: String, val streamId: String, val modelId: String, val photographerId: String?, val signedAt: String)

    val streams = ConcurrentHashMap<String, Stream>()
    val signatures: MutableList<Signature> = CopyOnWriteArrayList()

    /** The Play products that may be sold; the ids are those of the billing stand-in's catalogue. */
    val products = CopyOnWriteArrayList(listOf(
        Triple("event_ticket_01_99", "1.99", "USD"),
        Triple("event_ticket_04_99", "4.99", "USD"),
        Triple("event_ticket_09_99", "9.99", "USD"),
        Triple("event_ticket_19_99", "19.99", "USD"),
    ))

    /** Purchase tokens that Play would vouch for, with their product; only a test adds to it. */
    val validTokens = ConcurrentHashMap<String, String>()

    /** Confirmed purchases: (userId, streamId). */
    val purchases: MutableSet<Pair<String, String>> = ConcurrentHashMap.newKeySet()
    val billing = ConcurrentHashMap<String, Map<String, Any?>>()
    val coAuthored: MutableList<CoAuthored> = CopyOnWriteArrayList()

    /** A feed post of [stream] by [publisherId] naming [coAuthorId] as its co-author; the co-author's one notice counts the waiting posts. */
    fun addCoAuthoredPost(stream: Stream, publisherId: String, coAuthorId: String, description: String = "Shot"): CoAuthored =
        CoAuthored(stream.id, server.feed.addPost(publisherId, description).also { it.streamTitle = stream.title }, coAuthorId)
            .also { coAuthored += it }
            .also {
                server.feed.notifications.removeIf { it.toUserId == coAuthorId && it.type == "CO_AUTHORSHIP_CONFIRMATION_COUNT" }
                server.feed.notify(coAuthorId, "CO_AUTHORSHIP_CONFIRMATION_COUNT", null,
                    mapOf("coAuthorshipConfirmationCount" to coAuthored.count { it.coAuthorId == coAuthorId && !it.approved }))
            }

    private fun coAuthoredOf(r: StandInServer.Request, feedId: String): CoAuthored {
        val me = server.user(r.userId).id
        return coAuthored.firstOrNull { it.post.id == feedId && it.coAuthorId == me } ?: throw StandInServer.Fail(404, listOf("post not found"))
    }

    fun addStream(title: String, ownerId: String? = null, photos: Int = 0): Stream {
        val stream = Stream(UUID.randomUUID().toString(), title, ownerId = ownerId)
        ownerId?.let { stream.photographers += it }
        repeat(photos) { addShot(stream) }
        streams[stream.id] = stream
        return stream
    }

    fun addShot(stream: Stream): Shot {
        val id = UUID.randomUUID().toString()
        // Each shot's stored file is 16 bytes counting 0 to 15, not a JPEG, so the original and
        // preview URLs fetch these bytes rather than a picture.
        server.uploads["shots/$id.jpg"] = ByteArray(16) { it.toByte() }
        return Shot(id, "${server.baseUrl}/upload/shots/$id.jpg", "${server.baseUrl}/upload/shots/$id.jpg", UUID.randomUUID().toString())
            .also { stream.shots += it }
    }

    private fun <T> List<T>.page(r: StandInServer.Request) = drop(r.int("skip", 0)).take(r.int("take", 20))

    private fun promoters(s: Stream) = s.photographers.mapNotNull { server.users[it] }.mapIndexed { i, u ->
        val lead = u.id == s.ownerId || (s.ownerId == null && i == 0)
        promoterDto(u, s, "LEAD_PHOTOGRAPHER", lead)
    } + s.models.mapNotNull { server.users[it] }.map { u -> promoterDto(u, s, "MODEL", false) }

    /** A stream promoter in the fields of the app's StreamPromoterDto. */
    private fun promoterDto(u: StandInServer.User, s: Stream, role: String, owner: Boolean) = mapOf(
        "userId" to u.id, "avatarUrl" to u.avatar, "streamRole" to role, "name" to u.name, "userName" to u.userName,
        "isStreamOwner" to owner, "isAmbassador" to u.isAmbassador, "isInviteAccepted" to true, "acceptedAt" to s.startAt,
        "isModelReleaseSigned" to (role == "MODEL" && signatures.any { it.streamId == s.id && it.modelId == u.id }),
    )

    private fun shotDto(p: Shot) = mapOf("id" to p.id, "originalPhotoUrl" to p.originalPhotoUrl, "previewPhotoUrl" to p.previewPhotoUrl, "frameId" to p.frameId)

    private fun watchedDto(s: Stream) = mapOf(
        "id" to s.id, "category" to s.category, "hashTags" to s.hashTags, "title" to s.title, "location" to s.location,
        "startAt" to s.startAt, "streamWallpaperUrl" to null, "streamPromoters" to promoters(s), "photos" to s.shots.map(::shotDto),
    )

    fun streamDto(s: Stream) = mapOf(
        "id" to s.id, "type" to "PUBLIC", "status" to "FINISHED", "wallpaperUrl" to null, "videoStreamUrl" to null,
        "audioStreamUrl" to null, "category" to s.category, "hashTags" to s.hashTags, "title" to s.title,
        "location" to s.location, "willStartAt" to s.startAt, "isTicketBought" to false, "streamPromoters" to promoters(s),
    )

    private fun signatureDto(g: Signature) = mapOf(
        "documentId" to g.documentId, "streamId" to g.streamId, "modelId" to g.modelId,
        "photographerId" to g.photographerId, "signedAt" to g.signedAt,
    )

    private fun sign(r: StandInServer.Request, streamId: String, asModel: Boolean): Any {
        val me = server.user(r.userId)
        val stream = streams[streamId] ?: throw StandInServer.Fail(404, listOf("stream not found"))
        if (asModel && me.id !in stream.models) throw StandInServer.Fail(403, listOf("you are not a model of this stream"))
        if (!asModel && me.id !in stream.photographers) throw StandInServer.Fail(403, listOf("you are not a photographer of this stream"))
        val existing = signatures.firstOrNull { it.streamId == streamId && (if (asModel) it.modelId == me.id else it.photographerId == me.id) }
        val signature = existing ?: Signature(
            UUID.randomUUID().toString(), streamId,
            if (asModel) me.id else stream.models.firstOrNull().orEmpty(),
            if (asModel) stream.ownerId ?: stream.photographers.firstOrNull() else me.id,
            isoTime(),
        ).also { signatures += it }
        return signatureDto(signature)
    }

    private fun documents(r: StandInServer.Request, asModel: Boolean): List<Map<String, Any?>> {
        val me = server.user(r.userId)
        val filter = r.query["nameFilter"].orEmpty()
        return signatures
            .filter { r.query["streamId"].isNullOrBlank() || it.streamId == r.query["streamId"] }
            .filter { if (asModel) it.modelId == me.id else it.photographerId == me.id }
            .filter { g -> filter.isBlank() || listOfNotNull(server.users[g.modelId]?.name, g.photographerId?.let { server.users[it]?.name }).any { it.contains(filter, true) } }
            .map { g ->
                mapOf("documentId" to g.documentId, "date" to g.signedAt,
                    "model" to server.users[g.modelId]?.let { server.userDto(it, me.id) },
                    "photographer" to g.photographerId?.let { server.users[it] }?.let { server.userDto(it, me.id) })
            }.page(r)
    }

    private fun involved(r: StandInServer.Request, asModel: Boolean): List<Map<String, Any?>> {
        val me = server.user(r.userId)
        val filter = r.query["nameFilter"].orEmpty()
        return streams.values
            .filter { if (asModel) me.id in it.models else me.id == it.ownerId || (it.ownerId == null && me.id in it.photographers) }
            .filter { filter.isBlank() || it.title.contains(filter, true) }
            .sortedByDescending { it.startAt }
            .map(::streamDto).page(r)
    }

    /**
     * The "PDF" is three lines of text with a PDF header and end marker and no pages, so a viewer
     * may not render it.
     */
    private fun pdf(title: String) = StandInServer.Response(200, "%PDF-1.4\n% Model release: $title\n%%EOF\n", "application/pdf")

    init {
        server.route("GET", "/stream/v1/shots/watched/list") { r, _ ->
            val me = server.user(r.userId)
            val filter = r.query["nameFilter"].orEmpty()
            val all = r.query["showAllStreams"]?.toBooleanStrictOrNull() ?: true
            streams.values
                .filter { me.id in it.watchers || me.id in it.photographers || me.id in it.models }
                .filter { all || it.shots.isNotEmpty() }
                .filter { filter.isBlank() || it.title.contains(filter, true) }
                .sortedByDescending { it.startAt }
                .map(::watchedDto).page(r)
        }
        server.route("GET", "/stream/v1/shots/{streamId}") { r, g ->
            server.user(r.userId)
            val stream = streams[g[0]] ?: throw StandInServer.Fail(404, listOf("stream not found"))
            mapOf("totalCount" to stream.shots.size, "photos" to stream.shots.page(r).map(::shotDto))
        }
        server.route("GET", "/upload/v1/feed/photo") { r, _ ->
            server.user(r.userId)
            val feedId = UUID.randomUUID().toString()
            mapOf("presignedUrl" to "${server.baseUrl}/upload/feed/$feedId.jpg", "feedId" to feedId,
                "keyPaths" to mapOf("originalKey" to "feed/$feedId.jpg", "resizedKey" to "feed/$feedId.jpg", "cdnUrl" to "${server.baseUrl}/upload/"))
        }
        // The picked avatar of the profile settings' image picker goes up the same way.
        server.route("GET", "/upload/v1/avatar") { r, _ ->
            val key = "avatars/${server.user(r.userId).id}-${UUID.randomUUID()}.jpg"
            mapOf("presignedUrl" to "${server.baseUrl}/upload/$key",
                "keyPaths" to mapOf("originalKey" to key, "resizedKey" to key, "cdnUrl" to "${server.baseUrl}/upload/"))
        }
        server.route("POST", "/feed/v1/publish") { r, _ ->
            val me = server.user(r.userId)
            val description = r.str("description").orEmpty()
            val categories = r.json.getAsJsonArray("categories")?.map { it.asString }.orEmpty()
            val failed = listOfNotNull(
                "description should not be empty".takeIf { description.isBlank() },
                "categories should not be empty".takeIf { categories.isEmpty() },
                "previewUrl should not be empty".takeIf { r.str("previewUrl").isNullOrBlank() },
            )
            if (failed.isNotEmpty()) throw StandInServer.Fail(400, failed)
            val stream = r.str("streamId")?.let { streams[it] }
            // One store of posts: the published photo joins the feeds and the own gallery.
            val post = FeedRoutes.Post(
                r.str("feedId") ?: UUID.randomUUID().toString(), me.id, description, r.str("location").orEmpty(), categories.toMutableList(),
                r.json.getAsJsonArray("hashTags")?.map { it.asString }.orEmpty().filter { it.isNotBlank() }.toMutableList(),
                r.str("previewUrl").orEmpty(), r.json.get("notSafeContent")?.asBoolean ?: false, stream?.title.orEmpty(), r.str("photoSize"),
                liveDate = stream?.startAt ?: isoTime(), streamId = stream?.id,
            )
            stream?.let { s -> (s.photographers - me.id).forEach { post.promoters[it] = "LEAD_PHOTOGRAPHER" }; s.models.forEach { post.promoters[it] = "MODEL" } }
            server.feed.posts.add(0, post)
            server.feed.postDto(post, me.id)
        }

        server.route("GET", "/live/feed/v1/co-authorship-confirmation/streams") { r, _ ->
            val me = server.user(r.userId).id
            coAuthored.filter { it.coAuthorId == me }.groupBy { it.streamId }.mapNotNull { (id, shots) ->
                streams[id]?.let { s ->
                    mapOf("streamId" to s.id, "streamTitle" to s.title, "streamCoverPhoto" to shots.first().post.previewPhotoUrl,
                        "photoCount" to shots.size, "streamDate" to s.startAt)
                }
            }
        }
        server.route("GET", "/live/feed/v1/co-authorship-confirmation/photos/{streamId}") { r, g ->
            val me = server.user(r.userId).id
            coAuthored.filter { it.coAuthorId == me && it.streamId == g[0] }.map { server.feed.postDto(it.post, me) + ("coAuthorshipConfirmed" to it.approved) }.page(r)
        }
        server.route("PUT", "/live/feed/v1/co-authorship-confirmation/add-to-profile/{feedId}") { r, g ->
            coAuthoredOf(r, g[0]).let { it.approved = true; it.post.coAuthors += it.coAuthorId }
            emptyMap<String, Any>()
        }
        server.route("PUT", "/live/feed/v1/co-authorship-confirmation/approve/{feedId}") { r, g ->
            coAuthoredOf(r, g[0]).approved = true
            emptyMap<String, Any>()
        }
        server.route("DELETE", "/live/feed/v1/co-authorship-confirmation/remove/{feedId}") { r, g ->
            coAuthored.remove(coAuthoredOf(r, g[0]))
            emptyMap<String, Any>()
        }

        server.route("POST", "/stream/v1/model-release/sign/model/{streamId}") { r, g -> sign(r, g[0], asModel = true) }
        server.route("POST", "/stream/v1/model-release/sign/photographer/{streamId}") { r, g -> sign(r, g[0], asModel = false) }
        server.route("GET", "/stream/v1/model-release/documents/model") { r, _ -> documents(r, asModel = true) }
        server.route("GET", "/stream/v1/model-release/documents/photographer") { r, _ -> documents(r, asModel = false) }
        server.route("GET", "/stream/v1/model-release/streams/model") { r, _ -> involved(r, asModel = true) }
        server.route("GET", "/stream/v1/model-release/streams/photographer") { r, _ -> involved(r, asModel = false) }
        server.route("GET", "/stream/v1/model-release/pdf/stream/{streamId}") { _, g ->
            pdf(streams[g[0]]?.title ?: throw StandInServer.Fail(404, listOf("stream not found")))
        }
        server.route("GET", "/stream/v1/model-release/pdf/document/{documentId}") { _, g ->
            val signature = signatures.firstOrNull { it.documentId == g[0] } ?: throw StandInServer.Fail(404, listOf("document not found"))
            pdf(streams[signature.streamId]?.title.orEmpty())
        }

        server.route("GET", "/payments/v1/google/products") { r, _ ->
            server.user(r.userId)
            products.map { (id, price, currency) -> mapOf("productId" to id, "price" to price, "currency" to currency) }
        }
        server.route("POST", "/payments/v1/google/purchase/confirm") { r, _ ->
            val me = server.user(r.userId)
            val streamId = r.str("streamId").orEmpty()
            val token = r.str("paymentToken").orEmpty()
            // A purchase is confirmed without asking Google Play: it succeeds only when a test has
            // put this exact token into validTokens with the same productId, and the stream
            // exists. The token is then removed, so a second confirm with it gives ok = false, and
            // a refused purchase still answers 200.
            val ok = streams.containsKey(streamId) && validTokens[token] == r.str("productId")
            if (ok) {
                validTokens.remove(token)
                purchases += me.id to streamId
            }
            mapOf("ok" to ok, "userId" to me.id, "streamId" to streamId, "paymentToken" to token)
        }
        server.route("GET", "/payments/v1/billing/me") { r, _ ->
            billing[server.user(r.userId).id] ?: throw StandInServer.Fail(404, listOf("billing details not found"))
        }
        server.route("PUT", "/payments/v1/billing/me") { r, _ ->
            val me = server.user(r.userId)
            val required = listOf("beneficiaryFullName", "beneficiaryBankAccountNumber", "beneficiaryBankDetails",
                "beneficiaryCitizenship", "beneficiaryTaxResidentCountry", "beneficiaryPhone", "dob")
            val missing = required.filter { r.str(it).isNullOrBlank() }.map { "$it should not be empty" }
            if (missing.isNotEmpty()) throw StandInServer.Fail(400, missing)
            val info = (required + listOf("ssn", "taxIdNumber")).associateWith { r.str(it) }
            billing[me.id] = info
            info
        }
    }
}
