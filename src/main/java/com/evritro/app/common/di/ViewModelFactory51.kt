/*
 * Factory that builds an UnreadMessagesViewModel from the GetUnreadChatMessageStatusUseCase
 * resolved in the Koin scope; the ParametersHolder argument is ignored and each call returns a new
 * instance.
 */
package com.evritro.app.common.di

import com.evritro.app.common.presenter.chat.UnreadMessagesViewModel
import com.evritro.app.feature_chat.domain.usecase.GetUnreadChatMessageStatusUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelFactory51: Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return UnreadMessagesViewModel(
            scope.get(
                clazz = GetUnreadChatMessageStatusUseCase::class,
                qualifier = null,
                parameters = null
            )
        )
    }

}
