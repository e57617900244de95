package com.evritro.app.common.di

import chat.StreamEventsUseCase
import com.evritro.app.feature_chat.data.repo.ChatRepoImpl
import com.evritro.app.feature_chat.domain.usecase.PostChatMessageUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments resolve in written order, so a missing ChatRepoImpl fails before CoroutineDispatcher or
 * StreamEventsUseCase is looked up.
 */
internal object PostChatMessageUseCaseDefinition : Function2<Scope, ParametersHolder, PostChatMessageUseCase> {
  override fun invoke(scope: Scope, params: ParametersHolder): PostChatMessageUseCase =
    PostChatMessageUseCase(
      chatRepo = scope.get<ChatRepoImpl>(),
      applicationScope = scope.get<CoroutineDispatcher>(),
      streamEventsUseCase = scope.get<StreamEventsUseCase>(),
    )
}
