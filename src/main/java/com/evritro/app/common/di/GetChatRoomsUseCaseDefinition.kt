package com.evritro.app.common.di

import com.evritro.app.feature_chat.data.repo.ChatRepoImpl
import com.evritro.app.feature_chat.domain.usecase.GetChatRoomsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetChatRoomsUseCaseDefinition :
    Function2<Scope, ParametersHolder, GetChatRoomsUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetChatRoomsUseCase {
        // Arguments are positional, so the lookups must stay in constructor order: repository
        // first, then CoroutineDispatcher.
        return GetChatRoomsUseCase(
            scope.get<ChatRepoImpl>(),
            scope.get<CoroutineDispatcher>(),
        )
    }
}
