package com.evritro.app.feature_connections.domain.usecase

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.feature_connections.data.repo.ConnectionsRepository
import app.social.model.BlacklistItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ToggleBlockUserUseCase(
    private val cache: SimpleLocalImMemoryCachePool,
    private val repository: ConnectionsRepository,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * Caches are flipped before the server call, and flipped back if the server refuses it.
     */
    suspend operator fun invoke(userId: String) = run {
        val flipped = mutableListOf<() -> Unit>()
        // Update the cached items first, then toggle the block on the server
        cache.findCachesForKey().forEach { localCachedPager ->
            (localCachedPager.find(userId)?.data as? BlacklistItem)
                ?.let { item ->
                    val updated = item.copy(isBlocked = !item.isBlocked)
                    // Each cache that holds this user is updated, not only the first match.
                    localCachedPager.updateEntity(updated)
                    flipped += { localCachedPager.updateEntity(item) }
                }
        }
        toggleBlock(userId).onFailure { flipped.forEach { it() } }
    }

    /**
     * Only the repository call switches to the dispatcher. The cache updates run on the caller's
     * context.
     */
    private suspend fun toggleBlock(userId: String) = withContext(dispatcher) {
        repository.toggleUserBlock(userId)
    }
}
