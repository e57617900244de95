package com.evritro.app.feature_feed.domain.usecase

import com.evritro.app.feature_feed.data.repo.PostsRepoImpl
import com.evritro.app.feature_feed.domain.model.FeedType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class DeletePostUseCase(
    private val context: CoroutineContext,
    private val repository: PostsRepoImpl,
    private val cache: RemoveCachedFeedItemUseCase
) {

    suspend operator fun invoke(feedType: FeedType, postId: String): Result<Int?> =
        withContext(context) {
            // The cache is pruned only after the server confirms, so a failed delete leaves the
            // post cached. On success the result holds the removed entry's cache index, or null
            // when no cached item matched.
            repository.deletePost(postId).map { cache(feedType) { it.id == postId }?.index }
        }
}
