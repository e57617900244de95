package com.evritro.app.common.di

import auth.TokenProvider
import org.koin.core.scope.Scope
import parameters.InjectedParameters
import session.SessionStore

internal object ApiModuleSingle21 : (Scope, InjectedParameters) -> TokenProvider {
    override fun invoke(single: Scope, it: InjectedParameters): TokenProvider {
        // Built from SessionStore. ApiModuleSingle1, 13, 14 and 18 all cast this TokenProvider
        // from the scope.
        return TokenProvider(single.b(null, SessionStore::class, null) as SessionStore)
    }
}
