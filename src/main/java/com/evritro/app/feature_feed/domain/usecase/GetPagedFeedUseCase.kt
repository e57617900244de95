/*
 * Builds a paging flow of posts for a feed type. The cache key factory gives a group key for the
 * IncrementingPager and a cache key for the flow. Each page request is sent to a repository call
 * chosen by the feed type, and every post is wrapped with its absolute position. For user feeds,
 * the current profile from the provider decides whether the own-profile or other-profile
 * repository calls are used.
 */
package com.evritro.app.feature_feed.domain.usecase

import com.evritro.app.common.models.domain.Post
import com.evritro.app.common.models.domain.User
import com.evritro.app.feature_feed.data.repo.PostsRepoImpl
import com.evritro.app.feature_feed.domain.model.FeedType.AmbassadorsFeed as AmbassadorFeed
import com.evritro.app.feature_feed.domain.model.FeedType.CategoryFeed
import com.evritro.app.feature_feed.domain.model.FeedType.FavoritesFeed
import com.evritro.app.feature_feed.domain.model.FeedType
import com.evritro.app.feature_profile.domain.model.PostType
import com.evritro.app.feature_feed.domain.model.FeedType.RandomFeed
import com.evritro.app.feature_feed.domain.model.FeedType.RatingFeed
import com.evritro.app.feature_feed.domain.model.FeedType.UserFeed
import paging.PageParams
import androidx.paging.PagingData
import app.paging.IndexedData
import app.userdata.ProviderWrapper
import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.paging.IncrementingPager
import feed.cache.CacheKeyFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * Maps each feed type to its repository query and serves the pages through the feed cache.
 */
class GetPagedFeedUseCase(
    private val context: CoroutineDispatcher,
    private val feedRepository: PostsRepoImpl,
    private val cache: SimpleLocalImMemoryCachePool,
    private val cacheKeys: CacheKeyFactory,
    private val profileProvider: ProviderWrapper,
) {

    /**
     * Each invocation creates a new pager, and the given offset is handed to it as its starting
     * position; a null offset is passed through as is.
     */
    operator fun invoke(feedType: FeedType, offset: Int?): Flow<PagingData<IndexedData<Post>>> {
        val cacheKey = cacheKeys.keyFor(feedType)
        // Only these feeds let the pager's first refresh run.
        val requestThrottleEnabled = when (feedType) {
            is CategoryFeed, is FavoritesFeed, is RatingFeed, is FeedType.RegularFeed -> true
            is AmbassadorFeed, is UserFeed, is RandomFeed -> false
        }
        // Every feed type uses the same page size of 150.
        val pager = IncrementingPager(cache, cacheKey.groupKey, 150, requestThrottleEnabled, offset)
        // The lambda runs once per page, and each post is indexed from the page's offset rather
        // than from the start of the list; for example, a page with params.offset 150 that returns
        // three posts gives indexes 150, 151 and 152. A failed request keeps its failure, and no
        // indexes are made.
        return pager.createPager(context, cacheKey.cacheKey) { params ->
            request(feedType, params).map { posts -> posts.mapIndexed { i, post -> IndexedData(post, params.offset + i) } }
        }
    }

    /**
     * The five is-checks pick the specific queries, and RegularFeed or any other type falls
     * through to the general feed.
     */
    private suspend fun request(
        feedType: FeedType,
        params: PageParams,
    ): Result<List<Post>> = when (feedType) {
        is RatingFeed -> requestByRating(feedType, params)
        is CategoryFeed -> requestByCategory(feedType, params)
        is UserFeed -> requestByProfile(feedType, params)
        is FavoritesFeed -> requestFavorites(params)
        is AmbassadorFeed -> requestAmbassadorFeed(params)
        is RandomFeed -> requestRandomFeed(params)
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
     * A null or blank user id, or the current user's own id, loads the current user's posts; the
     * post type chooses authored, awarded or co-authored posts.
     */
    private suspend fun requestByProfile(
        profileType: UserFeed,
        params: PageParams,
    ): Result<List<Post>> {
        // If the profile lookup fails, the own id is null, so any given user id is kept and its
        // profile feed is loaded. If the given id equals the own id, takeIf turns it into null,
        // and the own-profile calls are used instead.
        val myProfileId = profileProvider.source.get().getOrNull()?.id
        val userId = profileType.userId?.takeIf { it != myProfileId }
        return if (!userId.isNullOrBlank()) getProfileFeed(profileType.postType, userId, params)
        else getMyFeed(profileType.postType, params)
    }

    /**
     * A feed without a category fails without calling the repository.
     */
    private suspend fun requestByCategory(
        categoryFeed: CategoryFeed,
        params: PageParams,
    ): Result<List<Post>> = categoryFeed.category?.let { feedRepository.getFeedByCategory(params = params, category = it) }
        ?: Result.failure(Exception("Empty category"))

    private suspend fun requestByRating(
        ratingFeed: RatingFeed,
        params: PageParams,
    ): Result<List<Post>> = feedRepository.getFeedByRatingType(type = ratingFeed.ratingType, params = params)

    /**
     * Covers all three post types with no default branch, so a new PostType value must be added
     * here to compile. Each value maps to the matching own-profile repository call.
     */
    suspend fun getMyFeed(postType: PostType, params: PageParams): Result<List<Post>> = when (postType) {
        PostType.AUTHORED -> feedRepository.getMyProfilePosts(params)
        PostType.AWARDED -> feedRepository.getMyProfileAwardedPosts(params)
        PostType.CO_AUTHOR -> feedRepository.getMyProfileCoAuthorPosts(params)
    }

    /**
     * Mirrors getMyFeed, but passes the given user id to the matching per-user repository call for
     * each post type.
     */
    suspend fun getProfileFeed(postType: PostType, userId: String, params: PageParams): Result<List<Post>> = when (postType) {
        PostType.AUTHORED -> feedRepository.getProfilePosts(params, userId)
        PostType.AWARDED -> feedRepository.getProfileAwardedPosts(params, userId)
        PostType.CO_AUTHOR -> feedRepository.getProfileCoAuthorPosts(params, userId)
    }
}
