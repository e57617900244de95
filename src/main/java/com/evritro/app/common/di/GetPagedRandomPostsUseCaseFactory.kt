/*
 * Constructs GetPagedRandomPostsUseCase from four scope bindings resolved in sequence. They are
 * the same types that GetPagedAmbassadorsPostsUseCaseFactory fetches, and the ParametersHolder
 * goes unused.
 */
package com.evritro.app.common.di

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.feature_tops.domain.usecase.GetPagedRandomPostsUseCase
import feed.FeedRepository
import feed.cache.CacheKeyFactory
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("unused")
internal object GetPagedRandomPostsUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Each get throws if its type has no binding, so a missing CoroutineDispatcher fails before the repository
        // lookup.
        val coroutineScope = scope.get<CoroutineDispatcher>()
        val feedRepo = scope.get<FeedRepository>()
        // Whether this cache pool is shared with the other feed use cases depends on how its
        // binding is defined, not on this factory.
        val cache = scope.get<SimpleLocalImMemoryCachePool>()
        val keyFactory = scope.get<CacheKeyFactory>()
        // The CoroutineDispatcher fetched above is passed as the parameter named scope.
        return GetPagedRandomPostsUseCase(
            cache = cache,
            feedRepo = feedRepo,
            keyFactory = keyFactory,
            scope = coroutineScope,
        )
    }
}
