package com.evritro.app.feature_profile.domain.usecase

import com.evritro.app.feature_feed.domain.model.FeedType
import com.evritro.app.common.models.domain.Post
import app.paging.IndexedData
import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.paging.IncrementingPager
import com.evritro.app.common.paging.PagingFlow
import feed.FeedRepository
import feed.cache.CacheKeyFactory
import com.evritro.app.feature_profile.domain.model.PostType
import kotlinx.coroutines.CoroutineDispatcher
import paging.PageParams

class GetProfilePostsPagesUseCase(
    private val feedRepository: FeedRepository,
    private val cache: SimpleLocalImMemoryCachePool,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Pages this feed's posts into the shared cache under the feed's key, where the user feed opened
     * from a cell reads them; each page request uses the same tab and user.
     */
    operator fun invoke(
        feed: FeedType.UserFeed
    ): PagingFlow<Post> {
        val key = CacheKeyFactory.keyFor(feed)
        return IncrementingPager(cache, key.groupKey).createPager(dispatcher, key.cacheKey) { page: PageParams ->
            (feed.userId?.let { request(feed.postType, it, page) } ?: requestMine(feed.postType, page))
                .map { posts -> posts.mapIndexed { i, post -> IndexedData(post, page.offset + i) } }
        }
    }

    // Loads the page from the source that matches the profile tab
    private suspend fun request(type: PostType, userId: String, page: PageParams): Result<List<Post>> =
        when (type) {
            // This `when` has no else branch, so adding a PostType fails to compile until it gets
            // its own source here.
            PostType.AUTHORED -> getProfilePosts(userId, page)
            PostType.AWARDED -> getProfileAwardedPosts(userId, page)
            PostType.CO_AUTHOR -> getProfileCoAuthorPosts(userId, page)
        }

    private suspend fun getProfilePosts(userId: String, page: PageParams): Result<List<Post>> =
        feedRepository.getProfilePosts(page, userId)

    private suspend fun getProfileAwardedPosts(userId: String, page: PageParams): Result<List<Post>> =
        feedRepository.getProfileAwardedPosts(page, userId)

    private suspend fun getProfileCoAuthorPosts(userId: String, page: PageParams): Result<List<Post>> =
        feedRepository.getProfileCoAuthorPosts(page, userId)

    // No user id means the signed-in user's own profile (MyProfileFrag passes none)
    private suspend fun requestMine(type: PostType, page: PageParams): Result<List<Post>> =
        when (type) {
            PostType.AUTHORED -> feedRepository.getMyProfilePosts(page)
            PostType.AWARDED -> feedRepository.getMyProfileAwardedPosts(page)
            PostType.CO_AUTHOR -> feedRepository.getMyProfileCoAuthorPosts(page)
        }
}
