package com.evritro.app.common.di

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.feature_coauthors.data.repo.CoAuthorshipRepoImpl
import com.evritro.app.feature_coauthors.domain.usecase.GetCoAuthorsPhotosUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCoAuthorsPhotosUseCaseDefinition :
    Function2<Scope, ParametersHolder, GetCoAuthorsPhotosUseCase> {
    /**
     * Each call resolves CoroutineDispatcher, the cache pool and the repo from the given scope. If any of them is
     * missing from the graph, resolution throws.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetCoAuthorsPhotosUseCase {
        val coroutineScope: CoroutineDispatcher = scope.get()
        val cache: SimpleLocalImMemoryCachePool = scope.get()
        val repo: CoAuthorshipRepoImpl = scope.get()
        return GetCoAuthorsPhotosUseCase(
            coroutineScope = coroutineScope,
            cache = cache,
            repository = repo,
        )
    }
}
