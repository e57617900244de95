package com.evritro.app.feature_model_release.domain

import paging.PagingFlow
import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.models.domain.UserRole
import com.evritro.app.common.paging.IncrementingPager
import com.evritro.app.feature_model_release.data.ModelReleaseRepositoryImpl
import kotlinx.coroutines.CoroutineDispatcher

class GetModelReleaseDocumentsUseCase(
    private val repository: ModelReleaseRepositoryImpl,
    private val cache: SimpleLocalImMemoryCachePool,
    private val dispatcher: CoroutineDispatcher
) {

    operator fun invoke(query: String, modelId: String?, role: UserRole?): PagingFlow {
        // The cache key is fixed, so it does not vary by role, modelId or query as the streams key
        // varies by role.
        val pager = IncrementingPager(
            cache = cache,
            cacheKey = "model_release_documents",
            perPage = 30
        )

        return pager.createPager(
            dispatcherOverride = dispatcher
        ) {
            // Any role other than MODEL, including a null role, gets the photographer's documents.
            if (role == UserRole.MODEL) {
                // modelId may be null and is passed through unchanged.
                repository.getDocumentsForModel(it, modelId, query)
            } else {
                repository.getDocumentsForPhotographer(it, modelId, query)
            }
        }
    }
}
