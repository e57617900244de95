package com.evritro.app.common.di

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.feature_model_release.data.ModelReleaseRepositoryImpl
import com.evritro.app.feature_model_release.domain.GetModelReleaseDocumentsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Shares the repository, cache pool and CoroutineDispatcher types with GetModelReleaseStreamsUseCaseDefinition.
 * Whether the instances are shared depends on their registrations.
 */
internal object GetModelReleaseDocumentsUseCaseDefinition : Function2<Scope, ParametersHolder, GetModelReleaseDocumentsUseCase> {
  override fun invoke(scope: Scope, params: ParametersHolder): GetModelReleaseDocumentsUseCase =
    GetModelReleaseDocumentsUseCase(
      repo = scope.get<ModelReleaseRepositoryImpl>(),
      cachePool = scope.get<SimpleLocalImMemoryCachePool>(),
      appDispatcher = scope.get<CoroutineDispatcher>()
    )
}
