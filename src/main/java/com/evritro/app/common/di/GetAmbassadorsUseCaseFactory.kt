/*
 * Returns a GetAmbassadorsUseCase wired from the scope. Each scope.get() takes its requested type
 * from the named parameter it fills, so retyping that parameter changes which binding is fetched.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_connections.domain.usecase.GetAmbassadorsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("unused")
internal object GetAmbassadorsUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetAmbassadorsUseCase(
            scope = scope.get(),
            connectionsRepo = scope.get(),
            cache = scope.get(),
        )
    }
}
