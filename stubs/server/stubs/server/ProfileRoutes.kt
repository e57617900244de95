// Stand-in for the profile, search, country and support parts of the app's "Api" backend: the
// signed-in user's profile and settings, other users' profiles, account deletion, user and tag
// search, the country list and contact-support requests; all in memory.
package stubs.server

import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Registers on the given server, when built, routes for the signed-in user's profile and settings,
 * other profiles, account deletion, user and tag search, countries and support requests, all
 * reading and changing the server's shared users, tokens and follow, block and co-author pairs.
 * Profile maps take bio values from each user's extra JSON object, and notification switches
 * default to true and showNotSafeContent to false. Updates copy only listed fields that arrive
 * non-null. Deleting an account also drops its tokens and every pair naming it, and a viewer whom
 * the profile's owner blocked gets 404.
 */
class ProfileRoutes(private val server: StandInServer) {

    class SupportRequest(val id: String, val userId: String, val subject: String, val body: String)

    val supportRequests: MutableList<SupportRequest> = CopyOnWriteArrayList()

    /** Tags that tag search answers from. */
    val tags: MutableList<String> = CopyOnWriteArrayList(listOf("portrait", "street", "fashion", "nature", "night"))

    /** The countries the server supports, as (alpha-2 code, name). */
    val countries = CopyOnWriteArrayList(listOf(
        "AT" to "Austria", "DE" to "Germany", "FR" to "France", "IT" to "Italy", "ES" to "Spain",
        "GB" to "United Kingdom", "US" to "United States", "CH" to "Switzerland", "PL" to "Poland",
    ))

    /** Profile fields kept in the user's extra object, as UpdateProfileBody names them. */
    private val bioFields = listOf("avatar", "country", "lang", "dob", "shortBio", "personalSiteLink", "instaLink", "tiktokLink", "address")

    /** Notification switches, all on for a new account. */
    private val notificationFields = listOf(
        "awardNotification", "newFollowerNotification", "messagesNotification", "myFollowingEventsNotification",
        "coAuthorshipConfirmationNotification", "markedAsCoAuthorNotification", "photoEventsNotification", "streamInviteNotification",
    )

    private fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString
    private fun JsonObject.bool(key: String, default: Boolean) = get(key)?.takeIf { !it.isJsonNull }?.asBoolean ?: default

    private fun count(pairs: Collection<Pair<String, String>>, test: (Pair<String, String>) -> Boolean) = pairs.count(test)

    private fun profileDto(u: StandInServer.User, viewer: String?): MutableMap<String, Any?> = mutableMapOf<String, Any?>(
        "id" to u.id, "name" to u.name, "userName" to (u.userName ?: u.email.substringBefore('@')),
        "coAuthorsCount" to count(server.coAuthors) { it.first == u.id },
        "followersCount" to count(server.follows) { it.second == u.id },
        "followingCount" to count(server.follows) { it.first == u.id },
        "isAmbassador" to u.isAmbassador, "isLive" to u.isLive,
    ).apply {
        bioFields.forEach { put(it, u.extra.str(it)) }
        put("avatar", u.avatar ?: u.extra.str("avatar"))
        put("dob", u.extra.str("dob") ?: u.extra.str("dateOfBirth"))
        if (viewer != null && viewer != u.id) {
            put("isMeFollowingByThisUser", (viewer to u.id) in server.follows)
            put("isBlocked", (viewer to u.id) in server.blocks)
        }
    }

    fun myProfileDto(u: StandInServer.User) = profileDto(u, null).apply {
        notificationFields.forEach { put(it, u.extra.bool(it, true)) }
        put("showNotSafeContent", u.extra.bool("showNotSafeContent", false))
    }

    private fun copyFields(r: StandInServer.Request, u: StandInServer.User, fields: List<String>) {
        fields.forEach { f -> r.json.get(f)?.takeIf { !it.isJsonNull }?.let { u.extra.add(f, it) } }
    }

    init {
        server.route("GET", "/user/v1/me") { r, _ -> myProfileDto(server.user(r.userId)) }
        server.route("GET", "/user/v1/profile/{userId}") { r, g ->
            val other = server.user(g[0])
            val me = r.userId
            if (me != null && (other.id to me) in server.blocks) throw StandInServer.Fail(404, listOf("User account not found"))
            profileDto(other, me)
        }
        server.route("PUT", "/user/v1/me") { r, _ ->
            val me = server.user(r.userId)
            r.str("name")?.let { me.name = it }
            r.str("avatar")?.let { me.avatar = it }
            copyFields(r, me, bioFields + "pushToken")
            null
        }
        server.route("PUT", "/user/v1/me/content/settings") { r, _ ->
            copyFields(r, server.user(r.userId), listOf("showNotSafeContent"))
            null
        }
        server.route("PUT", "/user/v1/me/notifications/settings") { r, _ ->
            copyFields(r, server.user(r.userId), notificationFields)
            null
        }
        server.route("DELETE", "/user/v1/me") { r, _ ->
            val me = server.user(r.userId).id
            server.users.remove(me)
            server.tokens.values.removeIf { it == me }
            server.follows.removeIf { it.first == me || it.second == me }
            server.blocks.removeIf { it.first == me || it.second == me }
            server.coAuthors.removeIf { it.first == me || it.second == me }
            null
        }

        server.route("GET", "/user/v1/search") { r, _ ->
            val query = r.query["query"].orEmpty()
            val size = r.int("size", 20)
            server.users.values
                .filter { it.id != r.userId && (query.isBlank() || it.name.contains(query, true) || it.userName.orEmpty().contains(query, true)) }
                .sortedBy { it.name }
                .drop(r.int("page", 0)).take(size)
                .map { server.userDto(it, r.userId) }
        }
        server.route("GET", "/feed/v1/tags/search") { r, _ ->
            val query = r.query["query"].orEmpty().removePrefix("#")
            tags.filter { it.contains(query, true) }
        }
        server.route("GET", "/misc/v1/countries") { _, _ ->
            countries.map { mapOf("alpha2Code" to it.first, "countryName" to it.second) }
        }
        server.route("POST", "/feedback/v1/support") { r, _ ->
            val me = server.user(r.userId).id
            val subject = r.str("subject").orEmpty()
            val body = r.str("requestBody").orEmpty()
            if (subject.isBlank() || body.isBlank()) throw StandInServer.Fail(400, listOf("subject and requestBody should not be empty"))
            val request = SupportRequest(UUID.randomUUID().toString(), me, subject, body)
            supportRequests += request
            mapOf("requestId" to request.id, "requestedBy" to me)
        }
    }
}
