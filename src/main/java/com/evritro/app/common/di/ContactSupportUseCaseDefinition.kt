/*
 * Builds ContactSupportUseCase for Koin from a FeedbackRepositoryImpl and a CoroutineDispatcher
 * found in the calling scope, with the dispatcher passed as applicationScope.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_feedback.data.FeedbackRepositoryImpl
import com.evritro.app.feature_feedback.domain.usecase.ContactSupportUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContactSupportUseCaseDefinition : Function2<Scope, ParametersHolder, ContactSupportUseCase> {
  /**
   * The repository is requested by its concrete class, so it must be registered or bound under
   * that class.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): ContactSupportUseCase =
    ContactSupportUseCase(
      feedbackRepository = scope.get<FeedbackRepositoryImpl>(),
      applicationScope = scope.get<CoroutineDispatcher>()
    )
}
