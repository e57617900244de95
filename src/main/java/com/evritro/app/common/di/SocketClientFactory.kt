package com.evritro.app.common.di

import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profile.ProfileRepository
import socket.SocketClient

@Suppress("unused")
internal object SocketClientFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Both dependencies are resolved even though the instance takes neither of them.
        val profileRepository = scope.get<ProfileRepository>()
        val coroutineScope = scope.get<CoroutineDispatcher>()
        return SocketClient(0)
    }
}
