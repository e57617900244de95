/*
 * Creates the TokenProvider from the SessionStore. The Auth and Api Retrofit builders read its
 * token() as their base URL when they run.
 */
package com.evritro.app.common.di

import auth.TokenProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import session.SessionStore

internal object ApiModuleSingle21 : (Scope, ParametersHolder) -> TokenProvider {
    override fun invoke(single: Scope, it: ParametersHolder): TokenProvider {
        return TokenProvider(single.get<SessionStore>(SessionStore::class))
    }
}
