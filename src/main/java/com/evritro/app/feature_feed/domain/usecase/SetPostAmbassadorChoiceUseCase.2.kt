package com.evritro.app.feature_feed.domain.usecase

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.feature_feed.domain.model.FeedType
import com.evritro.app.talbelor.domain.GetPostUseCase
import feed.cache.CacheKeyFactory
import feedrepo.FeedRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Use case for setting a post as ambassador's choice
 */
class SetPostAmbassadorChoiceUseCase(
    private val context: CoroutineDispatcher,
    private val feedRepository: FeedRepository,
    private val cache: SimpleLocalImMemoryCachePool,
    private val cacheKeys: CacheKeyFactory,
    private val postRepository: GetPostUseCase,
) {

    suspend operator fun invoke(feedType: FeedType, postId: String) = withContext(context) {
        val response = feedRepository.setAmbassadorChoice(postId)
        // The post is fetched again with forceRefresh only after setAmbassadorChoice succeeds. A
        // failure is returned unchanged, and an exception from the refetch is rethrown by map
        // rather than wrapped.
        return@withContext response.map {
            postRepository(postId, forceRefresh = true)
        }
    }
}
