/*
 * Resolves a dispatcher, a feed repository, an in-memory cache pool and a cache key factory from
 * the Koin scope, in that order, and hands them to a new GetPagedAmbassadorsPostsUseCase.
 */
package com.evritro.app.common.di

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.feature_tops.domain.usecase.GetPagedAmbassadorsPostsUseCase
import feed.FeedRepository
import feed.cache.CacheKeyFactory
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("unused")
internal object GetPagedAmbassadorsPostsUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val coroutineScope = scope.get<CoroutineDispatcher>()
        val feedRepo = scope.get<FeedRepository>()
        val cache = scope.get<SimpleLocalImMemoryCachePool>()
        val keyFactory = scope.get<CacheKeyFactory>()
        // Named arguments let this call list the values in a different order from the lookups. The
        // dispatcher goes into the parameter called scope.
        return GetPagedAmbassadorsPostsUseCase(
            cache = cache,
            feedRepo = feedRepo,
            keyFactory = keyFactory,
            scope = coroutineScope,
        )
    }
}
