/*
 * Assembles a ChatViewModel from saved state, a ProviderWrapper and four chat use cases for paged
 * history, posting, listening to messages and marking the last message read.
 */
package com.evritro.app.common.di

import androidx.lifecycle.SavedStateHandle
import com.evritro.app.feature_chat.domain.usecase.GetPagedChatMessagesUseCase
import com.evritro.app.feature_chat.domain.usecase.ListenChatMessagesUseCase2
import com.evritro.app.feature_chat.domain.usecase.MarkLastMessageAsReadUseCase
import com.evritro.app.feature_chat.domain.usecase.PostChatMessageUseCase
import com.evritro.app.feature_chat.presenter.chat.ChatViewModel
import app.userdata.ProviderWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelFactory50: Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Six scope lookups run in argument order and are passed positionally; SavedStateHandle is
        // resolved from the scope like the rest, so this factory needs a scope that supplies one,
        // and any missing binding throws before construction.
        return ChatViewModel(
            scope.get(clazz = SavedStateHandle::class, qualifier = null, parameters = null),
            scope.get(clazz = ProviderWrapper::class, qualifier = null, parameters = null),
            scope.get(
                clazz = GetPagedChatMessagesUseCase::class,
                qualifier = null,
                parameters = null
            ),
            scope.get(clazz = PostChatMessageUseCase::class, qualifier = null, parameters = null),
            scope.get(clazz = ListenChatMessagesUseCase2::class, qualifier = null, parameters = null),
            scope.get(
                clazz = MarkLastMessageAsReadUseCase::class,
                qualifier = null,
                parameters = null
            )
        )
    }

}
