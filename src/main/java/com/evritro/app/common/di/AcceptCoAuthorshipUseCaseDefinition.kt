/*
 * Builds an AcceptCoAuthorshipUseCase for Koin. invoke pulls the CoroutineDispatcher, the
 * co-authorship repo and the cache pool from the given scope and passes them into the use case
 * constructor. The params holder is never read.
 */
package com.evritro.app.common.di

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.feature_coauthors.data.repo.CoAuthorshipRepoImpl
import com.evritro.app.feature_coauthors.domain.usecase.AcceptCoAuthorshipUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AcceptCoAuthorshipUseCaseDefinition :
    Function2<Scope, ParametersHolder, AcceptCoAuthorshipUseCase> {
    /**
     * Named arguments are used, so the three lookups can be reordered without changing which value
     * reaches which parameter.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AcceptCoAuthorshipUseCase {
        val coroutineScope: CoroutineDispatcher = scope.get()
        val repo: CoAuthorshipRepoImpl = scope.get()
        val cache: SimpleLocalImMemoryCachePool = scope.get()
        return AcceptCoAuthorshipUseCase(
            cache = cache,
            repository = repo,
            coroutineScope = coroutineScope,
        )
    }
}
