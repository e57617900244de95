package com.evritro.app.feature_feed.domain.usecase

import com.evritro.app.common.models.domain.Post
import com.evritro.app.common.models.domain.User
import com.evritro.app.feature_feed.data.repo.PostsRepoImpl
import com.evritro.app.feature_feed.domain.model.AmbassadorFeed
import com.evritro.app.feature_feed.domain.model.CategoryFeed
import com.evritro.app.feature_feed.domain.model.FavoritesFeed
import com.evritro.app.feature_feed.domain.model.FeedType
import com.evritro.app.feature_feed.domain.model.PostType
import com.evritro.app.feature_feed.domain.model.RandomFeed
import com.evritro.app.feature_feed.domain.model.RatingFeed
import com.evritro.app.feature_feed.domain.model.UserFeed
import paging.PageParams

/**
 * Maps each feed type to its repository query and serves pages as Result values.
 */
class GetPagedFeedUseCase(
    private val feedRepository: PostsRepoImpl,
) {

    // Builds a page loader bound to the given feed type
    operator fun invoke(feedType: FeedType): () -> (suspend (PageParams) -> Result<List<Post>>) = {
        { params -> request(feedType, params) }
    }

    /**
     * Subtype checks run before object matches; any feed type not listed falls through to the
     * regular feed.
     */
    private suspend fun request(
        feedType: FeedType,
        params: PageParams,
    ): Result<List<Post>> = when (feedType) {
        is RatingFeed -> requestByRating(feedType, params)
        is CategoryFeed -> requestByCategory(feedType, params)
        is UserFeed -> requestByProfile(feedType, params)
        FavoritesFeed -> requestFavorites(params)
        AmbassadorFeed -> requestAmbassadorFeed(params)
        RandomFeed -> requestRandomFeed(params)
        else -> regularFeedRequest(params)
    }

    private suspend fun regularFeedRequest(params: PageParams): Result<List<Post>> =
        feedRepository.getFeed(params = params)

    private suspend fun requestAmbassadorFeed(params: PageParams): Result<List<Post>> =
        feedRepository.getAmbassadorsFeed(params = params)

    private suspend fun requestRandomFeed(params: PageParams): Result<List<Post>> =
        feedRepository.getRandomFeed(params = params)

    private suspend fun requestFavorites(params: PageParams): Result<List<Post>> =
        feedRepository.getFavoritesPosts(params = params)

    /**
     * Always loads the current user's own posts, whatever the UserFeed holds.
     */
    private suspend fun requestByProfile(
        profileType: UserFeed,
        params: PageParams,
    ): Result<List<Post>> = feedRepository.getMyProfilePosts(params = params)

    /**
     * The category is sent as the feed's toString() text, so changing that text changes the query.
     */
    private suspend fun requestByCategory(
        categoryFeed: CategoryFeed,
        params: PageParams,
    ): Result<List<Post>> = feedRepository.getFeedByCategory(params = params, category = categoryFeed.toString())

    /**
     * The rating type is sent as the feed's toString() text.
     */
    private suspend fun requestByRating(
        ratingFeed: RatingFeed,
        params: PageParams,
    ): Result<List<Post>> = feedRepository.getFeedByRatingType(ratingType = ratingFeed.toString(), params = params)

    suspend fun getMyFeed(postType: PostType, params: PageParams): Result<List<Post>> {
        return feedRepository.getMyProfilePosts(params)
    }

    /**
     * Keyed only by the user's id; postType does not change the request.
     */
    suspend fun getProfileFeed(postType: PostType, user: User, params: PageParams): Result<List<Post>> {
        return feedRepository.getProfileCoAuthorPosts(params, user.id)
    }
}
