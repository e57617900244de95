/*
 * Declares the feed data operations as suspending calls whose outcomes come wrapped in Result.
 * Every list query takes a PageParams for paging, and the profile queries come in pairs: one for
 * the current user and one taking a userId.
 */
package feed

import com.evritro.app.common.models.domain.Post
import com.evritro.app.feature_tops.domain.model.RatingType
import paging.PageParams

interface FeedRepository {

    suspend fun getFeed(params: PageParams): Result<List<Post>>

    /**
     * type selects which rating list is paged through.
     */
    suspend fun getFeedByRatingType(type: RatingType, params: PageParams): Result<List<Post>>

    /**
     * Result<Unit> carries only success or the failure.
     */
    suspend fun deletePost(id: String): Result<Unit>

    /** Returns the favourite flag the server holds after the toggle. */
    suspend fun toggleFavorite(id: String): Result<Boolean>

    /** Returns the ambassador's-choice flag the server holds after the toggle. */
    suspend fun toggleAmbassadorChoice(postId: String): Result<Boolean>

    suspend fun setPostReaction(id: String, reaction: Post.Reaction): Result<Unit>

    suspend fun getRandomFeed(params: PageParams): Result<List<Post>>

    /**
     * category comes after params here, the reverse of the userId overloads' order of use.
     */
    suspend fun getFeedByCategory(params: PageParams, category: String): Result<List<Post>>

    suspend fun getMyProfilePosts(params: PageParams): Result<List<Post>>

    suspend fun getProfilePosts(params: PageParams, userId: String): Result<List<Post>>

    suspend fun getAmbassadorsFeed(params: PageParams): Result<List<Post>>

    suspend fun getFavoritesPosts(params: PageParams): Result<List<Post>>

    suspend fun getProfileAwardedPosts(params: PageParams, userId: String): Result<List<Post>>

    suspend fun getMyProfileAwardedPosts(params: PageParams): Result<List<Post>>

    suspend fun getProfileCoAuthorPosts(params: PageParams, userId: String): Result<List<Post>>

    suspend fun getMyProfileCoAuthorPosts(params: PageParams): Result<List<Post>>

    /**
     * Loads a single post by id, outside any paging.
     */
    suspend fun getPostById(id: String): Result<Post>
}
