/*
 * Supplies SignModelReleaseByModel to Koin as a Function2 definition built from container lookups
 * alone.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_model_release.data.ModelReleaseRepositoryImpl
import com.evritro.app.feature_model_release.domain.SignModelReleaseByModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves CoroutineDispatcher first, then ModelReleaseRepositoryImpl, and either lookup failing stops
 * construction. Params are ignored.
 */
internal object SignModelReleaseByModelDefinition : Function2<Scope, ParametersHolder, SignModelReleaseByModel> {
  /**
   * The dispatcher is passed under the name applicationScope and looked up without a qualifier, so
   * only an unqualified CoroutineDispatcher registration satisfies it; each invocation calls the
   * constructor again.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): SignModelReleaseByModel =
    SignModelReleaseByModel(
      applicationScope = scope.get<CoroutineDispatcher>(),
      repo = scope.get<ModelReleaseRepositoryImpl>()
    )
}
