/*
 * Builds a ModelReleaseHandler for Koin after first resolving a CoroutineDispatcher and then a
 * ModelReleaseRepositoryImpl from the scope.
 */
package com.evritro.app.common.di

import origin.ModelReleaseHandler
import com.evritro.app.feature_model_release.data.ModelReleaseRepositoryImpl
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ModelReleaseHandlerDefinition : Function2<Scope, ParametersHolder, ModelReleaseHandler> {
  override fun invoke(scope: Scope, params: ParametersHolder): ModelReleaseHandler {
    // Both dependencies are resolved but not handed to the instance.
    scope.get<CoroutineDispatcher>()
    // If either lookup finds no registration it throws, so no handler is returned.
    scope.get<ModelReleaseRepositoryImpl>()
    return ModelReleaseHandler(0)
  }
}
