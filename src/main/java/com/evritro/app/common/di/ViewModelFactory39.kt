/*
 * Koin-style factory that builds a SearchArgsViewModel from the GetConnectionsUseCase registered
 * in the given scope, without reading the passed parameters.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_connections.domain.usecase.GetConnectionsUseCase
import connections.SearchArgsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelFactory39: Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return SearchArgsViewModel(scope.get(clazz = GetConnectionsUseCase::class, qualifier = null, parameters = null))
    }

}
