package com.evritro.app.common.di

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.feature_coauthors.data.repo.CoAuthorshipRepoImpl
import com.evritro.app.feature_coauthors.domain.usecase.RemoveCoAuthorshipUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoveCoAuthorshipUseCaseDefinition :
    Function2<Scope, ParametersHolder, RemoveCoAuthorshipUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): RemoveCoAuthorshipUseCase {
        val repo: CoAuthorshipRepoImpl = scope.get()
        val cache: SimpleLocalImMemoryCachePool = scope.get()
        val coroutineScope: CoroutineDispatcher = scope.get()
        // Cache, repository and CoroutineDispatcher come from the same scope as the other co-authorship use cases.
        // Whether they are shared depends on how the module registers them.
        return RemoveCoAuthorshipUseCase(
            cache = cache,
            repository = repo,
            coroutineScope = coroutineScope,
        )
    }
}
