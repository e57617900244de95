package com.evritro.app.feature_model_release.domain

import paging.PagingFlow
import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.models.domain.UserRole
import com.evritro.app.common.paging.IncrementingPager
import com.evritro.app.feature_model_release.data.ModelReleaseRepositoryImpl
import kotlinx.coroutines.CoroutineDispatcher

class GetModelReleaseStreamsUseCase(
    private val repository: ModelReleaseRepositoryImpl,
    private val cache: SimpleLocalImMemoryCachePool,
    private val dispatcher: CoroutineDispatcher
) {

    operator fun invoke(query: String, userRole: UserRole): PagingFlow {
        // Separate keys per role keep model and photographer stream lists from sharing cached
        // pages.
        val pager = IncrementingPager(
            cache = cache,
            cacheKey = if (userRole == UserRole.MODEL) "model_release_streams_model"
                        else "model_release_streams_photographer",
            perPage = 30
        )

        // Pages of 30 are loaded on the injected dispatcher.
        return pager.createPager(
            dispatcherOverride = dispatcher
        ) {
            // Every role other than MODEL falls through to the photographer query.
            if (userRole == UserRole.MODEL) {
                repository.getInvolvedStreamsForModel(it, query)
            } else {
                repository.getInvolvedStreamsForPhotographer(it, query)
            }
        }
    }
}
