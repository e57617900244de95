/*
 * Koin definition that assembles an AddPhotoToUserCoAuthoringFeedUseCase from a repository, a
 * cache pool and a CoroutineDispatcher, each resolved by type from the supplied scope.
 */
package com.evritro.app.common.di

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.feature_coauthors.data.repo.CoAuthorshipRepoImpl
import com.evritro.app.feature_coauthors.domain.usecase.AddPhotoToUserCoAuthoringFeedUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddPhotoToUserCoAuthoringFeedUseCaseDefinition :
    Function2<Scope, ParametersHolder, AddPhotoToUserCoAuthoringFeedUseCase> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): AddPhotoToUserCoAuthoringFeedUseCase {
        // Each scope.get() throws if its type has no registration. params is not read, so
        // parameters passed by a caller have no effect here.
        val repo: CoAuthorshipRepoImpl = scope.get()
        val cache: SimpleLocalImMemoryCachePool = scope.get()
        val coroutineScope: CoroutineDispatcher = scope.get()
        return AddPhotoToUserCoAuthoringFeedUseCase(
            cache = cache,
            repository = repo,
            coroutineScope = coroutineScope,
        )
    }
}
