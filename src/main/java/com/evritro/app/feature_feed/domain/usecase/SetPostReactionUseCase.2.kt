/*
 * Applies a reaction to a cached feed post. It finds the post in the cache for the feed type,
 * writes the new reaction into every relevant cache, sends it to the repository, then adjusts
 * counts through the CacheKeyFactory dependency. All of this runs on the given dispatcher, and any
 * exception comes back as a failed Result.
 */
package com.evritro.app.feature_feed.domain.usecase

import feed.cache.CacheKeyFactory
import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.models.domain.Post
import com.evritro.app.feature_feed.domain.model.FeedItem
import com.evritro.app.feature_feed.domain.model.FeedType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.FeedRepository

class SetPostReactionUseCase(
	private val cache: SimpleLocalImMemoryCachePool,
	private val repository: FeedRepository,
	private val reactionRepository: CacheKeyFactory,
	private val dispatcher: CoroutineDispatcher
) {
	suspend operator fun invoke(type: FeedType, post: Post, reaction: Post.Reaction) = withContext(dispatcher) {
		runCatching {

			// Only a PostItem whose post id matches is found. When none is cached, nothing below
			// runs and the result is still a success.
			val item = cache.getList<FeedItem>(type)?.find { (it as? FeedItem.PostItem)?.post?.id == post.id }
			item?.let { it as FeedItem.PostItem }?.let { item ->
				cache.updatePostInAllRelevantCaches(item.copy(post = item.post.copy(myReaction = reaction)))

				repository.setReaction(reaction, post.id)

				// item is still the cached copy from before the update, so this compares the old
				// reaction with the new one. An old LIKE with a new LIKE calls decreasePostLike.
				if (item.post.myReaction == reaction) {
					if (reaction == Post.Reaction.LIKE) {
						reactionRepository.decreasePostLike(item.post, type)
					} else if (reaction == Post.Reaction.DISLIKE) {
						reactionRepository.decreasePostDislike(item.post, type)
					}

				} else {
					reactionRepository.increasePostLikeCountIfNotLiked(item.post, reaction, type)
					reactionRepository.decreasePostDislikeCountIfNotDisliked(item.post, reaction, type)
					reactionRepository.removePostCacheIfNotRateable(item.post, reaction, type)
				}
			}
		}
	}
}
