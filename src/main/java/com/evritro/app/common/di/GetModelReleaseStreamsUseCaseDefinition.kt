package com.evritro.app.common.di

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.feature_model_release.data.ModelReleaseRepositoryImpl
import com.evritro.app.feature_model_release.domain.GetModelReleaseStreamsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Argument order matches the documents definition: repository, cache pool, then CoroutineDispatcher as
 * appDispatcher. Any missing registration fails construction.
 */
internal object GetModelReleaseStreamsUseCaseDefinition : Function2<Scope, ParametersHolder, GetModelReleaseStreamsUseCase> {
  override fun invoke(scope: Scope, params: ParametersHolder): GetModelReleaseStreamsUseCase =
    GetModelReleaseStreamsUseCase(
      repo = scope.get<ModelReleaseRepositoryImpl>(),
      cachePool = scope.get<SimpleLocalImMemoryCachePool>(),
      appDispatcher = scope.get<CoroutineDispatcher>()
    )
}
