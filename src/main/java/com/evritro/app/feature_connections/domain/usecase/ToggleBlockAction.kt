/*
 * Toggles a user's block state through the use case's repository and keeps the use case's cached
 * blacklists in step with the returned BlockResult.
 */
package com.evritro.app.feature_connections.domain.usecase

import kotlinx.coroutines.CoroutineScope
import app.social.model.BlockResult

internal class ToggleBlockAction(
    private val useCase: ToggleBlockUserUseCase,
    private val userId: String,
) : suspend (CoroutineScope) -> Result<BlockResult> {

    override suspend fun invoke(scope: CoroutineScope): Result<BlockResult> {
        val blockUserId = userId
        val selfUseCase = useCase
        val repository = selfUseCase.repository
        val outcome = repository.toggleUserBlock(blockUserId)
        // Success is judged by the absence of an exception; on failure the repository's own
        // exception is dropped and replaced by one with a fixed message.
        return if (outcome.exceptionOrNull() == null) {
            val block = outcome.getOrNull() as BlockResult

            // An unblocked user is dropped from every cached blacklist.
            if (!block.isBlocked) {
                // Each cached paging source removes the entries that match this user id; a newly
                // blocked user leaves every cache untouched.
                for (source in selfUseCase.cache.pagingSource) {
                    source.remove(BlacklistCacheUpdatePredicate(blockUserId))
                }
            }
            Result.success(block)
        } else {
            Result.failure(Exception("Local exception (Block/Unblock)"))
        }
    }
}
