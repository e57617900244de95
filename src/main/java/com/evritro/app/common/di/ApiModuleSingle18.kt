package com.evritro.app.common.di

import auth.TokenProvider
import com.google.gson.Gson
import com.evritro.app.common.socket.data.SocketManagerImpl
import org.koin.core.scope.Scope
import parameters.InjectedParameters
import app.userdata.ProviderWrapper

internal object ApiModuleSingle18 : (Scope, InjectedParameters) -> SocketManagerImpl {
    override fun invoke(single: Scope, it: InjectedParameters): SocketManagerImpl {
        // Argument order is Gson, ProviderWrapper, TokenProvider. Each one is cast with as, which
        // throws ClassCastException on a mismatched type.
        return SocketManagerImpl(single.b(null, Gson::class, null) as Gson, single.b(null, ProviderWrapper::class, null) as ProviderWrapper, single.b(null, TokenProvider::class, null) as TokenProvider)
    }
}
