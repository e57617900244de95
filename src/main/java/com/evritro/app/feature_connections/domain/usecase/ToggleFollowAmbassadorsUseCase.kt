/*
 * Flips whether the user follows an ambassador, using the "ambassadors" cache pool both to choose
 * the direction and to track sync state. invoke first marks the cached entry unsynchronized.
 * toggleFollowing then reads the cached isFollowed, calls the unfollow or follow use case, and
 * writes the outcome back to the entry. Each step looks the pool up again by the same key instead
 * of holding one reference.
 */
package com.evritro.app.feature_connections.domain.usecase

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import app.social.model.Ambassador
import app.social.model.FollowResult

internal class ToggleFollowAmbassadorsUseCase(
    private val cache: SimpleLocalImMemoryCachePool,
    private val followUseCase: FollowProfileUseCase,
    private val unfollowUseCase: UnfollowProfileUseCase
) {
    /**
     * The entry is marked unsynchronized before any network call, so the cache shows a pending
     * change while it runs; with no entry for the id nothing is marked.
     */
    suspend operator fun invoke(ambassadorId: String): Result<FollowResult> {
        val cachePool = cache.getOrCreate("ambassadors", null)

        cachePool.find(ambassadorId)
            ?.data
            ?.let { it as Ambassador }
            ?.also { cachePool.updateEntity(it.setUnSynchronized()) }

        return toggleFollowing(ambassadorId)
    }

    private suspend fun toggleFollowing(profileId: String): Result<FollowResult> {
        val cachedAmbassador = cache.getOrCreate("ambassadors", null)
            .find(profileId)
            ?.data
            ?.let { it as Ambassador }

        // Without a cached follow state there is nothing to toggle
        val toggleCall = when (cachedAmbassador?.isFollowed) {
            // A cached isFollowed of true leads to an unfollow call and false to a follow call, so
            // the request always goes against the cached state.
            true -> unfollowUseCase(profileId)
            false -> followUseCase(profileId)
            null -> null
        }

        // The follow flag is written only on success. On failure the entry keeps its old follow flag
        // and is marked synchronized again.
        toggleCall
            ?.getOrNull()
            ?.also { pair ->
                cache.getOrCreate("ambassadors", null)
                    .also { cachePool ->
                        cachePool
                            .find(profileId)
                            ?.data
                            ?.let { it as Ambassador }
                            ?.also {
                                cachePool.updateEntity(
                                    it.updateLocalAmbassadorsCache(follow = pair)
                                )
                            }
                    }
            }

        // Only a call that returned a failed Result reaches this block; when no call was made,
        // both blocks are skipped and the cache is not touched.
        toggleCall
            ?.onFailure {
                cache.getOrCreate("ambassadors", null)
                    .also { cachePool ->
                        cachePool
                            .find(profileId)
                            ?.data
                            ?.let { it as Ambassador }
                            ?.also { cachePool.updateEntity(it.copy(isSynchronized = true)) }
                    }
            }

        // Callers always get a Result: a missing cache entry becomes this local failure, and the
        // use cases' own results pass through unchanged.
        return toggleCall ?: Result.failure(Exception("Local exception (Follow/Unfollow)"))
    }

    /**
     * Only the sync flag changes; the follow flag stays as it was until a result arrives.
     */
    private fun Ambassador.setUnSynchronized(): Ambassador {
        return this.copy(isSynchronized = false)
    }

    /**
     * Takes the follow flag from the server result rather than negating the local one. The copy
     * marks the entry synchronized again.
     */
    private fun Ambassador.updateLocalAmbassadorsCache(follow: FollowResult): Ambassador =
        this.copy(isFollowed = follow.isFollowing, isSynchronized = true)
}
