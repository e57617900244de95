/*
 * Koin definition for DeletePostUseCase that ignores its parameters and takes every dependency
 * from the scope.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_feed.domain.usecase.DeletePostUseCase
import com.evritro.app.feature_feed.domain.usecase.RemoveCachedFeedItemUseCase
import feed.FeedRepository
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeletePostUseCaseDefinition : Function2<Scope, ParametersHolder, DeletePostUseCase> {
  /**
   * Lookups run in written order: dispatcher, FeedRepository, then RemoveCachedFeedItemUseCase,
   * which is itself resolved from the container and so needs its own registration; the first one
   * missing stops construction.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): DeletePostUseCase =
    DeletePostUseCase(
      applicationScope = scope.get<CoroutineDispatcher>(),
      feedRepository = scope.get<FeedRepository>(),
      removeCachedFeedItemUseCase = scope.get<RemoveCachedFeedItemUseCase>()
    )
}
