package com.evritro.app.common.di

import com.evritro.app.feature_chat.data.repo.ChatRepoImpl
import com.evritro.app.feature_chat.domain.usecase.GetUnreadChatMessageStatusUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The CoroutineDispatcher type passed elsewhere as applicationScope is passed here as appDispatcher. Params are
 * unused.
 */
internal object GetUnreadChatMessageStatusUseCaseDefinition : Function2<Scope, ParametersHolder, GetUnreadChatMessageStatusUseCase> {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder
  ): GetUnreadChatMessageStatusUseCase =
    GetUnreadChatMessageStatusUseCase(
      appDispatcher = scope.get<CoroutineDispatcher>(),
      repo = scope.get<ChatRepoImpl>()
    )
}
