/*
 * Loads one post by id on the injected dispatcher and, if the load succeeds and a feed type is
 * given, writes that post into the in-memory cache entry for that feed. The repository read must
 * finish before the cache write, because only a successful result reaches the cache. The caller
 * gets back the repository's Result object itself, whether or not the cache was touched.
 */
package com.evritro.app.talbelor.domain

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.models.domain.Post
import com.evritro.app.feature_feed.data.repo.PostsRepoImpl
import com.evritro.app.feature_feed.domain.model.FeedType
import feed.cache.CacheKeyFactory
import feed.FeedRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetPostUseCase(
    private val cache: SimpleLocalImMemoryCachePool,
    private val repository: FeedRepository,
    private val mapper: CacheKeyFactory,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * A failed load comes back as a failed Result, and a null feedTypeHint skips the cache step.
     */
    suspend operator fun invoke(
        feedTypeHint: FeedType?,
        postId: String
    ): Result<Post> =
        withContext(dispatcher) {
            // The repository must be a PostsRepoImpl at runtime, since getPostById is reached only
            // through this cast.
            val postResult = (repository as PostsRepoImpl).getPostById(postId)
            if (postResult.isSuccess) {
                val post = postResult.getOrThrow().let {
                    it.copy(
                        totalComments = it.totalComments,
                        totalEmotions = it.totalEmotions,
                        myReaction = it.myReaction,
                        isFavorite = it.isFavorite,
                        ambassadorChoices = it.ambassadorChoices,
                        isChosenByMe = it.isChosenByMe
                    )
                }
                // Refresh the cached copy of the post in the feed it came from
                if (feedTypeHint != null) {
                    // The factory turns the feed type into a group key and an entry key, and
                    // getOrCreate uses both to pick the entry that receives the post.
                    val key = mapper.keyFor(feedTypeHint)
                    cache.getOrCreate(
                        groupKey = key.groupKey,
                        key = key.cacheKey
                    ).putPost(post)
                }
            }
            postResult
        }
}
