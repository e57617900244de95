/*
 * Koin definition that builds a GetPagedChatMessagesUseCase from the chat repository and the
 * message DAO holder.
 */
package com.evritro.app.common.di

import app.chat.data.MessageDaoHolder
import com.evritro.app.feature_chat.data.repo.ChatRepoImpl
import com.evritro.app.feature_chat.domain.usecase.GetPagedChatMessagesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetPagedChatMessagesUseCaseDefinition :
    Function2<Scope, ParametersHolder, GetPagedChatMessagesUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetPagedChatMessagesUseCase {
        // Arguments are positional, so the repository must stay first and the DAO holder second to
        // match the constructor.
        return GetPagedChatMessagesUseCase(
            scope.get<ChatRepoImpl>(),
            scope.get<MessageDaoHolder>(),
        )
    }
}
