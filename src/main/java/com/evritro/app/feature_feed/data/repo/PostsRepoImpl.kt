/*
 * Implements FeedRepository by forwarding each call to FeedService and turning list and
 * single-post responses into domain Post objects through toPosts and toPost. Every paged fetch
 * passes the page and cursor from PageParams unchanged. Every conversion receives the ambassador
 * flag from SharedPreferenceManager and the current user id from AvatarRepository. Toggle calls
 * reduce the response to the one resulting flag, while delete and reaction calls return the
 * service result as it is. No state is kept between calls.
 */
package com.evritro.app.feature_feed.data.repo

import app.feed.api.FavoriteBody
import feedapi.FeedService
import app.feed.api.ReactionBody
import feed.FeedRepository
import app.mappers.toPost
import app.mappers.toPosts
import profile.AvatarRepository
import com.evritro.app.common.models.domain.Post
import paging.PageParams
import com.evritro.app.common.shared_prefs.SharedPreferenceManager
import com.evritro.app.feature_tops.domain.model.RatingType

class PostsRepoImpl(
    private val api: FeedService,
    private val sharedPrefs: SharedPreferenceManager,
    private val session: AvatarRepository
) : FeedRepository {

    /**
     * Result.map transforms only a success value, so the ambassador flag and user id are read
     * after the network call returns, and a failure passes through without touching preferences or
     * the session.
     */
    override suspend fun getFeed(params: PageParams) = api.getFeed(
        page = params.page,
        cursor = params.cursor
    ).map { it.toPosts(sharedPrefs.isAmbassador(), getCurrentUserId()) }

    /**
     * The RatingType is forwarded as is; the mapping is the same as the plain feed's.
     */
    override suspend fun getFeedByRatingType(type: RatingType, params: PageParams) =
        api.getFeedByRatingType(
            type = type,
            page = params.page,
            cursor = params.cursor
        ).map { it.toPosts(sharedPrefs.isAmbassador(), getCurrentUserId()) }

    override suspend fun deletePost(id: String) = api.deletePost(id)

    /**
     * The returned Boolean is the favorite state reported in the response, not a locally flipped
     * value, so the caller sees what the server holds.
     */
    override suspend fun toggleFavorite(id: String) = api.toggleFavorite(FavoriteBody(id)).map { it.isFavorite }

    override suspend fun toggleAmbassadorChoice(id: String) =
        api.toggleAmbassadorChoice(id).map { it.isAmbassadorChoice }

    /**
     * The reaction is sent as its enum constant name, so renaming a Post.Reaction constant changes
     * the value the server receives.
     */
    override suspend fun setPostReaction(id: String, reaction: Post.Reaction) =
        api.setPostReaction(ReactionBody(feedId = id, emotion = reaction.name))

    override suspend fun getRandomFeed(params: PageParams) =
        api.getRandomFeed(
            page = params.page,
            cursor = params.cursor
        ).map { it.toPosts(sharedPrefs.isAmbassador(), getCurrentUserId()) }

    /**
     * The category string goes to the service without any check, so an empty or unknown category
     * is left for the server to handle.
     */
    override suspend fun getFeedByCategory(params: PageParams, category: String) =
        api.getFeedByCategory(
            category = category,
            page = params.page,
            cursor = params.cursor
        ).map { it.toPosts(sharedPrefs.isAmbassador(), getCurrentUserId()) }

    /**
     * The "My" endpoints send no user id, while their counterparts below take it explicitly.
     */
    override suspend fun getMyProfilePosts(params: PageParams) =
        api.getMyProfilePosts(
            page = params.page,
            cursor = params.cursor
        ).map { it.toPosts(sharedPrefs.isAmbassador(), getCurrentUserId()) }

    override suspend fun getProfilePosts(params: PageParams, userId: String) =
        api.getProfilePosts(
            userId = userId,
            page = params.page,
            cursor = params.cursor
        ).map { it.toPosts(sharedPrefs.isAmbassador(), getCurrentUserId()) }

    override suspend fun getAmbassadorsFeed(params: PageParams): Result<List<Post>> =
        api.getAmbassadorsFeed(
            page = params.page,
            cursor = params.cursor
        ).map { it.toPosts(sharedPrefs.isAmbassador(), getCurrentUserId()) }

    override suspend fun getFavoritesPosts(params: PageParams): Result<List<Post>> =
        api.getFavoritesPosts(
            page = params.page,
            cursor = params.cursor
        ).map { it.toPosts(sharedPrefs.isAmbassador(), getCurrentUserId()) }

    override suspend fun getProfileAwardedPosts(
        params: PageParams,
        userId: String
    ): Result<List<Post>> =
        api.getProfileAwardedPosts(
            userId = userId,
            page = params.page,
            cursor = params.cursor
        ).map { it.toPosts(sharedPrefs.isAmbassador(), getCurrentUserId()) }

    override suspend fun getMyProfileAwardedPosts(params: PageParams): Result<List<Post>> =
        api.getMyProfileAwardedPosts(
            page = params.page,
            cursor = params.cursor
        ).map { it.toPosts(sharedPrefs.isAmbassador(), getCurrentUserId()) }

    override suspend fun getProfileCoAuthorPosts(
        params: PageParams,
        userId: String
    ): Result<List<Post>> =
        api.getProfileCoAuthorPosts(
            userId = userId,
            page = params.page,
            cursor = params.cursor
        ).map { it.toPosts(sharedPrefs.isAmbassador(), getCurrentUserId()) }

    override suspend fun getMyProfileCoAuthorPosts(params: PageParams): Result<List<Post>> =
        api.getMyProfileCoAuthorPosts(
            page = params.page,
            cursor = params.cursor
        ).map { it.toPosts(sharedPrefs.isAmbassador(), getCurrentUserId()) }

    /**
     * The profile is read again on every mapping. A failed or absent profile gives an empty string
     * instead of an exception, so conversion still runs.
     */
    fun getCurrentUserId(): String {
        return session.getUserProfile().getOrNull()?.id ?: ""
    }

    /**
     * A post loaded by id gets the same two inputs as list results, so it is converted
     * consistently with posts from the feeds.
     */
    override suspend fun getPostById(id: String): Result<Post> =
        api.getPostById(id).map { it.toPost(sharedPrefs.isAmbassador(), getCurrentUserId()) }
}
