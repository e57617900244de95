package com.evritro.app.common.di

import app.chat.data.MessageDaoHolder
import com.evritro.app.common.socket.data.SocketManagerImpl
import com.evritro.app.feature_chat.domain.usecase.ListenChatMessagesUseCase2
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ListenChatMessagesUseCase2Definition :
    Function2<Scope, ParametersHolder, ListenChatMessagesUseCase2> {
    override fun invoke(scope: Scope, params: ParametersHolder): ListenChatMessagesUseCase2 {
        // Arguments are positional and must follow constructor order: socket manager, CoroutineDispatcher, then
        // the message DAO holder. Each lookup throws if its type is unregistered.
        return ListenChatMessagesUseCase2(
            scope.get<SocketManagerImpl>(),
            scope.get<CoroutineDispatcher>(),
            scope.get<MessageDaoHolder>(),
        )
    }
}
