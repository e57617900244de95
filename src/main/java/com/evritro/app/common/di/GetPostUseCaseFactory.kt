/*
 * Wires GetPostUseCase with a feed repository, a dispatcher, a cache pool and a key factory, all
 * taken from the Koin scope.
 */
package com.evritro.app.common.di

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.talbelor.domain.GetPostUseCase
import feed.FeedRepository
import feed.cache.CacheKeyFactory
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("unused")
internal object GetPostUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Unlike the paged factories, this one looks up the repository before the dispatcher, so a
        // missing repository binding is the first failure reported.
        val feedRepo = scope.get<FeedRepository>()
        val coroutineScope = scope.get<CoroutineDispatcher>()
        val cache = scope.get<SimpleLocalImMemoryCachePool>()
        val keyFactory = scope.get<CacheKeyFactory>()
        // The constructor arguments are named, so their order here does not have to match the
        // lookup order.
        return GetPostUseCase(
            cache = cache,
            feedRepo = feedRepo,
            keyFactory = keyFactory,
            scope = coroutineScope,
        )
    }
}
