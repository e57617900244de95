package com.evritro.app.common.di

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.feature_search.domain.usecase.EventSearch
import kotlinx.coroutines.b_2
import org.koin.core.scope.Scope
import photoshots.PhotoShotsRepository

/**
 * Search is built over PhotoShotsRepository plus the cache type other definitions use. Each result
 * is cast, so a mismatched type throws ClassCastException here.
 */
internal val EventSearchDefinition: (Scope, Ob.a_2) -> Any = { bindings, parameters ->
    EventSearch(
        backgroundScope = bindings.b(
            null,
            b_2::class,
            null
        ) as b_2,
        photoShotsRepository = bindings.b(
            null,
            PhotoShotsRepository::class,
            null
        ) as PhotoShotsRepository,
        cache = bindings.b(
            null,
            SimpleLocalImMemoryCachePool::class,
            null
        ) as SimpleLocalImMemoryCachePool
    )
}
