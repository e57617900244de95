/*
 * Builds a paged flow of a user's profile posts, with pages held in a shared in-memory cache pool.
 * invoke turns the feed type into cache keys, creates an IncrementingPager, and gives it a loader
 * that fetches each page. request picks a repository call by post type, and each helper picks a
 * per-user call or a getMy call depending on whether a user id is present.
 */
package com.evritro.app.feature_profile.domain.usecase

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.paging.IncrementingPager
import com.evritro.app.common.paging.PageParams
import com.evritro.app.common.paging.PagingFlow
import com.evritro.app.feature_feed.data.repo.PostsRepoImpl
import com.evritro.app.feature_feed.domain.model.FeedType
import com.evritro.app.feature_feed.domain.repo.FeedRepository
import com.evritro.app.feature_profile.domain.model.PostType
import feed.cache.CacheKeyFactory
import kotlinx.coroutines.CoroutineDispatcher

class GetProfilePostsPagesUseCase(
    private val pageCache : SimpleLocalImMemoryCachePool,
    private val feedRepository: FeedRepository,
    private val feedKeyMapper: CacheKeyFactory,
    private val coroutineScope : CoroutineDispatcher,
) {

    operator fun invoke(filterType: FeedType.UserFeed,
    ): PagingFlow<BaseItem<*>> {
        val fullKey =
            feedKeyMapper.keyFor(filterType)

        // The groupKey here and the cacheKey passed below both come from the single keyFor call on
        // filterType.
        val pager = IncrementingPager<BaseItem<*>>(cache = pageCache,
            groupKey = fullKey.groupKey,
            ttlMs = 200)

        return pager.createPager(
            scope = coroutineScope,
            fullKey = fullKey.cacheKey,
            pageLoader = { pageParams ->
                request(filterType.postType, filterType.userId, pageParams)
            })
    }

    private suspend fun request(
        postType: PostType,
        userId: String?,
        pageRequest: PageParams,
    ) = when (postType) {
        PostType.All -> {
            getProfilePosts(pageRequest, userId)
        }

        PostType.Awarded -> {
            getProfileAwardedPosts(pageRequest, userId)
        }

        PostType.CoAuthor -> {
            getProfileCoAuthorPosts(pageRequest, userId)
        }
    }

    private suspend fun getProfilePosts(pageRequest: PageParams, userId: String?): Result<PageSlice<PostDto>> {
        // After this cast, feedRepository is smart-cast to PostsRepoImpl, and any other
        // FeedRepository throws ClassCastException. For example, a null userId with PostType.All
        // ends in getMyProfilePosts.
        feedRepository as PostsRepoImpl
        return if (userId != null) {
            feedRepository.getProfilePosts(pageRequest, userId)
        } else {
            feedRepository.getMyProfilePosts(pageRequest)
        }
    }

    private suspend fun getProfileAwardedPosts(pageRequest: PageParams, userId: String?): Result<PageSlice<PostDto>> {
        feedRepository as PostsRepoImpl
        return if (userId != null) {
            feedRepository.getProfileAwardedPosts(pageRequest, userId)
        } else {
            feedRepository.getMyProfileAwardedPosts(pageRequest)
        }
    }

    private suspend fun getProfileCoAuthorPosts(pageRequest: PageParams, userId: String?): Result<PageSlice<PostDto>> {
        feedRepository as PostsRepoImpl
        return if (userId != null) {
            feedRepository.getProfileCoAuthorPosts(pageRequest, userId)
        } else {
            feedRepository.getMyProfileCoAuthorPosts(pageRequest)
        }
    }

}
