/*
 * Wires an EventSearch for Koin from the dispatcher, the photo shots repository and the cache pool
 * found in the resolving scope.
 */
package com.evritro.app.common.di

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.feature_search.domain.usecase.EventSearch
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import photoshots.PhotoShotsRepository

/**
 * Parameters passed at injection time are discarded, so only scope bindings shape the instance.
 */
internal val EventSearchDefinition: (Scope, ParametersHolder) -> Any = { bindings, parameters ->
    EventSearch(
        backgroundScope = bindings.get<CoroutineDispatcher>(CoroutineDispatcher::class),
        photoShotsRepository = bindings.get<PhotoShotsRepository>(PhotoShotsRepository::class),
        cache = bindings.get<SimpleLocalImMemoryCachePool>(SimpleLocalImMemoryCachePool::class)
    )
}
