/*
 * Koin definition that builds a CreateChatRoomUseCase from the chat repository and a
 * CoroutineDispatcher, both resolved by type from the scope on each invocation.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_chat.data.repo.ChatRepoImpl
import com.evritro.app.feature_chat.domain.usecase.CreateChatRoomUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateChatRoomUseCaseDefinition :
    Function2<Scope, ParametersHolder, CreateChatRoomUseCase> {
    /**
     * Unlike the co-authorship definitions, no cache pool is resolved here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CreateChatRoomUseCase {
        val coroutineScope: CoroutineDispatcher = scope.get()
        val repo: ChatRepoImpl = scope.get()
        return CreateChatRoomUseCase(
            repository = repo,
            coroutineScope = coroutineScope,
        )
    }
}
