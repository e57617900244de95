/*
 * Marks a post as an ambassador choice optimistically. The cached "chosen by me" flag is flipped
 * before the repository toggle is called. On success, the ambassador choices from a reloaded post
 * are copied into the cached item. On failure, the flag is flipped back. Every cache step needs a
 * feed type to build the cache key.
 */
package com.evritro.app.feature_feed.domain.usecase

import app.cache.FeedCache
import feed.cache.CacheKeyFactory
import com.evritro.app.feature_feed.domain.model.FeedType
import com.evritro.app.talbelor.domain.GetPostUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import feed.FeedRepository

class SetPostAmbassadorChoiceUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val feedRepository: FeedRepository,
    private val cache: FeedCache,
    private val cacheKeyFactory: CacheKeyFactory,
    private val postRepository: GetPostUseCase,

    ) {

    suspend operator fun invoke(feedType: FeedType? = null, postId: String) =
        withContext(dispatcher) {
            setAmbassadorChoice(feedType, postId)
        }

    private suspend fun setAmbassadorChoice(feedType: FeedType?, postId: String): Result<Boolean> {
        // Flipping first makes the cache show the new state before the request finishes. The
        // second flip on failure undoes it, because two flips cancel out.
        toggleCachedPost(feedType, postId)
        val result = feedRepository.toggleAmbassadorChoice(postId = postId)
        if (result.isSuccess) {
            // Refresh the cached ambassador choices from the server copy of the post
            postRepository.invoke(feedTypeHint = null, postId = postId).onSuccess { post ->
                feedType?.let { feedType ->
                    val key = cacheKeyFactory.keyFor(feedType)
                    // Only ambassadorChoices is replaced and the optimistic isChosenByMe value
                    // stays. If loading the post fails, the flipped flag remains without refreshed
                    // choices.
                    cache.getCache(key.groupKey, key.cacheKey).updatePost({ cachedItem ->
                        cachedItem.copy(ambassadorChoices = post.ambassadorChoices)
                    }, postId)
                }
            }

        }
        if (result.isFailure) {
            toggleCachedPost(feedType, postId)
        }
        return result
    }

    // Flips the cached "chosen by me" flag; does nothing without a feed type
    private fun toggleCachedPost(feedType: FeedType?, postId: String) {
        if (feedType == null) return
        val key = cacheKeyFactory.keyFor(feedType)
        cache.getCache(key.groupKey, key.cacheKey).updatePost({
            it.copy(isChosenByMe = !it.isChosenByMe)
        }, postId)
    }
}
