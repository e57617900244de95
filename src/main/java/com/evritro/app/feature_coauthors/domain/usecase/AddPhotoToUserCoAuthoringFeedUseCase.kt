/*
 * Adds a photo, by its link, to the user's co-authoring feed. On success it looks that link up in
 * the in-memory "coAuthors" cache under key and returns the cached entry's id, or null when it
 * isn't cached.
 */
package com.evritro.app.feature_coauthors.domain.usecase

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.feature_coauthors.data.repo.CoAuthorshipRepoImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AddPhotoToUserCoAuthoringFeedUseCase(
    private val repo: CoAuthorshipRepoImpl,
    private val cache: SimpleLocalImMemoryCachePool,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(key: String, link: String): Result<String?> = withContext(dispatcher) {
        repo.addPhotoToUserCoAuthoringFeed(link).map {
            cache.getOrCreate("coAuthors", key).find(link)?.data?.id
        }
    }
}
