/*
 * Creates the SocketManagerImpl from the shared Gson, the ProviderWrapper and the TokenProvider.
 * ApiModuleSingle19 resolves this instance but does not pass it to the service it builds.
 */
package com.evritro.app.common.di

import auth.TokenProvider
import com.google.gson.Gson
import com.evritro.app.common.socket.data.SocketManagerImpl
import org.koin.core.scope.Scope
import app.userdata.ProviderWrapper
import org.koin.core.parameter.ParametersHolder

internal object ApiModuleSingle18 : (Scope, ParametersHolder) -> SocketManagerImpl {
    override fun invoke(single: Scope, it: ParametersHolder): SocketManagerImpl {
        return SocketManagerImpl(single.get<Gson>(Gson::class), single.get<ProviderWrapper>(ProviderWrapper::class), single.get<TokenProvider>(TokenProvider::class))
    }
}
