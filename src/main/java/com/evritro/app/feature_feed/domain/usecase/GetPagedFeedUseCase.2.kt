package com.evritro.app.feature_feed.domain.usecase

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.paging.IncrementingPager
import com.evritro.app.feature_feed.data.repo.PostsRepoImpl
import com.evritro.app.feature_feed.domain.model.FeedType
import com.evritro.app.feature_feed.domain.model.LivePostModel
import com.evritro.app.feature_profile.domain.model.PostType
import feed.cache.CacheKeyFactory
import feedrepo.FeedRepository
import kotlinx.coroutines.CoroutineDispatcher
import pagination.PageParams
import pagination.PagedResponse
import pagingflow.PagingFlow
import app.userdata.ProviderWrapper

/**
 * Use case for requesting posts feed and returning Pager object.
 */
class GetPagedFeedUseCase(
    private val context: CoroutineDispatcher,
    private val feedRepository: FeedRepository,
    private val cache: SimpleLocalImMemoryCachePool,
    private val cacheKeys: CacheKeyFactory,
    private val profileProvider: ProviderWrapper,
) {

    /**
     * Builds a pager whose cache group and request key come from cacheKeys.keyFor(feedType).
     * SetPostFavoriteUseCase derives the same keys to edit these cached posts.
     */
    operator fun invoke(
        feedType: FeedType,
        offset: Int?
    ): PagingFlow {
        val cacheKey = cacheKeys.keyFor(feedType)
        // There is no else branch, so a new FeedType subtype will not compile until it is placed
        // in one group. Only the first group passes stopUnknownOutdated = true to the pager.
        val requestThrottleEnabled =
            when (feedType) {
                is FeedType.CategoryFeed,
                is FeedType.FavoritesFeed,
                is FeedType.RatingFeed,
                is FeedType.RegularFeed -> true

                is FeedType.AmbassadorsFeed,
                is FeedType.UserFeed,
                is FeedType.RandomFeed -> false
            }
        // Every feed type uses the same pageSizeFull of 150.
        val pager = IncrementingPager<LivePostModel>(
            cache = cache,
            keyGroup = cacheKey.groupKey,
            pageSizeFull = 150,
            stopUnknownOutdated = requestThrottleEnabled,
            offset = offset,
        )
        // The pager calls request with each cursor it supplies when loading a page.
        return pager.createPager(
            context = context,
            requestKey = cacheKey.cacheKey,
            requestBlock = { cursor -> request(feedType, cursor) },
        )
    }

    private suspend fun request(feedType: FeedType, cursor: PageParams): Result<PagedResponse<LivePostModel>> {
        val feedResult: Result<PagedResponse<LivePostModel>> =
            when (feedType) {
                is FeedType.RatingFeed -> requestByRating(feedType, cursor)
                is FeedType.UserFeed -> requestByProfile(feedType, cursor)
                is FeedType.RegularFeed -> regularFeedRequest(cursor)
                is FeedType.FavoritesFeed -> requestFavorites(cursor)
                is FeedType.CategoryFeed -> requestByCategory(feedType, cursor)
                is FeedType.RandomFeed -> requestRandomFeed(cursor)
                is FeedType.AmbassadorsFeed -> requestAmbassadorFeed(cursor)
            }
        return feedResult
    }

    private suspend fun getMyFeed(type: PostType, cursor: PageParams) = when (type) {
        // Every repository call in this class casts to PostsRepoImpl. An injected FeedRepository
        // of any other type throws ClassCastException on the first request.
        PostType.AUTHORED -> (feedRepository as PostsRepoImpl).getMyProfilePosts(cursor)
        PostType.AWARDED -> (feedRepository as PostsRepoImpl).getMyProfileAwardedPosts(cursor)
        PostType.CO_AUTHOR -> (feedRepository as PostsRepoImpl).getMyProfileCoAuthorPosts(cursor)
    }

    private suspend fun getProfileFeed(type: PostType, userId: String, cursor: PageParams) = when (type) {
        PostType.AUTHORED -> (feedRepository as PostsRepoImpl).getProfilePosts(cursor, userId)
        PostType.AWARDED -> (feedRepository as PostsRepoImpl).getProfileAwardedPosts(cursor, userId)
        PostType.CO_AUTHOR -> (feedRepository as PostsRepoImpl).getProfileCoAuthorPosts(cursor, userId)
    }

    private suspend fun regularFeedRequest(cursor: PageParams) = (feedRepository as PostsRepoImpl).getFeed(cursor)

    private suspend fun requestAmbassadorFeed(cursor: PageParams) = (feedRepository as PostsRepoImpl).getAmbassadorsFeed(cursor)

    private suspend fun requestByCategory(feed: FeedType.CategoryFeed, cursor: PageParams): Result<PagedResponse<LivePostModel>> {
        // A CategoryFeed without a category returns a failed Result without calling the
        // repository.
        val category = feed.category ?: return Result.failure(Exception("Empty category"))
        return (feedRepository as PostsRepoImpl).getFeedByCategory(cursor, category)
    }

    private suspend fun requestByProfile(feed: FeedType.UserFeed, cursor: PageParams): Result<PagedResponse<LivePostModel>> {
        // This is null when the provider result is a failure or has no id. A non-null userId then
        // never counts as the own profile.
        val myProfileId = profileProvider.getValue().getOrNull()?.id
        // check if its own profile to return own posts
        val fixedFeed = if (feed.userId == myProfileId) feed.copy(userId = null) else feed
        val userId = fixedFeed.userId
        val feedType = fixedFeed.postType
        // A null or blank userId loads the current user's posts, including an own id cleared
        // above. postType chooses authored, awarded or co-authored posts.
        return if (!userId.isNullOrBlank())
            getProfileFeed(feedType, userId, cursor)
        else
            getMyFeed(feedType, cursor)
    }

    private suspend fun requestByRating(feed: FeedType.RatingFeed, cursor: PageParams): Result<PagedResponse<LivePostModel>> {
        val rating = feed.ratingType
        return (feedRepository as PostsRepoImpl).getFeedByRatingType(rating, cursor)
    }

    private suspend fun requestFavorites(cursor: PageParams) = (feedRepository as PostsRepoImpl).getFavoritesPosts(cursor)

    private suspend fun requestRandomFeed(cursor: PageParams) = (feedRepository as PostsRepoImpl).getRandomFeed(cursor)
}
