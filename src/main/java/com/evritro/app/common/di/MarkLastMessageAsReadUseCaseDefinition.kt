/*
 * Koin definition for MarkLastMessageAsReadUseCase that combines a StreamEventsUseCase, a
 * ChatRepoImpl and a CoroutineDispatcher passed as applicationScope.
 */
package com.evritro.app.common.di

import chat.StreamEventsUseCase
import com.evritro.app.feature_chat.data.repo.ChatRepoImpl
import com.evritro.app.feature_chat.domain.usecase.MarkLastMessageAsReadUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MarkLastMessageAsReadUseCaseDefinition : Function2<Scope, ParametersHolder, MarkLastMessageAsReadUseCase> {
  /**
   * Arguments resolve in written order, so a missing StreamEventsUseCase fails before the chat
   * repository or dispatcher is looked up; params are ignored.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): MarkLastMessageAsReadUseCase =
    MarkLastMessageAsReadUseCase(
      streamEventsUseCase = scope.get<StreamEventsUseCase>(),
      chatRepo = scope.get<ChatRepoImpl>(),
      applicationScope = scope.get<CoroutineDispatcher>()
    )
}
