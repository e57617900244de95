// Stand-in for the app's feed backend (posts, reactions, favourites, ambassadors' choice, comments,
// reports, tops and notifications): routes registered on StandInServer, doing their work in memory.
package stubs.server

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class FeedRoutes(private val server: StandInServer) {

    private companion object { const val FEED_PAGE = 150 }

    class Post(
        val id: String,
        val publisherId: String,
        var description: String = "",
        var location: String = "",
        val categories: MutableList<String> = mutableListOf(),
        val hashTags: MutableList<String> = mutableListOf(),
        var previewPhotoUrl: String = "",
        var notSafeContent: Boolean = false,
        var streamTitle: String = "",
        var photoSize: String? = null,
        val awards: MutableList<String> = mutableListOf(),
        val liveDate: String = isoTime(),
        val emotions: MutableMap<String, String> = ConcurrentHashMap(),
        val favoriteBy: MutableSet<String> = ConcurrentHashMap.newKeySet(),
        val chosenBy: MutableList<String> = CopyOnWriteArrayList(),
        val coAuthors: MutableSet<String> = ConcurrentHashMap.newKeySet(),
        /** The stream's other promoters: user id to role (PHOTOGRAPHER, MODEL, ...). */
        val promoters: MutableMap<String, String> = java.util.LinkedHashMap(),
        val streamId: String? = null,
    )

    class Comment(
        val id: String,
        val postId: String,
        val userId: String,
        val body: String,
        val replyToUserId: String?,
        val parentId: String?,
        val ts: String = isoTime(),
        val likedBy: MutableSet<String> = ConcurrentHashMap.newKeySet(),
    )

    class Notification(
        val id: String,
        val toUserId: String,
        val type: String,
        val fromUserId: String?,
        val payload: Map<String, Any?>,
        var seen: Boolean = false,
        val inboxAt: Long = System.currentTimeMillis(),
    )

    class Report(val byUserId: String, val postId: String?, val streamId: String?, val userId: String?, val commentId: String?, val message: String)

    val posts = CopyOnWriteArrayList<Post>()
    val comments = CopyOnWriteArrayList<Comment>()
    val notifications = CopyOnWriteArrayList<Notification>()
    val reports = CopyOnWriteArrayList<Report>()

    /** A post made directly in the store, newest first in the feed. */
    fun addPost(publisherId: String, description: String = "", categories: List<String> = emptyList()): Post =
        Post(UUID.randomUUID().toString(), publisherId, description, categories = categories.toMutableList(),
            previewPhotoUrl = "${server.baseUrl}/upload/posts/${UUID.randomUUID()}.jpg").also { posts.add(0, it) }

    /** A notification for a user, as the backend would make it. */
    fun notify(toUserId: String, type: String, fromUserId: String?, payload: Map<String, Any?> = emptyMap()): Notification =
        Notification(UUID.randomUUID().toString(), toUserId, type, fromUserId, payload).also { notifications.add(0, it) }

    private fun post(id: String) = posts.firstOrNull { it.id == id } ?: throw StandInServer.Fail(404, listOf("Feed not found"))

    private fun comment(id: String) = comments.firstOrNull { it.id == id } ?: throw StandInServer.Fail(404, listOf("Comment not found"))

    private fun visible(viewer: String?, p: Post) = viewer == null || (viewer to p.publisherId) !in server.blocks

    /** The page at offset `page`; without a limit, [size] items: the app's feeds read pages of 150 and send none. */
    private fun <T> pageOf(list: List<T>, r: StandInServer.Request, size: Int = 50): List<T> =
        list.drop(r.int("page", r.int("skip", 0))).take(r.int("limit", r.int("take", size)))

    fun postDto(p: Post, viewer: String?): Map<String, Any?> = mapOf(
        "id" to p.id,
        "notSafeContent" to p.notSafeContent,
        "previewPhotoUrl" to p.previewPhotoUrl,
        "description" to p.description,
        "location" to p.location,
        "hashTags" to p.hashTags,
        "category" to p.categories,
        "liveDate" to p.liveDate,
        "streamTitle" to p.streamTitle,
        "streamWallpaper" to "",
        "streamPromoters" to listOf(
            mapOf(
                "userId" to p.publisherId, "avatarUrl" to server.users[p.publisherId]?.avatar, "streamRole" to "LEAD_PHOTOGRAPHER",
                "name" to server.users[p.publisherId]?.name.orEmpty(), "userName" to server.users[p.publisherId]?.userName,
                "isStreamOwner" to true, "isAmbassador" to (server.users[p.publisherId]?.isAmbassador == true),
                "isInviteAccepted" to true, "acceptedAt" to p.liveDate, "isModelReleaseSigned" to true,
            )
        ) + p.promoters.mapNotNull { (id, role) -> server.users[id]?.let { u ->
            mapOf(
                "userId" to u.id, "avatarUrl" to u.avatar, "streamRole" to role, "name" to u.name, "userName" to u.userName,
                "isStreamOwner" to false, "isAmbassador" to u.isAmbassador, "isInviteAccepted" to true,
                "acceptedAt" to p.liveDate, "isModelReleaseSigned" to true,
            )
        } },
        "photographer" to server.users[p.publisherId]?.let { server.userDto(it, viewer) },
        "totalComments" to comments.count { it.postId == p.id },
        "totalEmotions" to p.emotions.size,
        "myEmotion" to (viewer?.let { p.emotions[it] } ?: "NONE"),
        "isFavorite" to (viewer != null && viewer in p.favoriteBy),
        "coAuthorshipConfirmed" to (viewer != null && viewer in p.coAuthors),
        "awards" to p.awards,
        "ambassadorChoices" to p.chosenBy.mapNotNull { server.users[it] }.map {
            mapOf("id" to it.id, "avatar" to it.avatar, "name" to it.name, "userName" to it.userName,
                "isLive" to it.isLive, "isActive" to true, "isAmbassador" to it.isAmbassador)
        },
        "photoSize" to p.photoSize,
    )

    private fun feed(r: StandInServer.Request, filter: (Post) -> Boolean) =
        pageOf(posts.filter { visible(r.userId, it) && filter(it) }, r, FEED_PAGE).map { postDto(it, r.userId) }

    private fun commentDto(c: Comment, viewer: String?) = mapOf(
        "id" to c.id,
        "commentBody" to c.body,
        "ts" to c.ts,
        "user" to server.users[c.userId]?.let { server.userDto(it, viewer) },
        "likesCounter" to c.likedBy.size,
        "isLikedByMe" to (viewer != null && viewer in c.likedBy),
        "totalRepliesCounter" to comments.count { it.parentId == c.id },
        "replyToUser" to c.replyToUserId?.let { server.users[it] }?.let { server.userDto(it, viewer) },
    )

    private fun addComment(r: StandInServer.Request, parent: Comment?): Map<String, Any?> {
        val me = server.user(r.userId).id
        val postId = r.str("liveFeedId") ?: parent?.postId
        val body = r.str("commentBody").orEmpty()
        if (body.isBlank()) throw StandInServer.Fail(400, listOf("commentBody should not be empty"))
        val p = post(postId ?: throw StandInServer.Fail(400, listOf("liveFeedId should not be empty")))
        val replyTo = r.str("replyToUserId")?.takeIf { it.isNotBlank() }
        val c = Comment(UUID.randomUUID().toString(), p.id, me, body, replyTo, parent?.id)
        comments.add(c)
        if (p.publisherId != me) notify(p.publisherId, "NEW_FEED_COMMENT", me,
            mapOf("feedComment" to mapOf("feedId" to p.id, "commentId" to c.id, "previewFeedUrl" to p.previewPhotoUrl)))
        if (replyTo != null && replyTo != me && replyTo != p.publisherId) notify(replyTo, "NEW_FEED_COMMENT", me,
            mapOf("feedComment" to mapOf("feedId" to p.id, "commentId" to c.id, "previewFeedUrl" to p.previewPhotoUrl)))
        return mapOf("commentId" to c.id, "liveFeedId" to p.id, "commentBody" to c.body, "totalComments" to comments.count { it.postId == p.id })
    }

    private fun notificationDto(n: Notification): Map<String, Any?> =
        mapOf(
            "id" to n.id,
            "from" to n.fromUserId?.let { server.users[it] }?.let { server.userDto(it, n.toUserId) },
            "type" to n.type,
            "seen" to n.seen,
            "inboxAt" to n.inboxAt,
        ) + n.payload

    fun install(): FeedRoutes {
        server.route("GET", "/feed/v1/list") { r, _ ->
            val me = server.user(r.userId).id
            // The followed users' posts and my own come first, then the rest.
            val mine = posts.filter { it.publisherId == me || (me to it.publisherId) in server.follows }
            pageOf((mine + (posts - mine.toSet())).filter { visible(me, it) }, r, FEED_PAGE).map { postDto(it, me) }
        }
        server.route("GET", "/feed/v1/rating/{type}") { r, g -> feed(r) { g[0] in it.awards } }
        server.route("GET", "/feed/v1/random") { r, _ ->
            // One fixed order per viewer, so the pages don't repeat each other.
            pageOf(posts.filter { visible(r.userId, it) }.shuffled(kotlin.random.Random(r.userId.hashCode())), r, FEED_PAGE).map { postDto(it, r.userId) }
        }
        server.route("GET", "/feed/v1/category/{category}") { r, g ->
            val category = java.net.URLDecoder.decode(g[0], "UTF-8")
            feed(r) { p -> p.categories.any { it.equals(category, true) } }
        }
        server.route("GET", "/feed/v1/ambassadors") { r, _ -> feed(r) { it.chosenBy.isNotEmpty() } }
        server.route("GET", "/feed/v1/me/favorites") { r, _ -> val me = server.user(r.userId).id; feed(r) { me in it.favoriteBy } }
        server.route("GET", "/feed/v1/me/posts") { r, _ -> val me = server.user(r.userId).id; feed(r) { it.publisherId == me } }
        server.route("GET", "/feed/v1/me/awarded") { r, _ -> val me = server.user(r.userId).id; feed(r) { it.publisherId == me && it.awards.isNotEmpty() } }
        server.route("GET", "/feed/v1/me/co-author") { r, _ -> val me = server.user(r.userId).id; feed(r) { me in it.coAuthors } }
        server.route("GET", "/feed/v1/user/{userId}/posts") { r, g -> feed(r) { it.publisherId == g[0] } }
        server.route("GET", "/feed/v1/user/{userId}/awarded") { r, g -> feed(r) { it.publisherId == g[0] && it.awards.isNotEmpty() } }
        server.route("GET", "/feed/v1/user/{userId}/co-author") { r, g -> feed(r) { g[0] in it.coAuthors } }
        server.route("GET", "/feed/v1/top/index") { r, _ ->
            val categories = posts.flatMap { it.categories }.groupingBy { it }.eachCount()
            mapOf(
                "topCategories" to categories.entries.sortedByDescending { it.value }
                    .map { mapOf("totalPhotos" to it.value.toString(), "category" to it.key) },
                "category" to categories.maxByOrNull { it.value }?.key,
                "winners" to posts.filter { it.awards.isNotEmpty() && visible(r.userId, it) }.map {
                    mapOf("awardType" to it.awards.first(), "previewUrl" to it.previewPhotoUrl, "notSafeContent" to it.notSafeContent,
                        "feedId" to it.id, "publisherId" to it.publisherId, "currentAwards" to it.awards)
                },
            )
        }
        server.route("POST", "/feed/v1/favorite") { r, _ ->
            val me = server.user(r.userId).id
            val p = post(r.str("liveFeedId").orEmpty())
            val favorite = if (p.favoriteBy.remove(me)) false else p.favoriteBy.add(me)
            mapOf("liveFeedId" to p.id, "isFavorite" to favorite)
        }
        server.route("PUT", "/feed/v1/{id}/ambassador-choice") { r, g ->
            val me = server.user(r.userId)
            if (!me.isAmbassador) throw StandInServer.Fail(403, listOf("Only ambassadors can choose posts"))
            val p = post(g[0])
            val chosen = if (p.chosenBy.remove(me.id)) false else p.chosenBy.add(me.id)
            if (chosen && p.publisherId != me.id) notify(p.publisherId, "AWARD", me.id,
                mapOf("award" to mapOf("feedId" to p.id, "previewFeedUrl" to p.previewPhotoUrl, "awardType" to null)))
            mapOf("feedId" to p.id, "isAmbassadorChoice" to chosen)
        }
        server.route("POST", "/feed/v1/emotion") { r, _ ->
            val me = server.user(r.userId).id
            val p = post(r.str("feedId").orEmpty())
            val emotion = r.str("emotion") ?: "NONE"
            if (emotion == "NONE") p.emotions.remove(me) else {
                val before = p.emotions.put(me, emotion)
                if (before == null && p.publisherId != me) notify(p.publisherId, "NEW_FEED_EMOTION", me,
                    mapOf("feedEmotion" to mapOf("feedId" to p.id, "emotionType" to emotion, "previewFeedUrl" to p.previewPhotoUrl)))
            }
            null
        }
        server.route("GET", "/feed/v1/comment/{commentId}/replies") { r, g ->
            pageOf(comments.filter { it.parentId == comment(g[0]).id }, r).map { commentDto(it, r.userId) }
        }
        server.route("POST", "/feed/v1/comment/{commentId}/reply") { r, g -> addComment(r, comment(g[0])) }
        server.route("POST", "/feed/v1/comment") { r, _ -> addComment(r, null) }
        server.route("DELETE", "/feed/v1/comment/{commentId}") { r, g ->
            val me = server.user(r.userId).id
            val c = comment(g[0])
            if (c.userId != me && post(c.postId).publisherId != me) throw StandInServer.Fail(403, listOf("Not your comment"))
            comments.removeIf { it.id == c.id || it.parentId == c.id }
            mapOf("feedId" to c.postId, "totalComments" to comments.count { it.postId == c.postId })
        }
        server.route("PUT", "/feed/v1/comment/{commentId}/like") { r, g ->
            val me = server.user(r.userId).id
            val c = comment(g[0])
            if (!c.likedBy.remove(me)) {
                c.likedBy.add(me)
                if (c.userId != me) notify(c.userId, "LIKE_ON_FEED_COMMENT", me,
                    mapOf("likeOnFeedComment" to mapOf("feedId" to c.postId, "commentId" to c.id, "previewFeedUrl" to post(c.postId).previewPhotoUrl)))
            }
            mapOf("id" to c.id)
        }
        server.route("GET", "/feed/v1/{postId}/comments") { r, g ->
            pageOf(comments.filter { it.postId == post(g[0]).id && it.parentId == null }, r).map { commentDto(it, r.userId) }
        }
        server.route("GET", "/feed/v1/{id}") { r, g -> postDto(post(g[0]), r.userId) }
        server.route("DELETE", "/feed/v1/{id}") { r, g ->
            val p = post(g[0])
            if (p.publisherId != server.user(r.userId).id) throw StandInServer.Fail(403, listOf("Not your post"))
            posts.remove(p)
            comments.removeIf { it.postId == p.id }
            null
        }

        server.route("POST", "/feedback/v1/report") { r, _ ->
            val me = server.user(r.userId).id
            val message = r.str("strikeBody").orEmpty()
            if (message.isBlank()) throw StandInServer.Fail(400, listOf("strikeBody should not be empty"))
            val report = Report(me, r.str("liveFeedId"), r.str("streamId"), r.str("strikeOnUserId"), r.str("strikeOnCommentId"), message)
            if (listOfNotNull(report.postId, report.streamId, report.userId, report.commentId).isEmpty())
                throw StandInServer.Fail(400, listOf("Nothing to report"))
            report.postId?.let { post(it) }
            report.commentId?.let { comment(it) }
            report.userId?.let { server.user(it) }
            reports.add(report)
            null
        }

        server.route("GET", "/notification/v1/me/count") { r, _ ->
            val me = server.user(r.userId).id
            mapOf("newMessagesCount" to notifications.count { it.toUserId == me && !it.seen })
        }
        server.route("PUT", "/notification/v1/me/read") { r, _ ->
            val me = server.user(r.userId).id
            val ids = r.json.getAsJsonArray("messageIds")?.map { it.asString }.orEmpty().toSet()
            notifications.filter { it.toUserId == me && it.id in ids }.forEach { it.seen = true }
            null
        }
        server.route("GET", "/notification/v1/me/list") { r, _ ->
            val me = server.user(r.userId).id
            pageOf(notifications.filter { it.toUserId == me }, r).map { notificationDto(it) }
        }
        server.route("DELETE", "/notification/v1/me/{notificationId}") { r, g ->
            val me = server.user(r.userId).id
            if (!notifications.removeIf { it.toUserId == me && it.id == g[0] }) throw StandInServer.Fail(404, listOf("Notification not found"))
            null
        }
        return this
    }
}
