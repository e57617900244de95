package com.evritro.app.feature_feed.domain.usecase

import com.evritro.app.feature_feed.domain.model.FeedType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.FeedRepository

class DeletePostUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val repository: FeedRepository,
    private val removeCachedFeedItem: RemoveCachedFeedItem,
) {

    suspend operator fun invoke(
        feedType: FeedType,
        postId: String,
    ): Result<Unit> = withContext(dispatcher) {
        val result = repository.deletePosts(listOf(postId))
        // The cache is pruned only after the server confirms, so a failed delete leaves the post
        // cached.
        if (result.isSuccess) {
            removeCachedFeedItem(feedType) { it.id == postId }
        }

        result
    }
}
