/*
 * Creates a ChatRoomsVm from a ProviderWrapper and the use cases for creating and listing chat
 * rooms, all resolved from the Koin scope.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_chat.domain.usecase.CreateChatRoomUseCase
import com.evritro.app.feature_chat.domain.usecase.GetChatRoomsUseCase
import com.evritro.app.feature_chat.presenter.chat_rooms.ChatRoomsVm
import app.userdata.ProviderWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelFactory49: Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Passed positionally in constructor order; params are not read, so this view model takes
        // no call-site arguments.
        return ChatRoomsVm(
            scope.get(clazz = ProviderWrapper::class, qualifier = null, parameters = null),
            scope.get(clazz = CreateChatRoomUseCase::class, qualifier = null, parameters = null),
            scope.get(clazz = GetChatRoomsUseCase::class, qualifier = null, parameters = null)
        )
    }

}
