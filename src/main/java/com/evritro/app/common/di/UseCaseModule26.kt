/*
 * Builds a UserSearchUseCase from three Scope lookups: a CoroutineDispatcher, the concrete
 * SearchRepoImpl and the SimpleLocalImMemoryCachePool; the ParametersHolder is never read.
 */
package com.evritro.app.common.di

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.feature_search.data.repo.SearchRepoImpl
import com.evritro.app.feature_search.domain.usecase.UserSearchUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseModule26 : (Scope, ParametersHolder) -> UserSearchUseCase {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): UserSearchUseCase {
        val coroutines = p1.get<CoroutineDispatcher>()

        val searchRepo = p1.get<SearchRepoImpl>()

        // The same cache pool type is injected into the photo page use cases, so whether they
        // share one pool depends on how its definition is scoped.
        val cachePool = p1.get<SimpleLocalImMemoryCachePool>()

        // Constructor order is CoroutineDispatcher, search repo, cache pool. A missing definition makes get throw
        // before UserSearchUseCase exists.
        return UserSearchUseCase(
            coroutines, searchRepo, cachePool
        )
    }
}
