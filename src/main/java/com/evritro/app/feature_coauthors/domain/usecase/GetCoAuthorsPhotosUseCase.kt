package com.evritro.app.feature_coauthors.domain.usecase

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.feature_coauthors.data.repo.CoAuthorshipRepoImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import paging.PageParams

class GetCoAuthorsPhotosUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val cache: SimpleLocalImMemoryCachePool,
    private val repo: CoAuthorshipRepoImpl
) {

    /**
     * Returns a loader with key already captured, so callers pass only PageParams. Each call
     * switches to the injected dispatcher.
     */
    operator fun invoke(key: String): suspend (PageParams) -> Result<Any?> = { params ->
        request(params, key)
    }

    // Loads one page of co-author photos for the given key
    private suspend fun request(params: PageParams, key: String): Result<Any?> = withContext(dispatcher) {
        repo.getCoAuthorsPhotos(params, key)
    }
}
